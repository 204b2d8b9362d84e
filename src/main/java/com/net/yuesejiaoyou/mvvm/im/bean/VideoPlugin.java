/*
 * A video-call button for the conversation extension panel. The click takes one of two paths
 * depending on `UserManager.isZhuBo()`. In one path it looks up the target user asynchronously
 * and, unless that user has blocked the caller, sends an `InviteCallMessage` into the private
 * conversation. In the other it asks the conversation fragment to start the call itself.
 * `onActivityResult` does nothing, because this plugin never starts an activity for a result.
 */
package com.net.yuesejiaoyou.mvvm.im.bean;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.base.MyObserver;
import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.im.bean.message.InviteCallMessage;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationFragmentEx;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class VideoPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(R.mipmap.btn60_xx_spth);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频通话";
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension, int i) {
        ConversationFragmentEx fragment = (ConversationFragmentEx) currentFragment;
        if (UserManager.isZhuBo()) {
            // The lookup is asynchronous, so the blocked check and the send happen later in
            // `onPost`, not during the click.
            UserManager.getUserInfo(extension.getTargetId(), new MyObserver<UserBean>() {
                @Override
                public void onPost(UserBean userBean) {
                    // A null user means the lookup produced nothing, and the user is asked to
                    // retry.
                    if (userBean == null) {
                        MyToastUtils.showErr("请稍后重试");
                    } else {
                        // An `isBlack` value of 1 stops the invite; any other value lets it go
                        // out.
                        if (userBean.getIsBlack() ==1){
                            MyToastUtils.showErr("你已被对方拉黑");
                        }else {
                            InviteCallMessage inviteCallMessage= new InviteCallMessage();
                            // The three nulls leave push content, push data and the send callback
                            // unset.
                            RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), Conversation.ConversationType.PRIVATE, inviteCallMessage), null, null, null);
                            // The toast appears as soon as the send is queued, without waiting for
                            // any delivery result.
                            ToastUtils.show("已发送邀请");
                        }
                    }
                }
            });

        } else {
            // The cast above yields null only when the panel passes a null fragment.
            if (fragment != null) {
                fragment.openCall();
            } else {
                ToastUtils.show("拨打视频失败，请稍后重试");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
