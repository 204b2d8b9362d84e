/*
 * Login screen that offers WeChat login or a switch to phone-number entry, and routes the user by
 * the result. initData first stores a channel code on the view model and may replace it with a
 * share code taken from install-link parameters, so the values are in place before a login request
 * is built. The WeChat button only starts authorization once the agreement checkbox is ticked,
 * handing the view model's authListener to UMShareAPI. The view model reports back through
 * loginSuc and threeLogin, and each handled outcome opens the next screen and finishes this one.
 */
package com.net.yuesejiaoyou.mvvm.user.view.u

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.net.yuesejiaoyou.activity.MainActivity
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.databinding.ActivityPhoneLogigUBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.view.BindPhoneActivity
import com.net.yuesejiaoyou.mvvm.user.view.RegisterActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.LoginVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.ChannelUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener

class PhoneLoginUActivity : BaseKtActivity<ActivityPhoneLogigUBinding, LoginVm>() {

    override fun initObserver() {
        // Statuses other than SUC, NO_PHONE and NO_NAME fall through every branch, so the user
        // stays on this screen.
        viewModel.loginSuc.observe(this) {
            if (it == LoginVm.LoginStatus.SUC) {
                gotoMain()
            } else if (it == LoginVm.LoginStatus.NO_PHONE) {
                BindPhoneActivity.startAction(this);
                finish()
            } else if (it == LoginVm.LoginStatus.NO_NAME) {
                RegisterActivity.startAction(this);
                finish()
            }
        }
        // Any value posted here goes straight to RegisterActivity, and this screen finishes.
        viewModel.threeLogin.observe(this) {
            RegisterActivity.startAction(context, it);
            finish()
        }
    }

    override fun initView() {
        super.initView()
        fullToolBar()

    }

    override fun initData() {
        // The install channel is set up front, so channelCode has a value even if the link
        // callbacks below never fire.
        viewModel.channelCode = ChannelUtil.getChannel(application)
        MobclickLink.getInstallParams(this, true, object : UMLinkListener {
            override fun onInstall(p0: HashMap<String, String>?, p1: Uri?) {
                // Only the inner listener's onLink acts; the outer onLink and both onError
                // callbacks leave the codes unchanged.
                MobclickLink.handleUMLinkURI(context, p1, object : UMLinkListener {
                    override fun onInstall(p0: HashMap<String, String>?, p1: Uri?) {
                    }

                    override fun onError(p0: String?) {
                    }

                    override fun onLink(p0: String?, p1: HashMap<String, String>?) {
                        viewModel.shareCode = p1?.get("code")
                        // A null or empty code resets channelCode to the install channel; any
                        // other code overrides it with the fixed share channel.
                        if (TextUtils.isEmpty(viewModel.shareCode)) {
                            viewModel.channelCode = ChannelUtil.getChannel(application)
                        } else {
                            viewModel.channelCode = "official_share"
                        }
                    }
                })
            }

            override fun onError(p0: String?) {
            }

            override fun onLink(p0: String?, p1: HashMap<String, String>?) {
            }

        })
    }

    override fun initEvent() {
        super.initEvent()

        binding.wechat.noDoubleClicks {
            if (binding.checkbox.isChecked) {
                // The dialog is opened here but not closed in this class, so closing it falls to
                // whoever handles authListener's callbacks.
                showDialogLoading()
                UMShareAPI.get(this)
                    .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, viewModel.authListener)
            } else {
                MyToastUtils.showErr("请先阅读并同意用户协议")
            }
        }
        binding.xieyi.noDoubleClicks {
            xieyiClick(this)
        }
        binding.tvXieyi2.noDoubleClicks {
            xieyi2Click(this)
        }
        binding.phone.noDoubleClicks {
            startActivity(InputPhoneActivity::class.java)
        }
    }

    private fun gotoMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("getusered", true)
        // Clearing the task removes this login screen from the back stack, so Back from
        // MainActivity does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }


    override fun getViewBinding(): ActivityPhoneLogigUBinding {
        return ActivityPhoneLogigUBinding.inflate(layoutInflater)
    }

    /**
     * Opens the user agreement page in WebViewActivity, with the title and url passed as extras.
     */
    fun xieyiClick(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://www.app-site.example/yhxy/index.html");
        mContent.startActivity(intent)
    }

    /**
     * Mirrors xieyiClick but opens the privacy policy page instead.
     */
    fun xieyi2Click(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "http://www.app-site.example/yinsi/index.html");
        mContent.startActivity(intent)
    }
}
