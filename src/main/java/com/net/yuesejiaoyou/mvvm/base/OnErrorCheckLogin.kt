/*
 * Wraps a thrown error in ErrorInfo and hands it to onError, gated by the view model's isLogin
 * check when a view model is given.
 */
package com.net.yuesejiaoyou.mvvm.base

import com.network.ErrorInfo
import com.network.OnError

abstract class OnErrorCheckLogin(private val viewModel: BaseViewModel? = null) : OnError {
    override fun accept(throwable: Throwable) {
        val info = ErrorInfo(throwable)
        if (viewModel == null) {
            onError(info)
        } else {
            // When isLogin returns false, the error is dropped without calling onError.
            if (viewModel.isLogin(info.errorCode)) {
                onError(info)
            }
        }

    }
}
