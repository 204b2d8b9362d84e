/*
 * Loads and edits the user's virtual location and fetches the user's experience level, publishing
 * results through three lazily created LiveData fields. getVirtualLocation fills location, and the
 * two edit calls rely on that cached value. updateVirtualLocation patches the cached value after
 * the server accepts the change. openVirtualLocation refuses to send anything until a location
 * with a city is cached, so getVirtualLocation has to run first.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.bean.UserExp
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError
import io.reactivex.functions.Consumer

class LocationVm(application: Application) : BaseViewModel(application) {

    val location: MutableLiveData<VirtualLocation> by lazy {
        MutableLiveData<VirtualLocation>()
    }
    val openResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val userExp: MutableLiveData<UserExp> by lazy {
        MutableLiveData<UserExp>()
    }

    fun getVirtualLocation() {
        showDialogLoading()
        get("/userext/queryVirtualLocation")
            .get(VirtualLocation::class.java)
            .subscribe(Consumer {
                location.postValue(it)
                // The value is posted before the dialog closes; on error only a tip is shown and
                // location keeps its old value.
                closeDialogLoading()
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    closeDialogLoading()
                    showTipErr()
                }
            })
    }

    fun updateVirtualLocation(
        province: String,
        city: String,
        virtualLatitude: Double,
        virtualLongitude: Double
    ) {
        // isOpen is always sent as "1", so saving a new location also switches it on.
        postJson("/userext/modifyVirtualLocation").add("virtualProvince", province)
            .add("virtualCity", city)
            .add("virtualLatitude", virtualLatitude)
            .add("virtualLongitude", virtualLongitude)
            .add("isOpen", "1").post(String::class.java)
            .subscribe(Consumer {
                MyToastUtils.showSuc("修改成功")
                // The cached object is changed in place and posted again, so observers refresh
                // without another fetch. If nothing has been loaded yet, the server is updated but
                // location stays null.
                val value = location.value
                if (value != null) {
                    value.virtualProvince = province
                    value.virtualCity = city
                    value.virtualLatitude = virtualLatitude
                    value.virtualLongitude = virtualLongitude
                    value.isOpen = 1
                    location.postValue(value)
                }
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    MyToastUtils.showErr(error.errorMsg)
                }
            })
    }

    fun openVirtualLocation(open: Int) {
        // Both a null location and an empty city end here. For example, calling this before
        // getVirtualLocation has delivered a value posts false without any request.
        if (location.value?.virtualCity.isNullOrEmpty()) {
            openResult.postValue(false)
            return
        }
        postJson("/userext/modifyVirtualLocation").add("isOpen", open)
            .post(String::class.java)
            .subscribe(Consumer {
                MyToastUtils.showSuc(if (open == 1) "开起成功" else "关闭成功")
                // Only openResult changes; the cached location keeps its old isOpen value.
                openResult.postValue(true)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    openResult.postValue(false)
                    MyToastUtils.showErr(error.errorMsg)
                }
            })
    }

    fun getExp() {
        showDialogLoading()
        get("/userExp/level/selectOne")
            .add("userId", UserManager.getUser()?.id)
            .get(UserExp::class.java)
            .subscribe(Consumer {
                userExp.postValue(it)
                closeDialogLoading()
            }, object : OnError {
                override fun onError(error: ErrorInfo) {
                    closeDialogLoading()
                    // Failure is reported as a null value, so observers of userExp must handle
                    // null.
                    userExp.postValue(null)
                }
            })
    }
}
