/*
 * Builds each row from a subclass-supplied view binding inflated against the parent and wraps it
 * in a BaseVBViewHolder, in place of inflating a layout id.
 */
package com.net.yuesejiaoyou.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Layout id 0 is passed because rows come from getViewBinding; data is copied into a new mutable
 * list.
 */
abstract class BaseVBQuickAdapter<T, VB : ViewBinding> @JvmOverloads constructor(data: List<T>? = null) :
    BaseQuickAdapter<T, BaseVBViewHolder<VB>>(
        0,
        data?.toMutableList()
    ) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVBViewHolder<VB> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return BaseVBViewHolder(getViewBinding(layoutInflater, parent))
    }

    protected abstract fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): VB
}
