/*
 * Lets the user write a share post for a Lottery passed in the "data" extra, showing its title,
 * cover and draw type, with optional photos. The sortable nine-photo layout holds the local paths
 * that picking, deleting, previewing and uploading all read or change. On submit, the text is
 * checked, then each image is uploaded in order through OSSManager. Each upload's success callback
 * starts the next one and appends its URL to a comma-separated string. When every image is done,
 * the text and URLs go to the view model's add.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.net.yuesejiaoyou.base.OSSManager
import com.net.yuesejiaoyou.databinding.ActivityLotteryAddShareBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryAddShareVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.mvvm.view.PermissionDialog
import com.net.yuesejiaoyou.utils.GlideEngine
import com.net.yuesejiaoyou.utils.ImageUtils
import com.permissionx.guolindev.PermissionX

/**
 * 抽奖
 */
class LotteryAddShareActivity :
    BaseKtActivity<ActivityLotteryAddShareBinding, LotteryAddShareVm>(),
    BGASortableNinePhotoLayout.Delegate {

    companion object {

        /**
         * A null context does nothing. The Lottery must be put under "data", because initView
         * finishes the activity when that extra is missing.
         */
        fun startAction(context: Context?, lottery: Lottery) {
            if (context != null) {
                val intent = Intent(context, LotteryAddShareActivity::class.java)
                intent.putExtra("data", lottery)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Request codes for startActivityForResult, matched against requestCode in onActivityResult.
     */
    private val RC_CHOOSE_PHOTO = 1
    private val RC_PHOTO_PREVIEW = 2

    override fun getViewBinding(): ActivityLotteryAddShareBinding {
        return ActivityLotteryAddShareBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
        setTitle("晒单")
        // The lottery is stored on the view model before anything reads it. If the extra is
        // absent, the let block is skipped and the elvis branch closes the screen.
        viewModel.lottery = intent.getParcelableExtra("data")
        binding.choosePhoto.setDelegate(this)
        viewModel.lottery?.let {
            setDetail(it)
        } ?: finish()
    }

    override fun initEvent() {
        super.initEvent()
        binding.add.noDoubleClicks {
            add()
        }
    }

    private fun add() {
        val content = binding.content.text.toString().trim()
        // The text is trimmed first, so input made only of whitespace counts as empty and blocks
        // submission.
        if (content.length == 0) {
            MyToastUtils.showErr("请先输入内容")
            return
        }
        val img = binding.choosePhoto.data
        // With no photos, add is called right away with an empty URL string. Otherwise the upload
        // chain starts at index 0 with an empty accumulator.
        if (null == img || img.isEmpty())
            viewModel.add(content, "")
        else
            uploadImg(content, "", 0)
    }

    /**
     * Uploads one image per call and recurses from the success callback, so uploads run one after
     * another, never in parallel. For example, with three photos, the accumulator goes "" → "u1" →
     * "u1,u2" → "u1,u2,u3". At index 3 the check below passes and add receives the joined string.
     */
    private fun uploadImg(content: String, imageUrl: String, index: Int) {
        val totalCount = binding.choosePhoto.data.size
        if (index >= totalCount) {
            viewModel.add(content, imageUrl)
            return
        }
        // The index is shown 1-based, so the first of three photos reads 1/3.
        showDialogLoading("正在上传${index + 1}/$totalCount 张")
        OSSManager.getInstance().uploadImage(
            this,
            binding.choosePhoto.data.get(index),
            object : OSSManager.UploadLishener {
                override fun onSuccess(result: String) {
                    closeDialogLoading()
                    // The first URL is taken as it is, and later ones are appended after a comma,
                    // so the string never starts with a separator.
                    uploadImg(
                        content,
                        if (!TextUtils.isEmpty(imageUrl)) "$imageUrl,$result" else result,
                        index + 1
                    )

                }

                // A failure ends the chain: add is not called, and URLs already uploaded in this
                // attempt are dropped. Pressing submit again restarts from index 0.
                override fun onFailure() {
                    MyToastUtils.showErr("上传图片失败")
                    closeDialogLoading()
                }
            })
    }

    private fun setDetail(lottery: Lottery) {
        binding.goodsName.setText(lottery.prizeTitle)
        ImageUtils.loadImage(lottery.prizeCover, binding.img)
        // Only lotteryWay 1 gets the 人数开奖 label. Any other value, including null, shows 时间开奖.
        when (lottery.lotteryWay) {
            1 -> {
                binding.type.setText("人数开奖")
            }

            else -> {
                binding.type.setText("时间开奖")
            }
        }


    }

    /**
     * Asks for storage and camera permissions, explaining why before the request and offering the
     * settings screen after a denial. The gallery opens only if all are granted. Its limit is the
     * number of free slots, so with a maximum of 9 and 4 already added, up to 5 can be picked.
     */
    private fun choicePhotoWrapper() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->

                scope.showRequestReasonDialog(
                    PermissionDialog(
                        context,
                        "选择图片需要开启【相机】和【存储】权限",
                        deniedList
                    )
                )
            }
            .onForwardToSettings { scope, deniedList ->

                scope.showForwardToSettingsDialog(
                    deniedList,
                    "选择图片需要开启【相机】和【存储】权限,是否前往设置开启权限?",
                    "去设置", "取消"
                )

            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(binding.choosePhoto.maxItemCount - binding.choosePhoto.itemCount)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                //有选择到媒体
                                if (result.size > 0) {
                                    val photos = ArrayList<String>()
                                    for (media in result) {
                                        // Each picked item contributes its realPath. These paths
                                        // are what later gets uploaded.
                                        photos.add(media.realPath)
                                    }
                                    binding.choosePhoto.addMoreData(photos)
                                }
                            }

                            override fun onCancel() {}

                        })
                }
            }
    }

    override fun onClickAddNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        models: ArrayList<String>?
    ) {
        // Tapping the add cell goes through the permission flow rather than opening the picker
        // directly.
        choicePhotoWrapper()
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: ArrayList<String>?
    ) {
        // A photo removed here is gone from the layout's data, so it is not uploaded.
        binding.choosePhoto.removeItem(position)
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: ArrayList<String>?
    ) {
        // Opens a preview of all current photos, starting at the tapped one, with the same maximum
        // count as the layout.
        val photoPickerPreviewIntent: Intent = BGAPhotoPickerPreviewActivity.IntentBuilder(this)
            .previewPhotos(models) // 当前预览的图片路径集合
            .selectedPhotos(models) // 当前已选中的图片路径集合
            .maxChooseCount(binding.choosePhoto.getMaxItemCount()) // 图片选择张数的最大值
            .currentPosition(position) // 当前预览图片的索引
            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
            .build()
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW)
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<String>?
    ) {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are used only when the screen returned RESULT_OK with data. Only RC_CHOOSE_PHOTO
        // is matched, and its selected paths are appended to the layout.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                RC_CHOOSE_PHOTO -> binding.choosePhoto.addMoreData(
                    BGAPhotoPickerActivity.getSelectedPhotos(
                        data
                    )
                )
            }
        }
    }

}
