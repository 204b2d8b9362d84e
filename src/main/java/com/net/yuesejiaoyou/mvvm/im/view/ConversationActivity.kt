/*
 * Runs a private chat screen with one target user. It reads the target id from the intent into
 * ConversationVm, loads that user, and embeds a ConversationFragmentEx. The loaded user then
 * drives the title, the VIP badge and the follow button. Gift animations (SVGA) play from two
 * sources: incoming GiftMessage items whose targetId matches this chat, and EventBus PLAY_GIFT
 * events. The Rong message listener is attached in onResume and detached in onPause, so received
 * gifts animate only while the screen is in the foreground.
 */
package com.net.yuesejiaoyou.mvvm.im.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.view.clicks
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.ReportActivity
import com.net.yuesejiaoyou.activity.UserActivity
import com.net.yuesejiaoyou.bean.UserBean
import com.net.yuesejiaoyou.databinding.ActivityConversationBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.EventMessage
import com.net.yuesejiaoyou.mvvm.base.EventType
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.NoCodeResult
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage
import com.net.yuesejiaoyou.mvvm.im.viewmodel.ConversationVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.mvvm.util.gone
import com.net.yuesejiaoyou.mvvm.view.PermissionDialog
import com.network.ErrorInfo
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.permissionx.guolindev.PermissionX
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.rxjava.rxlife.life
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import java.io.Serializable
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.wrapper.param.RxHttp

class ConversationActivity : BaseKtActivity<ActivityConversationBinding, ConversationVm>() {


    companion object {
        @JvmStatic
        fun startAction(content: Context, nickName: String?, target: String?) {
            // Nothing happens for a null or empty target. A blank or null nickName is routed with
            // the title "游客", so startAction(ctx, "", "42") opens chat 42 titled "游客".
            if (!target.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("title", if (TextUtils.isEmpty(nickName)) "游客" else nickName)
                RouteUtils.routeToConversationActivity(
                    content,
                    Conversation.ConversationType.PRIVATE,
                    target,
                    bundle
                )
            }
        }
    }

    /**
     * A new parser is created on every playSvga call and replaces this one.
     */
    private var parser: SVGAParser? = null;
    private var popupWindow: QMUIPopup? = null

    /**
     * Assigned only in initConversationFragment; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conversationFragment: ConversationFragmentEx

    override fun getViewBinding(): ActivityConversationBinding {
        return ActivityConversationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate so the window is already secure when content is
        // attached; Android then blocks screenshots and non-secure displays of this screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        // Registering lets onEvent receive EventMessage posts on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so gift messages are handled only while this
        // activity is resumed.
        IMCenter.getInstance()
            .addOnReceiveMessageListener(onReceiveMessageWrapperListener)
    }

    override fun onPause() {
        super.onPause()
        IMCenter.getInstance()
            .removeOnReceiveMessageListener(onReceiveMessageWrapperListener)

    }

    /**
     * Only gifts sent in this conversation are animated. Gifts from other senders pass through
     * untouched, and every message returns false.
     */
    var onReceiveMessageWrapperListener: RongIMClient.OnReceiveMessageWrapperListener =
        object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(
                message: Message,
                left: Int,
                hasPackage: Boolean,
                offline: Boolean
            ): Boolean {
                if (message.content is GiftMessage && message.targetId == viewModel.targetId) {
                    val giftMessage = message.content as GiftMessage;
                    playSvga(giftMessage.svga)
                }
                return false
            }
        }


    /**
     * MAIN thread mode is required because playSvga changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: EventMessage) {
        if (message.msgType == EventType.PLAY_GIFT) {
            message.data.let {
                // Assumes the event data is the SVGA URL as a String; any other type fails the
                // cast.
                playSvga(it as String)
            }
        }

    }

    /**
     * An empty URL shows nothing. A malformed URL is caught and only logged. The view is made
     * visible before decoding starts, so it appears as soon as the first frame is ready.
     */
    private fun playSvga(svga: String) {
        parser = SVGAParser(context)
        if (svga.isNotEmpty()) {
            binding.svgaImage.visibility = View.VISIBLE
            try {
                parser?.decodeFromURL(URL(svga), object : SVGAParser.ParseCompletion {
                    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                        val drawable = SVGADrawable(svgaVideoEntity)
                        binding.svgaImage.setImageDrawable(drawable)
                        binding.svgaImage.startAnimation()
                        binding.svgaImage.setCallback(object : SVGACallback {
                            override fun onPause() {
                            }

                            override fun onRepeat() {
                                // Stopping at the first repeat, clearing the drawable and hiding
                                // the view makes each gift play exactly one loop.
                                binding.svgaImage.stopAnimation(true)
                                binding.svgaImage.visibility = View.GONE
                            }

                            override fun onFinished() {
                            }

                            override fun onStep(frame: Int, percentage: Double) {
                            }

                        })
                    }

                    // Decode failures are ignored, so no animation is shown.
                    override fun onError() {

                    }

                })
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        }
    }

    override fun initView() {
        super.fullToolBar()
        initConversationFragment()

        // The "isShowDialog" flag is saved before the request runs. The storage prompt is
        // therefore offered at most once per MMKV store, even if the user denies it or leaves.
        if (!MMKV.defaultMMKV().getBoolean("isShowDialog", false)) {
            MMKV.defaultMMKV().putBoolean("isShowDialog", true)
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        PermissionDialog(
                            context,
                            "为了方便你接收和发送图片和语音消息，请允许我们使用【存储】权限",
                            deniedList
                        )
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "为了方便你接收和发送图片和语音消息，请允许我们使用【存储】权限，是否前往设置开启【存储】权限?",
                        "去设置", "取消"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                }
        }
    }

    override fun setStatus() {
        // The status placeholder may be absent from the layout; in that case neither its height
        // nor the ImmersionBar styling is applied.
        val view: View? = binding.root.findViewById(R.id.status)
        if (view != null) {
            val layoutParams = view.layoutParams
            layoutParams.height = Tools.getStatusHeight(this)
            view.layoutParams = layoutParams;
            ImmersionBar.with(this).transparentStatusBar() // 透明状态栏
                // 点击输入法的时候/打开软件盘的时候/隐藏软件盘的时候可以顶起输入框
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init()
        }
    }

    private fun initConversationFragment() {
        val fragmentManager = supportFragmentManager
        // The tag is the canonical name of ConversationFragment. A fragment restored under that
        // tag after recreation is reused rather than added twice, and the cast requires it to be a
        // ConversationFragmentEx.
        val fragment = fragmentManager.findFragmentByTag(ConversationFragment::class.java.canonicalName)

        if (fragment != null) {
            conversationFragment = fragment as ConversationFragmentEx
            val transaction = fragmentManager.beginTransaction()
            transaction.show(conversationFragment)
            // commitAllowingStateLoss lets the transaction go through even after state has been
            // saved, at the cost of possibly losing it on restore.
            transaction.commitAllowingStateLoss()
        } else {
            conversationFragment = ConversationFragmentEx(this)

            val transaction = fragmentManager.beginTransaction()
            transaction.add(
                R.id.container,
                conversationFragment,
                ConversationFragment::class.java.canonicalName
            )
            transaction.commitAllowingStateLoss()
        }
    }

    override fun initEvent() {
        // A null user means loading failed. The blocking dialog either closes the screen or
        // retries loadUser, which posts again to this same observer.
        viewModel.user.observe(this) {
            if (it == null) {
                QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMessage("获取用户信息失败,是否重试?")
                    .addAction("取消") { dialog, index ->
                        dialog.dismiss()

                        finish()
                    }
                    .addAction("重新加载") { dialog, index ->
                        dialog.dismiss()

                        viewModel.loadUser()
                    }
                    .show()
            } else {

                // user_is_guanzhu 0 shows "关注"; any other value shows "已关注".
                binding.star.text = if (it!!.user_is_guanzhu == 0) "关注" else "已关注"
                setTitle(it.nickname)


                // The VIP badge is added only while vipExp is positive; nothing here removes it.
                if (it.vipExp > 0.0) {
                    binding.actionbarTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.vip_normal, 0
                    )
                }


            }
        }

        binding.actionbarTitle.noDoubleClicks {
            UserActivity.startAction(context,viewModel.targetId,it)
        }

        // A tap only asks the view model for the block state. The menu opens later, when isBlack
        // posts its value below.
        binding.ivJb.clicks()
            .throttleFirst(2, TimeUnit.SECONDS) //两秒钟之内只取一个点击事件，防抖操作
            .subscribe { viewModel.getIsBlack() }


        // Every isBlack update rebuilds the popup, including the update that follows a block
        // toggle, if the view model posts one.
        viewModel.isBlack.observe(this) {
            showMorePop(it)
        }



        binding.tips.noDoubleClicks {
            binding.tips.gone()
        }


        binding.star.noDoubleClicks {


            // Reading user when the user is not loaded starts loadUser() but still returns null,
            // so the first tap after a failed load shows the error toast while a reload runs in
            // the background.
            if(user!=null){
                // param1 is the logged-in user id, param2 the chat partner, and param3 the current
                // follow state, which the server is expected to flip.
                RxHttp.postForm("/ar?mode=A-user-mod&mode2=guanzhu")
                    .add("param1", UserManager.getUser()?.id)
                    .add("param2", user!!.id)
                    .add("param3", user!!.user_is_guanzhu)
                    .setDomainToBaseUrlIfAbsent()
                    .asClass(NoCodeResult::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .life(this)
                    .subscribe(Consumer<NoCodeResult> {
                        // A success value of 1 means followed. The new state is written back to
                        // the user, so the next tap sends it as param3.
                        binding.star.text = if (it!!.success!!.toInt() == 1) "已关注" else "关注"
                        user?.user_is_guanzhu = it.success?.toInt()!!
                    }, object : OnErrorCheckLogin() {
                        override fun onError(error: ErrorInfo) {
                            MyToastUtils.showErr(error.errorMsg)
                        }
                    })
            }else{
                MyToastUtils.showErr("关注失败")
            }
        }
    }

    private fun showMorePop(isBlack: Boolean) {
        // The second entry toggles its label from the current state: "取消拉黑" when already blocked,
        // "拉黑" otherwise.
        val blackText = if (isBlack) "取消拉黑" else "拉黑"


        val adapter = ArrayAdapter(
            this,
            R.layout.conversation_pop_item,
            listOf("举报", blackText, "聊天气泡")
        )


        // The popup is kept in a field so the item click handler can dismiss it.
        popupWindow = QMUIPopups.listPopup(
            this,
            Tools.dip2px(120f),
            Tools.dip2px(174f),
            adapter
        ) { adapterView, view, pos, id ->
            when (pos) {
                // Positions match the list order: 0 report, 1 block toggle, 2 chat bubble.
                0 -> {
                    val intent = Intent()
                    intent.setClass(context, ReportActivity::class.java)
                    // The id is null when the user has not loaded yet, and ReportActivity then
                    // receives a null "user" extra.
                    intent.putExtra("user", viewModel.user?.value?.id as Serializable?)
                    startActivity(intent)
                }
                1 -> {
                    viewModel.black()
                }
                2 -> {
                    ChooseBubbleActivity.startAction(context)
                }
            }
            // The popup closes after any item is chosen, including positions that match no branch.
            popupWindow?.dismiss()

        }
            .dimAmount(0.6f)
            .show(binding.ivJb)
    }

    override fun initData() {

        // A missing intent or an empty "targetId" extra shows an error and closes the screen
        // before any loading starts.
        if (intent == null) {
            MyToastUtils.showErr("获取用户信息失败")
            finish()
            return
        }

        val targetId =
            intent!!.getStringExtra("targetId")
        if (TextUtils.isEmpty(targetId)) {
            MyToastUtils.showErr("获取用户信息失败")
            finish()
            return
        }
        // Always true after the isEmpty check; it only lets the compiler treat targetId as
        // non-null.
        if (targetId != null) {
            // targetId is stored before loadUser runs. The gift listener and the profile click
            // read it from the view model.
            viewModel.targetId = targetId;
        }
        viewModel.loadUser()

    }


    /**
     * Reading this has a side effect: when no user is cached, it starts loadUser but still returns
     * the current null value.
     */
    val user: UserBean?
        get() {
            if (viewModel.user.value == null) {
                viewModel.loadUser()
            }
            return viewModel.user.value
        }

    /**
     * Only delegates to the superclass; no request codes are handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


}
