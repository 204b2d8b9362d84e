/*
 * Backs a video call screen with a host: it loads the host's profile and gift list over HTTP,
 * sends paid text messages, follows or guards the host, and joins a RongCloud RTC room before
 * inviting the host over RongIM. Results reach the screen through the MutableLiveData fields,
 * which are posted from Rx subscriptions. fromUserId must be set before chargeMsg, star, guard or
 * getUserInfo, because each sends it as the host id. zhubo must be assigned before callInvite.
 * config prepares the RTC engine that callInvite joins through.
 */
package com.net.yuesejiaoyou.mvvm.im.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import cn.rongcloud.rtc.api.RCRTCConfig
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.RCRTCRoom
import cn.rongcloud.rtc.api.RCRTCRoomConfig
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig
import cn.rongcloud.rtc.base.RCRTCLiveRole
import cn.rongcloud.rtc.base.RCRTCParamsType
import cn.rongcloud.rtc.base.RCRTCRoomType
import cn.rongcloud.rtc.base.RTCErrorCode

import com.google.gson.Gson
import com.net.yuesejiaoyou.bean.GiftBean
import com.net.yuesejiaoyou.bean.UserBean
import com.net.yuesejiaoyou.bean.ZhuboInfo
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.NoCodeResult
import com.net.yuesejiaoyou.mvvm.im.bean.ChargeMsgResult
import com.net.yuesejiaoyou.mvvm.im.bean.message.CallInviteMessage
import com.net.yuesejiaoyou.mvvm.im.data.RongManager
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.utils.Tools
import com.network.OnError
import com.rxjava.rxlife.life

import io.reactivex.android.schedulers.AndroidSchedulers
import io.rong.imkit.RongIM
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import org.json.JSONObject

import rxhttp.wrapper.param.RxHttp

class VideoVm(application: Application):BaseViewModel(application) {

      val showMsg=MutableLiveData<String>()
     /**
      * Host id sent with most requests; stays 0 until the screen assigns it.
      */
     var  fromUserId=0
   /**
    * Declared lateinit, so reading it before assignment, as callInvite does, throws.
    */
   lateinit  var zhubo:ZhuboInfo
    var userBean= MutableLiveData<UserBean>()
    val starResult= MutableLiveData<String>()
    /**
     * Assigned only in callInvite's success callback, so it is null until a room is joined.
     */
    var room: RCRTCRoom? = null
       //是否是守护
    val guardResult= MutableLiveData<Boolean>()
    val  giftList=MutableLiveData<List<GiftBean>>()
    /**
     * Both the response and any failure are discarded; only the request itself has an effect.
     */
    fun checkCall(){
      postJson("/videooraudio/kehuCheck").setDomainToUrl2IfAbsent()
              .post(String::class.java)
              .subscribe({
              }, OnError {

              })
    }
    /**
     * The server decides whether the message may go out. Only code 1 actually sends the text
     * through RongManager and echoes it to showMsg. Codes 0, 4, 5 and others only show feedback.
     * retry(3) re-subscribes after failures, so the request can be sent up to four times.
     */
    fun chargeMsg(content: String) {
        postJson("/chatSet/sendMessgae")
            .add("zhuboId", fromUserId)
            .add("content", content)
            .add("msgType", 1)
            .asClass(ChargeMsgResult::class.java)
            .retry(3)
            .observeOn(AndroidSchedulers.mainThread())
            .life(this).subscribe(
                { result ->
                    when (result.code) {
                        0 -> {
                            Tools.showCharge(getApplication<Application>())
                        }
                        1 -> {
                            RongManager.senTextMsg(content, fromUserId.toString())
                            showMsg.postValue(content)
                        }
                        5 -> {
                            MyToastUtils.showErr("发送内容包含敏感词")
                        }
                        4 -> {
                            MyToastUtils.showErr("您被对方拉黑了")
                        }
                        else -> {
                            MyToastUtils.showErr(result.msg)
                        }
                    }

                }, OnError { onError -> MyToastUtils.showErr(onError.errorMsg) })
    }

    /**
     * Sends the current follow flag from userBean as param3, so the server can toggle it. If the
     * profile has not loaded yet, param3 is null.
     */
    fun star() {

        RxHttp.postForm("/ar?mode=A-user-mod&mode2=guanzhu")
            .add("param1", UserManager.getUser()?.id)
            .add("param2", fromUserId)
            .add("param3", userBean.value?.user_is_guanzhu)
            .setDomainToBaseUrlIfAbsent()
            .asClass(NoCodeResult::class.java)

            .retry(2)
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({

                var  value = userBean.value
                // success must be numeric text, for example "1" becomes 1. The local profile is
                // patched only when it exists, while starResult is posted either way.
                if (value != null) { value.user_is_guanzhu =  it.success.toInt()}
                starResult.postValue(it.success)

            }, OnError {onError ->
                MyToastUtils.showErr(onError.errorMsg)})
    }

    //守护主播
    fun guard(){
        // Any completed response counts as success; its body is never inspected.
        postJson("/guard/guardZhubo").add("zhuboId", fromUserId)
            .post(String::class.java)
            .subscribe({
                MyToastUtils.showSuc("守护成功")
                guardResult.postValue(true)
            }, OnError {
                MyToastUtils.showErr(it.errorMsg)
            })
    }
    /**
     * Observers must accept null, because both a null body and a failure after five retries post
     * null instead of a profile.
     */
    fun getUserInfo(){
        RxHttp.postJson("/process/userdata/getZhuboInfo")
                .add("zhuboId", fromUserId)
                .asResult(String::class.java).retry(5)
                .observeOn(AndroidSchedulers.mainThread())
                .life(this)
                .subscribe ({
                    if (it!=null){
                        // The unwrapped string is parsed again as JSON. getString throws if there
                        // is no "result" key.
                        var result = JSONObject(it).getString("result")
                        var userBean = Gson().fromJson(result, UserBean::class.java)
                        this.userBean.postValue(userBean)
                    }else{
                        this.userBean.postValue(null)
                    }



                },{
                    this.userBean.postValue(null)
                })
    }


    /**
     * A failed request posts null rather than an empty list, so observers must check for null.
     */
    fun getGift(){
        RxHttp.postForm("/ar?mode=A-user-mod&mode2=gift_list")
                .asList(GiftBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .life(this)
                .subscribe ({
                    giftList.postValue(it)
                }, OnError {
                    giftList.postValue(null)
                })
    }
     /**
      * Joins the room zhubo.roomid in meeting mode as an audience member. After the join succeeds,
      * it sends the host a private CallInviteMessage carrying the room id, name and head picture.
      * The caller's callback reports only the message send, not the join.
      */
     fun callInvite(callback: IRongCallback.ISendMessageCallback) {
         //构造参数
         var config =
             RCRTCRoomConfig.Builder
                 .create()
                 .setRoomType(RCRTCRoomType.MEETING)
                 .setLiveRole(RCRTCLiveRole.AUDIENCE)
                 .build()

         RCRTCEngine.getInstance().joinRoom(zhubo.roomid
             ,config,object :IRCRTCResultDataCallback<RCRTCRoom>{
                 override fun onSuccess(data: RCRTCRoom?) {
                     room =data
                     var message = CallInviteMessage(
                         room?.roomId,
                         zhubo.zhuboName,
                         zhubo.zhuboHeadpic)
                     RongIM.getInstance().sendMessage( Message.obtain(zhubo.zhuboId, Conversation.ConversationType.PRIVATE, message),
                         null,
                         null,
                         callback )
                 }

                 // A failed join sends no invite; it shows an error and calls close().
                 override fun onFailed(errorCode: RTCErrorCode) {
                     MyToastUtils.showErr("拨打失败，请稍后重试")
                     close()
                 }

             })

    }

    fun config(context: Context) {
        //构造参数
        val builder = RCRTCConfig.Builder.create()
        //设置是否使用硬件解码
        builder.enableHardwareDecoder(true)
        //设置是否使用硬件编码
        builder.enableHardwareEncoder(true)
        //设置是否音频加密
        builder.enableAudioEncryption(false)
        //设置是否视频加密
        builder.enableVideoEncryption(false)

        // Calling unInit first lets config run repeatedly, with each call re-initialising the
        // engine with these settings.
        RCRTCEngine.getInstance().unInit()
        RCRTCEngine.getInstance().init(context, builder.build())

        // Sets the default outgoing video to 720×1280 at 10 fps, with a rate kept between 250 and
        // 2200.
        val builder5 = RCRTCVideoStreamConfig.Builder.create()
        builder5.setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280)
        builder5.setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_10)
        builder5.setMinRate(250)
        builder5.setMaxRate(2200)
        RCRTCEngine.getInstance().defaultVideoStream.setVideoConfig(builder5.build())
        // The call starts with the speaker disabled.
        RCRTCEngine.getInstance().enableSpeaker(false)
    }
}
