/*
 * Uploads a short video as either free or paid content. initData asks the server for the user's
 * free and paid video counts and writes each raw reply into its label. Tapping a tile opens the
 * gallery for one video. upload then fetches an upload address, auth and VideoId, and hands the
 * file to VideoUploadUtil together with a main-thread Handler. When that Handler receives message
 * 3, it calls add to register the VideoId under the free or paid mode. The loading dialog opened
 * in upload is closed on every path through add or failed, and a successful add reloads both
 * counts.
 */
package com.net.yuesejiaoyou.activity

import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.net.yuesejiaoyou.databinding.ActivityUpvideoBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.util.DianboUtil
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.util.VideoUploadUtil
import com.net.yuesejiaoyou.utils.GlideEngine
import com.network.OnError
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Uploading a short video: the free and the paid video each show how many the user has; a tap
 * picks a video, uploads it to the video service and adds it (addvideo for free, addvideo_ff for paid).
 */
class UpVideoActivity : BaseKtActivity<ActivityUpvideoBinding, BaseViewModel>() {

    override fun getViewBinding(): ActivityUpvideoBinding = ActivityUpvideoBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.btBack.setOnClickListener { finish() }
        // Both tiles open the same picker. The pay flag alone decides which add mode is used
        // later.
        binding.freevideo.noDoubleClicks { pick(false) }
        binding.rewardvideo.noDoubleClicks { pick(true) }
    }

    override fun initData() {
        super.initData()
        count("/process/userdata/getFreeVideoCount", false)
        count("/process/userdata/getPayVideoCount", true)
    }

    private fun count(url: String, pay: Boolean) {
        // The reply string is shown unchanged as the count. Errors are ignored, so a failed
        // request leaves the label as it was.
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
                    // An empty selection does nothing. No dialog is left open, because the loading
                    // dialog only starts inside upload.
                    if (result.size > 0) upload(result[0].realPath, pay)
                }

                override fun onCancel() {}
            })
    }

    /** Gets an upload address and auth for a new VideoId, puts the video there, then adds the VideoId as a video. */
    fun upload(path: String, pay: Boolean) {
        showDialogLoading("正在上传视频")
        // This first step expects a map holding VideoId, UploadAddress and UploadAuth. A missing
        // key reads as null and is passed on as null.
        viewModel.postForm(DianboUtil.getUploadUrl()).asMap(String::class.java, String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val videoId = it["VideoId"]
                // Because the Handler runs on the main looper, add and failed run on the main
                // thread whatever thread VideoUploadUtil sends from. Only what == 3 leads to add;
                // any other message value goes to failed.
                val handler = Handler(Looper.getMainLooper()) { msg ->
                    if (msg.what == 3) add(videoId, pay) else failed()
                    true
                }
                // videoId is captured before the upload begins, so add registers the id that was
                // issued with this upload address.
                VideoUploadUtil.uploadVideo(this, handler, path, it["UploadAddress"], it["UploadAuth"])
            }, OnError { failed() })
    }

    private fun add(videoId: String?, pay: Boolean) {
        // mode2 is addvideo_ff for a paid video and addvideo for a free one. param2 is the VideoId
        // from the first step.
        viewModel.postForm("/memberB?mode=A-user-add&mode2=" + if (pay) "addvideo_ff" else "addvideo")
            .add("param1", UserManager.user?.id)
            .add("param2", videoId)
            .setDomainToBaseUrlIfAbsent()
            .asMap(String::class.java, String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                closeDialogLoading()
                // Only a success value of "1" counts as uploaded. Any other reply, including a
                // missing key, shows the failure toast.
                if (it["success"] == "1") {
                    MyToastUtils.showSuc("上传成功，请等待审核")
                    // Reloads both counts so the labels are read again from the server.
                    initData()
                } else MyToastUtils.showErr("上传失败")
            }, OnError {
                closeDialogLoading()
                MyToastUtils.showErr(it.errorMsg)
            })
    }

    /**
     * Shared ending for an upload-address error and for any uploader message other than 3. It
     * closes the dialog opened in upload.
     */
    private fun failed() {
        closeDialogLoading()
        MyToastUtils.showErr("上传视频失败")
    }
}
