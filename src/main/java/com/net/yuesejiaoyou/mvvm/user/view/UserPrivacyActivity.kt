/*
 * Shows the user's privacy switches and a VIP upgrade prompt, driven by two LiveData values in
 * UserPrivacyVm. initData asks for the experience level only when UserManager reports a VIP user.
 * Each observer offers a retry dialog when its value arrives null. A non-null privacy value is
 * copied onto four switches while their listeners are detached. The listeners then write each
 * toggle back into that same privacy object and send it through updatePrivacy.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.content.Context
import android.content.Intent
import android.view.View

import com.net.yuesejiaoyou.databinding.ActivityUserPrivacyBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.viewmodel.UserPrivacyVm
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks

class UserPrivacyActivity : BaseKtActivity<ActivityUserPrivacyBinding, UserPrivacyVm>() {
    companion object{
        @JvmStatic
        fun startAction(context:Context){
            val intent = Intent(context, UserPrivacyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // A null value is treated as a failed fetch, and the retry calls getExp again; any
        // non-null value only changes the hint and button texts.
        viewModel.userExp.observe(this){
            if(it == null){
                showDialogErrRetry(msg = "获取vip等级失败,是否重试?"){
                    viewModel.getExp()
                }
            }else{
                binding.hint.text = "你的VIP等级不够"
                binding.add.text = "立即升级"
            }
        }
        viewModel.userPrivacy.observe(this){
            if(it == null){
                showDialogErrRetry(msg = "获取隐私设置失败,是否重试?"){
                    viewModel.getPrivacy()
                }
            }else{//先移除监听,避免同步开关状态时触发更新
                removeSwitchListener()
                binding.vipHint.visibility = View.GONE
                // Each flag maps 1 to checked and any other value to unchecked. A switch is
                // assigned only when it differs, e.g. messageRead 1 with readReceipt off turns it
                // on, while focusHidden 0 with rank off leaves rank alone.
                if(binding.readReceipt.switchIsChecked != (it.messageRead == 1)){
                    binding.readReceipt.switchIsChecked = it.messageRead == 1
                }
                if(binding.online.switchIsChecked != (it.onlineHidden == 1)){
                    binding.online.switchIsChecked = it.onlineHidden == 1
                }
                if(binding.rank.switchIsChecked != (it.focusHidden == 1)){
                    binding.rank.switchIsChecked = it.focusHidden == 1
                }
                if(binding.location.switchIsChecked != (it.distanceHidden == 1)){
                    binding.location.switchIsChecked = it.distanceHidden == 1
                }
                // This observer is the only place the listeners are attached, so the switches send
                // nothing until a non-null privacy value has arrived.
                setSwitchListener()
            }
        }
    }

    private fun removeSwitchListener() {
        binding.readReceipt.switch.setOnCheckedChangeListener(null)
        binding.rank.switch.setOnCheckedChangeListener(null)
        binding.online.switch.setOnCheckedChangeListener(null)
        binding.location.switch.setOnCheckedChangeListener(null)
    }

    override fun initView() {
        super.initView()
        super.defaultToolBar()
        setTitle("隐私保护")
    }

    override fun initEvent() {
        super.initEvent()
        binding.add.noDoubleClicks {
            UserVipActivity.startAction(context)
        }
    }

    /**
     * Each handler edits the current privacy object in place before calling updatePrivacy. The
     * LiveData value therefore already holds the new flag before any update is sent, and a toggle
     * made while the value is null is dropped.
     */
    private fun setSwitchListener(){
        binding.readReceipt.switch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.userPrivacy.value?.let {
                it.messageRead = if(buttonView.isChecked) 1 else 0
                viewModel.updatePrivacy(it)
            }
        }
        binding.online.switch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.userPrivacy.value?.let {
                it.onlineHidden = if(buttonView.isChecked) 1 else 0
                viewModel.updatePrivacy(it)
            }
        }
        binding.rank.switch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.userPrivacy.value?.let {
                it.focusHidden = if(buttonView.isChecked) 1 else 0
                viewModel.updatePrivacy(it)
            }
        }
        binding.location.switch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.userPrivacy.value?.let {
                it.distanceHidden = if(buttonView.isChecked) 1 else 0
                viewModel.updatePrivacy(it)
            }
        }
    }

    override fun initData() {
        super.initData()
        // getExp is not called here for non-VIP users, so the userExp observer's texts are not
        // triggered from this screen for them.
        if(UserManager.getIsVip()){
            viewModel.getExp()
        }
    }

    override fun getViewBinding(): ActivityUserPrivacyBinding = ActivityUserPrivacyBinding.inflate(layoutInflater)
}
