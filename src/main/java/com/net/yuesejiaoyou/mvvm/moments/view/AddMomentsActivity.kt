/*
 * Lets the user write a moment (the text length is shown against 120) and attach photos in a
 * sortable nine-photo grid, then publish it from the toolbar's right text. Publishing needs
 * non-empty text. With no photos it calls viewModel.addMoments at once. Otherwise uploadImg sends
 * the grid's paths one by one through OSSManager, joins the returned URLs with commas, and then
 * passes them to addMoments as an array. New photos come from PictureSelector, but only after
 * PermissionX grants the permissions. Tapping a photo opens the preview screen, and
 * onActivityResult replaces the grid with what the preview returns.
 */
package com.net.yuesejiaoyou.mvvm.moments.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import com.jakewharton.rxbinding4.widget.textChanges
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.net.yuesejiaoyou.base.OSSManager
import com.net.yuesejiaoyou.databinding.ActivityAddMomentsBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.moments.viewmodel.MomentsVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.mvvm.view.PermissionDialog
import com.net.yuesejiaoyou.utils.GlideEngine
import com.permissionx.guolindev.PermissionX

class AddMomentsActivity: BaseKtActivity<ActivityAddMomentsBinding,MomentsVm>(), BGASortableNinePhotoLayout.Delegate {

    /**
     * Request code passed to the preview screen and matched in onActivityResult to tell its result
     * apart.
     */
    private val RC_PHOTO_PREVIEW = 2
    private val RC_CHOOSE_PHOTO = 1

    override fun getViewBinding(): ActivityAddMomentsBinding =ActivityAddMomentsBinding.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
        // The grid reports add, delete, tap and reorder events to this activity through the
        // Delegate callbacks below.
        binding.choosePhoto.delegate=this
        binding.top.rightTopText.text="发布"
        binding.top.rightTopText.setTextColor(Color.parseColor("#CE85FF"))
    }

    override fun initEvent() {
        super.initEvent()
       binding.top.rightTopText.noDoubleClicks {
           commit()
       }
        // Runs on every text change and shows the current length over 120, e.g. 37 characters
        // gives "37/120".
        binding.content.textChanges().subscribe {
            binding.textNum.text="${it.length}/120"
        }
    }

    private fun commit(){
        val c=binding.content.text.toString()
        if (c.isNotEmpty()){
            // The expression is true both when the grid's data is null and when it is empty, so
            // either case posts text only.
            if (binding.choosePhoto.data?.isEmpty()!=false){
                viewModel.addMoments(c,arrayOf())
            }else{
                // Starts the upload chain at the first photo with an empty URL accumulator.
                uploadImg(c,"",0)
            }
        }else{
            MyToastUtils.showErr("请先输入内容")
        }
    }

    /**
     * Each successful upload calls this again with the next index and the URL appended. With two
     * photos the accumulator goes "" → "u1" → "u1,u2", then index 2 ≥ size 2 splits it into
     * ["u1","u2"]. A failure ends the chain, so nothing is posted.
     */
    private fun uploadImg(c:String,oldImg:String,index:Int){
        val size=binding.choosePhoto.data.size
        if (index>=size){
            val array= oldImg.split(",").toTypedArray()
            viewModel.addMoments(c,array)
        }else{
            // Progress uses a 1-based count, e.g. the first of three photos shows "1/3".
            showDialogLoading("正在上传${index+1}/${size} 张")
            OSSManager.getInstance()
                .uploadImage(this,binding.choosePhoto.data[index] as String,object : OSSManager.UploadLishener{
                    override fun onSuccess(url: String) {
                        uploadImg(c,if (!TextUtils.isEmpty(oldImg)){"$oldImg,$url" }else{url},index+1)
                    }

                    override fun onFailure() {
                        MyToastUtils.showErr("上传图片失败")
                        closeDialogLoading()
                    }

                })
        }
    }

    private fun choicePhotoWrapper() {
        // Storage and camera access are requested together. An explanation dialog comes before the
        // request, a settings dialog follows a permanent denial, and the gallery opens only when
        // every permission is granted.
        PermissionX.init(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                val dialog=PermissionDialog(context,"选择图片需要开启【相机】和【存储】权限",deniedList)
                scope.showRequestReasonDialog(dialog)
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList,"选择图片需要开启【相机】和【存储】权限,是否前往设置开启权限?","去设置","取消")
            }
            .request{allGranted, grantedList, deniedList ->
                if (allGranted) {
                    PictureSelector.create(this)
                        .openGallery(SelectMimeType.ofImage())
                        .setMaxSelectNum(binding.choosePhoto.maxItemCount-binding.choosePhoto.itemCount)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.size>0){
                                    val list= arrayListOf<String>()
                                    result.forEach {
                                        // The real file path of each picked item goes into the
                                        // grid. An empty result leaves the grid unchanged.
                                        list.add(it.realPath)
                                    }
                                    binding.choosePhoto.addMoreData(list)

                                }
                            }
                            override fun onCancel() { }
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
        choicePhotoWrapper()
    }

    override fun onClickDeleteNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: ArrayList<String>?
    ) {
        binding.choosePhoto.removeItem(position)
    }

    override fun onClickNinePhotoItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: java.util.ArrayList<String>?
    ) {
        // The preview shows every current photo as both previewed and selected, opens at the
        // tapped index, and returns the kept set under RC_PHOTO_PREVIEW.
        startActivityForResult(
            BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)//当前预览的图片路径集合
                .selectedPhotos(models)//当前已选中的图片路径集合
                .maxChooseCount(binding.choosePhoto.maxItemCount)//图片最大选择数量
                .currentPosition(position)//当前预览图片的索引
                .isFromTakePhoto(false)//是否刚刚拍完照片
                .build(), RC_PHOTO_PREVIEW)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The preview returns the photos still selected, which replace the grid contents.
        if (requestCode == RC_PHOTO_PREVIEW && data != null) {
            binding.choosePhoto.data = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)
        }
    }

    override fun onNinePhotoItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromPosition: Int,
        toPosition: Int,
        models: ArrayList<String>?
    ) {
    }

    companion object{

        private const val PRC_PHOTO_PICKER = 4

        /**
         * Does nothing when the context is null.
         */
        fun startAction(context: Context?){
            context?.apply {
                startActivity(Intent(context,AddMomentsActivity::class.java))
            }
        }
    }
}
