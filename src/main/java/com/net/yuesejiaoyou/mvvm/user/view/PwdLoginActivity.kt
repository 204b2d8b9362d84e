/*
 * Password login screen that checks the agreement box, phone and password, then hands them to
 * LoginVm and acts on the login outcome it observes. The shareCode and channelCode extras set by
 * startAction are copied into the view model in initData, before any login runs. QQ and WeChat
 * login go through UMShareAPI, which reports back to the view model's authListener; the threeLogin
 * value it produces opens registration. Activity results are forwarded to UMShareAPI so
 * third-party authorization can finish, except a successful forgot-password result, which closes
 * this screen instead.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.MainActivity
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.databinding.ActivityPwdLoginBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.LoginVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlin.jvm.JvmStatic

class PwdLoginActivity : BaseKtActivity<ActivityPwdLoginBinding, LoginVm>() {

    /**
     * Request code for the forgot-password screen; onActivityResult compares against it to tell
     * that result apart from third-party login results.
     */
    private val MODIFY_PWD = 101

    override fun getViewBinding(): ActivityPwdLoginBinding = ActivityPwdLoginBinding.inflate(layoutInflater)

    override fun initView() {
        fullToolBar()

        // The top-right text reads as a switch to code login, but its click handler only finishes
        // this activity.
        binding.top.rightTopText.visibility = View.VISIBLE
        binding.top.rightTopText.text = "验证码登录"

        // build variant specific tweaks
        if ("-p" == "-u"){
            binding.qq.visibility = View.GONE
        }
        if ("-p" == "-a"){
            binding.qq.visibility = View.GONE
            binding.weixin.visibility = View.GONE
        }
        if ("-p" == "-m"){
            binding.login.setBackgroundResource(R.drawable.normal_bg_bule50)
            binding.bg.visibility = View.GONE
            binding.xieyi.setTextColor(Color.parseColor("#459BFF"))
            binding.tvXieyi2.setTextColor(Color.parseColor("#459BFF"))
        }
    }

    override fun initData() {
        viewModel.shareCode = intent.getStringExtra("shareCode")
        viewModel.channelCode = intent.getStringExtra("channelCode")
    }

    override fun initObserver() {

        // Only SUC, NO_PHONE and NO_NAME are handled, so any other status leaves the user on this
        // screen. The NO_PHONE and NO_NAME branches finish this screen after opening the
        // bind-phone or register screen.
        viewModel.loginSuc.observe(this) {
            if (it == LoginVm.LoginStatus.SUC) {
                gotoMain()
            } else if (it == LoginVm.LoginStatus.NO_PHONE) {
                BindPhoneActivity.startAction(this)
                finish()
            } else if (it == LoginVm.LoginStatus.NO_NAME) {
                RegisterActivity.startAction(this)
                finish()
            }
        }

        // The emitted value is passed unchanged to RegisterActivity, and this screen is then
        // closed.
        viewModel.threeLogin.observe(this) {
            RegisterActivity.startAction(context, it)
            finish()
        }
    }

    override fun initEvent() {
        binding.top.rightTopText.noDoubleClicks {
            finish()
        }

        binding.login.noDoubleClicks {
            login()
        }

        binding.forgetPwd.setOnClickListener {
            ModifyPwdActivity.startAction(this,MODIFY_PWD)
        }

        binding.qq.noDoubleClicks {
            // The agreement box gates third-party login just as it gates password login. The
            // loading dialog is shown before authorization starts.
            if (binding.checkbox.isChecked) {
                showDialogLoading()
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, viewModel.authListener)
            } else {
                MyToastUtils.showErr("请先阅读并同意用户协议")
            }
        }

        binding.weixin.noDoubleClicks {
            if (binding.checkbox.isChecked) {
                showDialogLoading()
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, viewModel.authListener)
            } else {
                MyToastUtils.showErr("请先阅读并同意用户协议")
            }
        }

        //跳转协议
        binding.xieyi.noDoubleClicks {
            xieyiClick(this)
        }

        binding.tvXieyi2.noDoubleClicks {
            xieyi2Click(this)
        }
    }

    fun xieyiClick(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://www.app.example/yhxy/index.html")
        mContent.startActivity(intent)
    }

    fun xieyi2Click(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "http://www.app.example/yinsi/index.html")
        mContent.startActivity(intent)
    }


    /**
     * 登录
     */
    private fun login() {
        if (!binding.checkbox.isChecked) {
            MyToastUtils.showErr("请先阅读并同意用户协议")
            return
        }

        viewModel.phone = binding.phone.text.toString()

        // The length check is exact and nothing checks for digits here. So a 10- or 12-character
        // entry is rejected, while any 11 characters pass.
        if (TextUtils.isEmpty(viewModel.phone) || viewModel.phone!!.length != 11) {
            MyToastUtils.showErr("请输入有效的手机号")
            return
        }
        val pwd = binding.pwd.text.toString()

        if (TextUtils.isEmpty(pwd)) {
            MyToastUtils.showErr("请输入密码")
            return
        }

        // The phone is stored on the view model, but the password is passed only as an argument to
        // login.
        viewModel.login(pwd)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed password change is not treated specially. It falls through to
        // UMShareAPI like any other result.
        if (requestCode == MODIFY_PWD && resultCode == Activity.RESULT_OK){
            finish()
        }else{
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 进入首页
     */
    private fun gotoMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("getusered", true)
        // NEW_TASK together with CLEAR_TASK empties the back stack. As a result, Back from the
        // main screen cannot return to this login screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    companion object{
        @JvmStatic
        fun startAction(content: Context, shareCode: String?, channelCode: String?){
            val intent = Intent(content, PwdLoginActivity::class.java)
            intent.putExtra("shareCode", shareCode)
            intent.putExtra("channelCode", channelCode)
            content.startActivity(intent)
        }
    }


}
