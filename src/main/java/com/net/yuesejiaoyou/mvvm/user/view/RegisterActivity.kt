/*
 * Collects a nickname, gender and avatar to complete an account's profile, then hands them to
 * RegisterVm and acts on the login status it reports. When started with a ThreeLoginMsg under the
 * "three" extra, initView fills in the nickname, gender and head image from it and sets a channel
 * code, which an install link carrying a share code can override. The avatar comes from the
 * gallery picker, whose callback sets imagePath directly, or from the camera, whose output URI is
 * kept in uriForFile until onActivityResult reads it. checkCommit validates the fields in order
 * and only then calls uploadImage, whose outcome comes back through loginSuc.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.MainActivity
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.databinding.ActivityRegisterBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.bean.ThreeLoginMsg
import com.net.yuesejiaoyou.mvvm.user.view.u.ChooseGenderActivity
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
import pub.devrel.easypermissions.EasyPermissions

class RegisterActivity :
    BaseKtActivity<ActivityRegisterBinding, RegisterVm>() {

    override fun getViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    /**
     * Content URI the camera writes to. It is set in showPicChoose before the camera starts and
     * read in onActivityResult for request 202, so it must stay set between those two calls.
     */
    private var uriForFile: Uri? = null

    override fun initData() {

    }

    /**
     * SUC clears the task and opens the main screen. NO_PHONE opens phone binding and closes this
     * screen, so back does not return here. Any other status only shows an error toast and leaves
     * the form as it is.
     */
    override fun initObserver() {
        super.initObserver()
        viewModel.loginSuc.observe(this) {
            if (it == LoginVm.LoginStatus.SUC) {
                gotoMain()
            } else if (it == LoginVm.LoginStatus.NO_PHONE) {
                BindPhoneActivity.startAction(this)
                finish()
            } else {
                MyToastUtils.showErr("注册失败")
            }
        }
    }

    private val RC_CHOOSE_PHOTO = 1
    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        // The left action bar image logs out through YhApplication instead of just closing this
        // screen.
        binding.top.actionbarLeftImage.setOnClickListener {
            YhApplication.logout()
        }
        setTitle("完善资料")
        binding.top.tvBack.text = "重新登录"
        // This is null when the screen starts without a third-party login. The whole fill-in block
        // below is then skipped, and the user fills every field.
        viewModel.threeLoginMsg = intent.getParcelableExtra<ThreeLoginMsg?>("three")
        viewModel.threeLoginMsg?.run {
            binding.tvNick.text = name
            // Only the value "2" maps to the female label. Any other value, including null, shows
            // the male label.
            binding.tvGender.text = if (gender == "2") {
                "女"
            } else {
                "男"
            }
            ImageUtils.loadHead(iconurl, binding.ivAvater)

            // The app channel is set first as the default. It stays in place if the asynchronous
            // install-link lookup reports an error or never reaches the inner onLink.
            viewModel.channelCode= ChannelUtil.getChannel(application)
            MobclickLink.getInstallParams(this@RegisterActivity, true, object : UMLinkListener {
                override fun onLink(path: String?, param: HashMap<String, String>?) {

                }

                override fun onInstall(params: HashMap<String, String>?, uri: Uri?) {
                    MobclickLink.handleUMLinkURI(context, uri, object : UMLinkListener {
                        override fun onLink(path: String?, param: HashMap<String, String>?) {
                            // A non-empty "code" parameter marks the install as coming from a
                            // share, so the channel becomes "official_share". A missing or empty
                            // code restores the app channel.
                            viewModel.shareCode = param?.get("code")
                            if (TextUtils.isEmpty(viewModel.shareCode)) {
                                viewModel.channelCode = ChannelUtil.getChannel(application)
                            } else {
                                viewModel.channelCode = "official_share"
                            }
                        }

                        override fun onInstall(params: HashMap<String, String>?, uri: Uri?) {

                        }

                        override fun onError(p0: String?) {

                        }
                    })
                }

                override fun onError(p0: String?) {

                }
            })
        }

        if ("-p"== "-m"){
            binding.tvCommit.setBackgroundResource(R.drawable.normal_bg_bule50)

        }
    }

    /**
     * Position 0 opens the gallery path in fileChoose. Position 1 asks for camera and storage
     * permissions and launches the camera only if all are granted and external storage is mounted.
     * The sheet is dismissed right after the click, before any permission answer arrives.
     */
    private fun showPicChoose() {
        QMUIBottomSheet.BottomListSheetBuilder(this)
            .addItem("相册")
            .addItem("拍照")
            .setGravityCenter(true)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                if (position == 0) {
                    fileChoose()
                } else {

                    PermissionX.init(this@RegisterActivity)
                        .permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(PermissionDialog(context,"选择图片需要开启【相机】和【存储】权限",deniedList))
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(deniedList, "选择图片需要开启【相机】和【存储】权限,是否前往设置开启权限?", "去设置", "取消")
                        }
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                val state = Environment.getExternalStorageState()
                                if (state == Environment.MEDIA_MOUNTED) {
                                    // The file is named from the current time in milliseconds plus
                                    // ".jpg", inside the directory from Tools.getBaseFilePath. It
                                    // is kept so onActivityResult can fall back to its path.
                                    imageFile = File(
                                        Tools.getBaseFilePath(),
                                        System.currentTimeMillis().toString() + ".jpg"
                                    )
                                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                    uriForFile = Tools.getUriForFile(this@RegisterActivity, imageFile)
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile)
                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                    // Request code 202 is the one onActivityResult matches. The
                                    // write grant lets the camera app write into the content URI
                                    // that Tools.getUriForFile returned.
                                    startActivityForResult(intent, 202)
                                }

                            }
                        }
                }
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /**
     * Needs only the storage permission. The picker runs in single-select image mode and its
     * callback sets the avatar directly, so this path needs no onActivityResult handling.
     */
    private fun fileChoose() {

        PermissionX.init(this@RegisterActivity)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(PermissionDialog(context,"选择图片需要开启【存储】权限",deniedList))
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "选择图片需要开启【存储】权限,是否前往设置开启权限?", "去设置", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // An empty result or a cancel leaves imagePath and the shown
                                // avatar unchanged. Otherwise the first item's real path is both
                                // displayed and stored for upload.
                                if (result.size>0){
                                    ImageUtils.loadImage(result[0].realPath,binding.ivAvater)
                                    viewModel.imagePath = result[0].realPath
                                }
                            }
                            override fun onCancel() {

                            }
                        })

                }
            }
    }

    /**
     * Commit and the avatar use noDoubleClicks so repeated taps do not start duplicate uploads or
     * pickers. Gender uses a plain click listener.
     */
    override fun initEvent() {
        binding.tvCommit.noDoubleClicks {
            checkCommit()
        }
        binding.tvGender.setOnClickListener {
            genderClick()
        }
        binding.ivAvater.noDoubleClicks {
            showPicChoose()
        }
    }


    private fun gotoMain() {
        val intent = Intent(this@RegisterActivity, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes this screen and any earlier ones from the back
        // stack, so pressing back in the main screen does not return to registration.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }


    /**
     * Checks run in order (nickname, gender, avatar) and stop at the first failure. An empty
     * imagePath with a third-party login falls through to uploadImage. Without one, a dialog
     * offers noHead or picking an avatar, and this method returns without uploading either way.
     */
    private fun checkCommit() {
        viewModel.nick = binding.tvNick.text.toString()
        if (TextUtils.isEmpty(viewModel.nick)) {
            MyToastUtils.showErr("请设置昵称")
            return
        }
        // Gender is passed to the view model as the displayed label text, not as a code.
        viewModel.genderStr = binding.tvGender.text.toString()
        if (TextUtils.isEmpty(viewModel.genderStr)) {
            MyToastUtils.showErr("请设置性别")
            return
        }
        if (TextUtils.isEmpty(viewModel.imagePath)) {
            if (viewModel.threeLoginMsg == null) {
                QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("你还没设置头像，是否去设置头像?")
                    .addAction(
                        "使用随机头像"
                    ) { dialog: QMUIDialog, index: Int ->
                        dialog.dismiss()
                        viewModel.noHead()
                    }
                    .addAction("设置头像") { dialog, index ->
                        showPicChoose()
                        dialog.dismiss()
                    }.show()
                return
            }
        }
        viewModel.uploadImage(this)

    }

    companion object {
        @JvmOverloads
        @JvmStatic
        fun startAction(content: Context, threeLoginMsg: ThreeLoginMsg? = null) {
            val intent = Intent(content, if ("-p"== "-u") {
                    ChooseGenderActivity::class.java
                } else RegisterActivity::class.java)
            intent.putExtra("three", threeLoginMsg)
            content.startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the default handling, the same permission results are also forwarded to
        // EasyPermissions, with this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun genderClick() {
        QMUIBottomSheet.BottomListSheetBuilder(this)
            .addItem("男")
            .addItem("女")
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // A null tag leaves the current gender text unchanged. Otherwise the tag of the
                // tapped item replaces the label that checkCommit later reads.
                tag?.let {
                    binding.tvGender.text = it
                }

            }
            .build().show()
    }

    /**
     * Target file for the camera capture. onActivityResult uses its absolute path when resolving
     * uriForFile gives an empty path.
     */
    private var imageFile: File? = null

    /**
     * Only a successful result for request 202 is handled. The saved URI is resolved to a path; a
     * null path changes nothing, and an empty path falls back to imageFile's absolute path before
     * the image is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 202) {
                uriForFile?.run {
                    val filePath = Tools.getFilePath(this@RegisterActivity, this)
                    if (filePath != null) {
                        viewModel.imagePath = filePath
                        if (TextUtils.isEmpty(viewModel.imagePath)) {
                            viewModel.imagePath = imageFile!!.absolutePath
                        }
                        ImageUtils.loadImage(viewModel.imagePath, binding.ivAvater)
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }

}
