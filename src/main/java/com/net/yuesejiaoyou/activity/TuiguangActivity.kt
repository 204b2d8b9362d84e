/*
 * Shows the current user's invitation records as a list. initView sets the title and back button
 * and attaches one vertical RecyclerView to the adapter. initData then posts page 1 to the
 * share-info endpoint and hands the parsed ShareInfoBean list to that adapter on the main thread.
 * Only the first page is requested, and a failed request shows its error message as a toast
 * without touching the list.
 */
package com.net.yuesejiaoyou.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.net.yuesejiaoyou.adapter.TuiguangAdapter
import com.net.yuesejiaoyou.bean.ShareInfoBean
import com.net.yuesejiaoyou.databinding.ActivityTuiguangBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import com.network.OnError
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp

/** Invitation records: the users the caller invited (URL_SHARE_INFOS), newest first. */
class TuiguangActivity : BaseActivity<ActivityTuiguangBinding>() {
    /**
     * A single adapter lives as long as the activity, so initData only has to pass it new data and
     * never re-attaches it.
     */
    private val adapter = TuiguangAdapter()

    override fun getViewBinding(): ActivityTuiguangBinding = ActivityTuiguangBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tvTitle.text = "推广明细"
        binding.btBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // The ShareInfoBean list arrives on the main thread and goes straight to setData together
        // with 0, which TuiguangAdapter interprets.
        RxHttp.postJson("/cashwithdrawl/getSharaInfos").add("page", 1)
            .asResultList(ShareInfoBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.setData(it, 0) }, OnError { ToastUtils.show(it.errorMsg) })
    }
}
