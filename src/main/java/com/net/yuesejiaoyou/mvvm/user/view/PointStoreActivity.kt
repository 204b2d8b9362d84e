/*
 * Lists VIP memberships that can be bought with points, and exchanges one after the user confirms
 * it. initData asks the view model for the list and the point balance. The observers set up in
 * initObserver put the list into the adapter and the balance into the points text, or offer a
 * retry dialog when the list comes back null or empty. Tapping a row builds a confirmation
 * message, and confirming stores the row's id on the view model before calling scorePay.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.net.yuesejiaoyou.databinding.ActivityPointStoreBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.adapter.PointStoreAdapter
import com.net.yuesejiaoyou.mvvm.user.viewmodel.PointStoreVm
import com.net.yuesejiaoyou.utils.YDDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class PointStoreActivity : BaseKtActivity<ActivityPointStoreBinding, PointStoreVm>() {
    private val mAdapter by lazy { PointStoreAdapter() }
    override fun initObserver() {
        super.initObserver()
        viewModel.list.observe(this){
            // A null or empty list is treated as a failed load. The dialog cannot be cancelled by
            // back or outside touch, and 重试 calls getVipList again, whose result comes back
            // through this same observer.
            if (it==null||it.isEmpty()){
                QMUIDialog.MessageDialogBuilder(context)
                    .setMessage("获取VIP购买信息失败，是否重试？")
                    .setTitle("提示")
                    .setCancelable(false)
                    .addAction("取消") { dialog, index -> dialog.dismiss() }
                    .addAction("重试",){ dialog, index ->
                        dialog.dismiss()
                        viewModel.getVipList()
                    }
                    .show()
            }else{
                mAdapter.setList(it)
            }

        }
        viewModel.score.observe(this){
            binding.points.text = it.toString()
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getVipList()
        viewModel.loadScore()
    }

    override fun initEvent() {
        super.initEvent()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)

            // Picks the unit for the duration. DAY gives 天, YEAR gives 年, and any other type falls
            // back to months, so timeCount 3 with type MONTH reads 3个月.
            val s = when (item.vipType) {
                "DAY" -> "天"
                "YEAR" -> "年"
                else -> "个月"
            }

            val s1 = item.timeCount.toString() + s

            YDDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您将使用 ${item.score}积分 兑换 ${s1} 悦色交友会员卡")
                .setPositiveButton("确认兑换") { dialog, which ->

                    viewModel.vipId = item.id
                    // vipId is assigned first so the view model holds the chosen row's id when
                    // scorePay runs.
                    viewModel.scorePay()
                }
                .setNegativeButton("取消兑换", null)
                .show()
        }
    }

    override fun initView() {
        super.initView()
        super.fullToolBar()
        title = "积分兑换"
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter

    }

    override fun getViewBinding(): ActivityPointStoreBinding {
        return ActivityPointStoreBinding.inflate(layoutInflater)
    }
}
