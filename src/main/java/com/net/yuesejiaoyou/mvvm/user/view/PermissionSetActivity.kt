/*
 * Shows a permission settings screen with the default toolbar and a title; onItemClick passes
 * control to OpenPermissionSet.jumpPermissionPage.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.view.View
import com.net.yuesejiaoyou.databinding.ActivityPermissionSetBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import com.net.yuesejiaoyou.mvvm.util.OpenPermissionSet

/**
 * 权限设置
 */
class PermissionSetActivity( ) : BaseActivity<ActivityPermissionSetBinding>() {

    override fun getViewBinding() = ActivityPermissionSetBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        super.defaultToolBar()
        setTitle("权限设置")
    }
    /**
     * It is public and takes one View, the signature a layout onClick handler needs.
     */
    fun onItemClick(view: View) {
        OpenPermissionSet().jumpPermissionPage(this);

    }


}
