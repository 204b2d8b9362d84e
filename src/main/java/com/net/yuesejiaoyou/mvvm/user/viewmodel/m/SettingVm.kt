/*
 * A view model that adds nothing beyond BaseViewModel and declares no members.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel.m

import android.app.Application

import com.net.yuesejiaoyou.mvvm.base.BaseViewModel

class SettingVm(application: Application) : BaseViewModel(application)
