/*
 * View model with no members of its own; everything comes from BaseViewModel.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Application
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel

class BingPhoneVm(application: Application) : BaseViewModel(application) {
}
