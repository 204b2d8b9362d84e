/*
 * Collects a nickname, gender and optional avatar for sign-up and passes them to the RegisterVm
 * view model. When started with third-party login data, it prefills the nickname and avatar and
 * sets a channel code, which becomes "official_share" if a Umeng deep link carries a share code.
 * The avatar comes either from a gallery pick or from a camera capture; both paths end by setting
 * viewModel.imagePath and showing the image in binding.head. Submitting checks the nickname, then
 * uploads or asks about a random avatar, and the loginSuc observer routes to the main screen,
 * phone binding or an error toast.
 */
package com.net.yuesejiaoyou.mvvm.user.view.u

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.net.yuesejiaoyou.activity.MainActivity
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.databinding.ActivityInputInfoBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.bean.ThreeLoginMsg
import com.net.yuesejiaoyou.mvvm.user.view.BindPhoneActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.LoginVm
import com.net.yuesejiaoyou.mvvm.user.viewmodel.RegisterVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.mvvm.view.PermissionDialog
import com.net.yuesejiaoyou.utils.ChannelUtil
import com.net.yuesejiaoyou.utils.GlideEngine
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.utils.Tools
import com.permissionx.guolindev.PermissionX
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import java.io.File

class InputInfoActivity : BaseKtActivity<ActivityInputInfoBinding, RegisterVm>() {

    /**
     * imageFile and uriForFile hold the camera target between launching the capture intent and the
     * 202 result in onActivityResult; they are always assigned together.
     */
    private var imageFile: File? = null
    private var uriForFile: Uri? = null

    override fun getViewBinding(): ActivityInputInfoBinding =
        ActivityInputInfoBinding.inflate(layoutInflater)

    override fun initData() {}

    override fun initView() {
        defaultToolBar()
        // This is the Parcelable that startAction put under "three"; when it is null, the prefill
        // and the deep-link lookup below are skipped.
        viewModel.threeLoginMsg = intent.getParcelableExtra<ThreeLoginMsg>("three")
        if (viewModel.threeLoginMsg != null) {
            binding.tvNick.setText(viewModel.threeLoginMsg?.name)
            ImageUtils.loadHead(viewModel.threeLoginMsg?.iconurl, binding.head)

            // The channel is set before the deep-link lookup so that it still has a value if the
            // callbacks never fire or only report an error.
            viewModel.channelCode = ChannelUtil.getChannel(application)

            //友盟deep link追踪分享
            MobclickLink.getInstallParams(this, true, object : UMLinkListener {
                override fun onError(error: String?) {}
                override fun onInstall(linkParams: HashMap<String, String>?, uri: Uri?) {
                    MobclickLink.handleUMLinkURI(context, uri,object : UMLinkListener {
                        override fun onError(error: String?) {}
                        override fun onLink(link: String?, params: HashMap<String, String>?) {
                            // For example, params {"code": "abc"} give shareCode "abc" and
                            // channelCode "official_share"; with no "code" entry, shareCode is
                            // null and the channel falls back to the ChannelUtil value.
                            viewModel.shareCode = params?.get("code")
                            if (TextUtils.isEmpty(viewModel.shareCode)) {
                                viewModel.channelCode = ChannelUtil.getChannel(application)
                            } else {
                                viewModel.channelCode = "official_share"
                            }
                        }
                        override fun onInstall(linkParams: HashMap<String, String>?, uri: Uri?) {}
                    })
                }
                override fun onLink(link: String?, linkParams: HashMap<String, String>?) {
                }
            })
        }
    }

    override fun initEvent() {
        binding.next.noDoubleClicks {
            checkCommit()
        }
        binding.head.noDoubleClicks {
            showPicChoose()
        }

        // SUC opens MainActivity in a fresh task; NO_PHONE opens BindPhoneActivity and closes this
        // screen; any other status only shows a "注册失败" toast and leaves the form open for another
        // try.
        viewModel.loginSuc.observe(this) {
            when (it) {
                LoginVm.LoginStatus.SUC -> gotoMain()
                LoginVm.LoginStatus.NO_PHONE -> {
                    BindPhoneActivity.startAction(this)
                    finish()
                }

                else -> {
                    MyToastUtils.showErr("注册失败")
                }
            }
        }
        binding.tvBack.noDoubleClicks {
            // The back button calls YhApplication.logout instead of finishing the activity.
            YhApplication.logout()
        }
    }

    /**
     * The sheet is shared by the avatar tap and the "设置头像" action in checkCommit, so both routes
     * lead to the same gallery or camera flow.
     */
    private fun showPicChoose() {
        QMUIBottomSheet.BottomListSheetBuilder(this)
            .addItem("相册")
            .addItem("拍照")
            .setGravityCenter(true)
            .setOnSheetItemClickListener { dialog: QMUIBottomSheet, _: View?, position: Int, _: String? ->
                if (position == 0) {
                    // Position 0 is the "相册" (album) item; every other position is "拍照" and takes
                    // the camera branch.
                    fileChoose()
                } else {
                    PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(PermissionDialog(context, "选择图片需要开启【相机】和【存储】权限", deniedList))
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "选择图片需要开启【相机】和【存储】权限,是否前往设置开启权限?", "去设置", "取消"
                            )
                        }.request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                            if (allGranted) {
                                // The capture starts only when both permissions are granted and
                                // external storage is mounted; otherwise nothing happens and no
                                // message is shown.
                                if (Environment
                                        .getExternalStorageState() == Environment.MEDIA_MOUNTED
                                ) {
                                    // The file name is the current time in milliseconds plus
                                    // ".jpg", placed under Tools.getBaseFilePath().
                                    imageFile = File(
                                        Tools.getBaseFilePath(), System
                                            .currentTimeMillis().toString() + ".jpg"
                                    )
                                    val cameraIntent =
                                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    uriForFile = Tools.getUriForFile(
                                        this,
                                        imageFile
                                    )
                                    // EXTRA_OUTPUT makes the camera write the photo to uriForFile,
                                    // and the write-URI flag lets the camera app write to that
                                    // content URI.
                                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
                                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                    // 202 is the request code that onActivityResult matches to
                                    // find this capture.
                                    startActivityForResult(cameraIntent, 202)
                                }
                            }
                        }
                }
                // The sheet is dismissed in both branches right after the click, without waiting
                // for any permission result.
                dialog.dismiss()
            }
            .build().show()
    }

    private fun fileChoose() {
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(PermissionDialog(context, "选择图片需要开启【存储】权限", deniedList))
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "选择图片需要开启【存储】权限,是否前往设置开启权限?", "去设置", "取消")
            }.request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    // The gallery runs in single-selection mode, so only the first entry of the
                    // result is ever read.
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // An empty result leaves the previous imagePath and avatar
                                // unchanged.
                                if (result.size > 0) {
                                    ImageUtils.loadImage(result[0].realPath, binding.head)
                                    viewModel.imagePath = result[0].realPath
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }
    }

    private fun gotoMain() {
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so pressing
        // back from the main screen cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun checkCommit() {
        // The nickname is re-read from the field on every submit, so edits made after a failed
        // attempt are picked up.
        viewModel.nick = binding.tvNick.text.toString()
        if (TextUtils.isEmpty(viewModel.nick)) {
            MyToastUtils.showErr("请设置昵称")
            return
        }
        // The gender comes from the "gender" extra, and "男" is used when the extra is missing.
        viewModel.genderStr = intent.getStringExtra("gender") ?: "男"

        // The avatar prompt appears only when no local image was chosen and there is no
        // third-party data; third-party users go straight to uploadImage.
        if (TextUtils.isEmpty(viewModel.imagePath) && viewModel.threeLoginMsg == null) {
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("你还没设置头像，是否去设置头像?")
                .addAction("使用随机头像") { dialog, _ ->
                    dialog.dismiss()
                    viewModel.noHead()
                }.addAction("设置头像") { dialog, _ ->
                    showPicChoose()
                    dialog.dismiss()
                }
                .show()
        } else {
            viewModel.uploadImage(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture returns here, keeping whatever imagePath was set before.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            202 -> {
                // If no camera target was prepared, the result is ignored.
                val uri: Uri = uriForFile ?: return
                val path: String? = Tools.getFilePath(this, uri)
                if (path != null) {
                    viewModel.imagePath = path
                    // If getFilePath returns an empty string rather than null, the app falls back
                    // to the absolute path of the file created before the capture.
                    if (TextUtils.isEmpty(viewModel.imagePath)) {
                        viewModel.imagePath = imageFile!!.absolutePath
                    }
                    ImageUtils.loadImage(viewModel.imagePath, binding.head)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun startAction(
            content: Context,
            gender: String,
            threeLoginMsg: ThreeLoginMsg? = null,
        ) {
            // The "gender" and "three" extras set here are read back in checkCommit and initView;
            // passing a null threeLoginMsg starts the plain sign-up path.
            val intent = Intent(content, InputInfoActivity::class.java)
                .putExtra("gender", gender)
                .putExtra("three", threeLoginMsg)
            content.startActivity(intent)
        }
    }
}
