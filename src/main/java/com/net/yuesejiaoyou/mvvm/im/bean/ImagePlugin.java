/*
 * A Rong IM extension-panel plugin that opens a media picker and hands the chosen items to the
 * conversation fragment. `onClick` stores the fragment, target id and conversation type, then
 * derives the picker's request code. If storage and camera access are already held, the picker
 * opens at once. Otherwise it shows an explanation screen and asks the extension for the
 * permissions. `onRequestPermissionResult` closes that screen and then opens the picker or shows
 * the failure alert. `onActivityResult` passes the selected items to the fragment stored by the
 * last click.
 */
package com.net.yuesejiaoyou.mvvm.im.bean;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationFragmentEx;
import com.net.yuesejiaoyou.mvvm.user.view.PermissonActivity;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.picture.PictureSelector;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ImagePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    /**
     * Set on each click and read later in `onActivityResult`, so the result goes to the fragment
     * that was current when the panel was tapped.
     */
    private ConversationFragmentEx fragment;
    String targetId;
    Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(R.mipmap.btn60_xx_xc);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相册";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int i) {
        conversationType = extension.getConversationType();
        fragment = (ConversationFragmentEx) currentFragment;
        targetId = extension.getTargetId();
        // Puts the plugin's position in the bits above the low eight. For example, i = 0 gives (1
        // << 8) + 188 = 444, and i = 2 gives 768 + 188 = 956.
        mRequestCode = ((i + 1) << 8) + 188;
        String[] ps = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        boolean res = PermissionCheckUtil.checkPermissions(currentFragment.getContext(), ps);
        if (res) {
            openPictureSelector(currentFragment);
        } else {
            String s = "当您需要使用APP发送图片时，APP需要访问【相机】【存储】权限，不授权上述权限，不影响APP其他功能使用。是否同意授权?";
            PermissonActivity.startAction(currentFragment.getContext(), "【存储】【相机】权限说明", s);
            // If the user refuses, the picker is never opened from here; the outcome comes back
            // through `onRequestPermissionResult`.
            extension.requestPermissionForPluginResult(ps, 255, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled picker sends nothing.
        if (resultCode == -1) {
            List<LocalMedia> selectearr = PictureSelector.obtainMultipleResult(data);
            // A null or empty selection, or a result that arrives before any click has stored a
            // fragment, is ignored.
            if (fragment != null && selectearr != null && selectearr.size() > 0) {
                fragment.senMedia(selectearr);
            }
        }
    }


    /**
     * Stays -1 until the first `onClick` computes a code from the plugin position.
     */
    private int mRequestCode = -1;

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode, String[] strings, int[] ints) {
        // The explanation screen is closed before anything else, whether or not access was
        // granted.
        PermissonActivity.close();
        boolean granted = PermissionCheckUtil.checkPermissions(fragment.getActivity(), strings);
        if (granted) {
            // Opens the picker unless the code passed back is -1; the extension was asked with
            // 255.
            if (requestCode != -1) {
                openPictureSelector(fragment);
            }
        } else if (fragment.getActivity() != null) {
            PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), strings, ints);
        }
        // Returns true in every branch.
        return true;
    }


    private void openPictureSelector(Fragment currentFragment) {
        // The picker shows both images and videos, stays in portrait (orientation 1), caps video
        // length at the IM client's limit, and allows up to 9 items in a 3-column grid, GIFs
        // included. It returns its result under `mRequestCode`.
        PictureSelector.create(currentFragment)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(new GlideKitImageEngine())
                .setRequestedOrientation(1)
                .videoDurationLimit(RongIMClient.getInstance().getVideoLimitTime())
                .maxSelectNum(9)
                .imageSpanCount(3)
                .isGif(true)
                .forResult(mRequestCode);
    }


}
