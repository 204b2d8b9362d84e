package com.net.yuesejiaoyou.activity

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.net.yuesejiaoyou.base.OSSManager
import com.net.yuesejiaoyou.databinding.ActivityUpvideoBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.GlideEngine
import com.network.OnError

/**
 * Uploading a short video: the free and the paid video each show how many the user has; a tap
 * picks a video, puts it in the object store and adds it (addvideo for free, addvideo_ff for paid).
 */
class UpVideoActivity : BaseKtActivity<ActivityUpvideoBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivityUpvideoBinding = ActivityUpvideoBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.btBack.setOnClickListener { finish() }
        binding.freevideo.noDoubleClicks { pick(false) }
        binding.rewardvideo.noDoubleClicks { pick(true) }
    }

    override fun initData() {
        super.initData()
        count("/process/userdata/getFreeVideoCount", false)
        count("/process/userdata/getPayVideoCount", true)
    }

    private fun count(url: String, pay: Boolean) {
        viewModel.post(viewModel.postJson(url), String::class.java).subscribe({
            (if (pay) binding.rewardvideonumber else binding.freevideonumber).text = it
        }, OnError { })
    }

    private fun pick(pay: Boolean) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.size > 0) upload(result[0].realPath, pay)
                }

                override fun onCancel() {}
            })
    }

    fun upload(path: String, pay: Boolean) {
        showDialogLoading("正在上传视频")
        OSSManager.getInstance().uploadImage(this, path, object : OSSManager.UploadLishener {
            override fun onSuccess(url: String) {
                viewModel.postForm("/memberB?mode=A-user-add&mode2=" + if (pay) "addvideo_ff" else "addvideo")
                    .add("param1", UserManager.user?.id)
                    .add("param2", url)
                    .setDomainToBaseUrlIfAbsent()
                    .asMap(String::class.java, String::class.java)
                    .subscribe({
                        closeDialogLoading()
                        if (it["success"] == "1") {
                            MyToastUtils.showSuc("上传成功，请等待审核")
                            initData()
                        } else MyToastUtils.showErr("上传失败")
                    }, OnError {
                        closeDialogLoading()
                        MyToastUtils.showErr(it.errorMsg)
                    })
            }

            override fun onFailure() {
                closeDialogLoading()
                MyToastUtils.showErr("上传视频失败")
            }
        })
    }
}
