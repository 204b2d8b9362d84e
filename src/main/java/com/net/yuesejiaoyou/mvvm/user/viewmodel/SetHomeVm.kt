/*
 * Loads and replaces the user's home cover picture. getPhotos fetches the picture list and posts a
 * single URL to photo for display. addPictures uploads the local file at cameraScalePath to OSS,
 * then registers the returned URL with status 4. The caller must set cameraScalePath and
 * photoChanged after the user picks a new image, or the upload is refused.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.base.OSSManager
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.user.bean.MyPictures
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo

class SetHomeVm(application: Application) : BaseViewModel(application) {

    /**
     * Gets null on a request error; an empty or missing picture list posts nothing.
     */
    val photo: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    var cameraScalePath: String? = null

    /**
     * Must be set to true together with cameraScalePath before addPictures will upload.
     */
    var photoChanged = false // 封面是否被修改了

    /**
     * 获取图片
     */
    fun getPhotos() {
        get(
                get("/userext/getMyPictures"),
                MyPictures::class.java
        ).subscribe({
            // A null or empty list returns without posting, so observers keep their previous
            // value.
            if (it.pictures == null || it.pictures?.size == 0) return@subscribe
            var pic: String? = null
            // The loop does not stop at the first match, so the last status 3 entry wins: for
            // statuses 1, 3, 3 the third URL is chosen.
            it.pictures?.forEach { bean ->
                if (bean.status == 3) {// 封面
                    pic = bean.picUrl
                }
            }
            // With no status 3 entry, the first picture's URL is used as the cover.
            if (pic == null) {
                pic = it.pictures?.get(0)?.picUrl
            }
            photo.postValue(pic)
        }, object : OnErrorCheckLogin(this) {
            override fun onError(it: ErrorInfo) {
                photo.postValue(null)
                MyToastUtils.showErr(it.errorMsg)
            }

        })
    }

    fun addPictures(activity: Activity) {
        if (cameraScalePath == null || !photoChanged) {
            MyToastUtils.showErr("请先选择封面")
            return
        }
        showDialogLoading("正在上传")
        OSSManager.getInstance().uploadImage(activity, cameraScalePath, object : OSSManager.UploadLishener {
            override fun onSuccess(result: String) {
                // The server call is nested inside the upload callback, so the loading dialog
                // stays open until both steps finish.
                post(
                        postJson("/userext/addPictures")
                                .add("pictures", result)
                                .add("status", 4)
                        , String::class.java
                ).subscribe({
                    closeDialogLoading()
                    showTipSuc("上传成功", true)
                }, object : OnErrorCheckLogin(this@SetHomeVm) {
                    override fun onError(it: ErrorInfo) {
                        closeDialogLoading()
                        showTipErr(it.errorMsg)
                    }

                })
            }

            // An OSS failure never reaches the addPictures request, so nothing is registered on
            // the server.
            override fun onFailure() {
                MyToastUtils.showErr("上传图片失败")
                closeDialogLoading()
            }
        })
    }
}
