/*
 * Gives activities a ViewModel typed by the second type argument, created in doBefore after the
 * parent's steps, and routes its login state, hints and messages to baseView.
 */
package com.net.yuesejiaoyou.mvvm.base

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseKtActivity<T : ViewBinding, VM : BaseViewModel> : BaseActivity<T>() {
    lateinit var viewModel: VM

    override fun doBefore() {
        super.doBefore()
        initParameters()
    }

    private fun initParameters() {
        // For class A : BaseKtActivity<ABinding, AViewModel>(), argument 1 is AViewModel. If the
        // direct superclass is not parameterized, BaseViewModel is used.
        var type = javaClass.genericSuperclass
        viewModel = if (type is ParameterizedType) {
            val c = type.actualTypeArguments[1] as Class<BaseViewModel>
            createViewModel(this, c) as VM
        } else {
            createViewModel(this, BaseViewModel::class.java) as VM
        }
        viewModel.isLogin.observe(this) { b ->
            if (!b) {
                baseView?.openLogin()
            }
        }
        viewModel.hintMessage.observe(this) { message ->
            if (isLife() && baseView != null) {
                baseView?.handleHintMessage(message)
            }
        }
        viewModel.msg.observe(this) { message: Message? ->
            message?.let {
                baseView?.showMsg(it)
            }
        }
    }
}
