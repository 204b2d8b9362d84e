/*
 * Runs the phone-number login screen: login with an SMS verification code, a link to password
 * login, QQ and WeChat sign-in through the Umeng share SDK, and the agreement pages. The companion
 * functions build the launching intent, and doBefore can start QQ authorization as soon as the
 * screen opens. initData fills the view model's channel and share codes, and initEvent wires
 * buttons that check the agreement checkbox before calling the view model. Results come back
 * through the view model's loginSuc and threeLogin observables, which initObserver turns into
 * navigation. onActivityResult hands third-party authorization results to UMShareAPI.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.MainActivity
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.databinding.ActivityPhoneLoginBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.view.u.PhoneLoginUActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.LoginVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.ChannelUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The view model holds phone, shareCode and channelCode; the click handlers write them and the
 * password-login link reads them back.
 */
class PhoneLoginActivity : BaseKtActivity<ActivityPhoneLoginBinding, LoginVm>() {

    companion object {
        @JvmStatic
        fun startAction(content: Context, isChecked: Boolean){
            // Returns without starting anything when UserManager.isLoginFinish() is true.
            if(UserManager.isLoginFinish()) return
            // Both operands are string literals, so as written the condition is false and this
            // activity is the one started.
            val intent = Intent(content,if ("-p" == "-u") PhoneLoginUActivity::class.java else PhoneLoginActivity::class.java)
            intent.putExtra("qq",false)
            intent.putExtra("check",isChecked)
            content.startActivity(intent)
        }
        @JvmStatic
        fun startActionQQ(content: Context){
            val intent = Intent(content,PhoneLoginActivity::class.java)
            intent.putExtra("qq",true)
            intent.putExtra("check",true)
            content.startActivity(intent)
        }
    }



    override fun getViewBinding(): ActivityPhoneLoginBinding {
        return ActivityPhoneLoginBinding.inflate(layoutInflater)
    }

    override fun doBefore() {
        super.doBefore()
        // Only startActionQQ sets this extra to true; the loading dialog is shown before the Umeng
        // call, whose result reaches viewModel.authListener.
        if (intent.getBooleanExtra("qq", false)) {
            showDialogLoading()
            UMShareAPI.get(this)
                  .getPlatformInfo(this, SHARE_MEDIA.QQ, viewModel.authListener)
        }
    }

    override fun initView() {
        fullToolBar()
        binding.top.rightTopText.visibility =View.VISIBLE
        binding.top.rightTopText.text = "密码登录"

        // Both comparisons are between literals, so as written neither branch runs; they would
        // hide the third-party buttons or switch to the blue styling.
        if ("-p" == "-a") {
            binding.qq.visibility = View.GONE
            binding.weixin.visibility = View.GONE
        }
        if ("-p" == "-m") {
            binding.login.setBackgroundResource(R.drawable.normal_bg_bule50)
            binding.getCode.setBackgroundResource(R.drawable.normal_bg_bule)
            binding.bg.visibility = View.GONE
            binding.xieyi.setTextColor(Color.parseColor("#459BFF"))
            binding.tvXieyi2.setTextColor(Color.parseColor("#459BFF"))
        }

    }

    override fun initObserver() {

        // SUC clears the task and opens the main screen; NO_PHONE and NO_NAME open phone binding
        // or registration and close this screen; any other status is ignored.
        viewModel.loginSuc.observe(this) {
            if (it == LoginVm.LoginStatus.SUC) {
                gotoMain()
            } else  if (it == LoginVm.LoginStatus.NO_PHONE) {
                BindPhoneActivity.startAction(this)
                finish()

            } else if(it == LoginVm.LoginStatus.NO_NAME) {
                RegisterActivity.startAction(this)
                finish()
            }
        }

        // The emitted value goes unchanged to RegisterActivity, and this screen closes.
        viewModel.threeLogin.observe(this) {
            RegisterActivity.startAction(this@PhoneLoginActivity.context, it)
            finish()
        }


    }

    override fun initData() {
        viewModel.apply {
            // Set first, so channelCode holds the app channel even if no install link is ever
            // reported.
            channelCode = ChannelUtil.getChannel(application)
            MobclickLink.getInstallParams(this@PhoneLoginActivity, true, object : UMLinkListener {
                override fun onLink(s: String?, hashMap: HashMap<String?, String?>?) {}
                override fun onError(s: String?) {}
                // Only the install callback is acted on; its link URI is resolved again so that
                // the link's parameters decide shareCode and channelCode.
                override fun onInstall(params: HashMap<String?, String?>?, uri: Uri?) {
                    MobclickLink.handleUMLinkURI(this@PhoneLoginActivity.context, uri, object : UMLinkListener {
                        override fun onLink(s: String?, hashMap: HashMap<String?, String?>?) {
                            // share code from the link parameters; without one the app channel is used
                            shareCode = hashMap?.get("code")
                            if(TextUtils.isEmpty(shareCode)){
                                channelCode = ChannelUtil.getChannel(application)
                            }else{
                                channelCode ="official_share"
                            }
                        }

                        override fun onError(s: String?) {}
                        override fun onInstall(params: HashMap<String?, String?>?, uri: Uri?) {}

                    })
                }
            })

        }
    }

    override fun initEvent() {

        binding.getCode.noDoubleClicks {
            getCode()
        }
        binding.login.noDoubleClicks {
             // Checks run in this order: agreement accepted, code requested, code entered, phone
             // of 11 characters; the first failure shows its toast and stops. The phone is re-read
             // from the field here, so a number edited after requesting the code is the one sent.
             if(binding.checkbox.isChecked) {
                 if(viewModel.isGetCoded) {
                     binding.pwd.text.toString().let {
                         if(it.isNullOrEmpty())
                              MyToastUtils.showErr("请先输入验证码")
                         else {
                             viewModel.phone = binding.phone.text.toString()
                             if(TextUtils.isEmpty(viewModel.phone) || viewModel.phone!!.length!=11)
                                  MyToastUtils.showErr("请输入有效的手机号")
                             else viewModel.codeLogin(it)
                         }
                     }
                 }else MyToastUtils.showErr("请先获取验证码")
             }else MyToastUtils.showErr("请先阅读并同意用户协议")
        }
        binding.top.rightTopText.noDoubleClicks {
            // Passes the current share and channel codes so the password screen keeps the same
            // attribution.
            PwdLoginActivity.startAction(this, viewModel.shareCode, viewModel.channelCode)
        }

        binding.qq.noDoubleClicks {
            if(binding.checkbox.isChecked) {
                showDialogLoading()
                UMShareAPI.get(this)
                      .getPlatformInfo(this, SHARE_MEDIA.QQ, viewModel.authListener)
            }else MyToastUtils.showErr("请先阅读并同意用户协议")
        }

        // Same flow as the QQ button but without the loading dialog.
        binding.weixin.noDoubleClicks {
            if(binding.checkbox.isChecked) {
                UMShareAPI.get(this)
                      .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, viewModel.authListener)
            }else MyToastUtils.showErr("请先阅读并同意用户协议")
        }

        binding.xieyi.noDoubleClicks {
            this@PhoneLoginActivity.xieyiClick(this)
        }
        binding.tvXieyi2.noDoubleClicks {
            this@PhoneLoginActivity.xieyi2Click(this)
        }


    }


    private fun gotoMain(){
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("getusered", true)
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so pressing back on
        // the main screen does not return to login.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun getCode() {
        if(!binding.checkbox.isChecked) {
            MyToastUtils.showErr("请先阅读并同意用户协议")
            return
        }
        viewModel.phone = binding.phone.text.toString()
        // Only the length is checked: any 11-character text passes, while empty text or other
        // lengths are rejected before a request is made.
        if(TextUtils.isEmpty(viewModel.phone) || viewModel.phone!!.length!=11) {
            MyToastUtils.showErr("请输入有效的手机号")
            return
        }
        // Countdown: interval emits 0 to 59 once per second, take stops after 60 items, and 60 -
        // it maps them to 60 down to 1. The button therefore reads "60 S" first and "1 S" last
        // before onComplete re-enables it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                binding.getCode.isEnabled = false
                viewModel.getCode()
            }
            .map { 60 - it }
            .map { it.toString() }
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: String) {
                    binding.getCode.text = "$t S"
                }

                override fun onError(e: Throwable) {
                    MyToastUtils.showErr("获取失败")
                }

                override fun onComplete() {
                    binding.getCode.isEnabled = true
                    binding.getCode.text = "获取验证码"
                }

            })

    }

    /**
     * Opens the user agreement page in WebViewActivity, passing the page title and address as the
     * title and url extras.
     */
    fun xieyiClick(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://www.site.example/yhxy/index.html")
        mContent.startActivity(intent)
    }

    fun xieyi2Click(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "http://www.site.example/yinsi/index.html")
        mContent.startActivity(intent)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 11 with RESULT_OK ticks the agreement checkbox; every other result goes to
        // UMShareAPI so a QQ or WeChat authorization started here can report to
        // viewModel.authListener.
        if (requestCode ==11 && resultCode == RESULT_OK) {
            binding.checkbox.isChecked = true
        }else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
       
    }

}
