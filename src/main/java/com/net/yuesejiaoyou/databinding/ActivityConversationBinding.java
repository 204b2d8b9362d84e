/*
 * Holds typed references to fifteen views of the activity_conversation layout, among them an
 * SVGAImageView from the svgaplayer library and a plain View with id status. inflate produces the
 * view tree and passes it to bind, which resolves the ids one by one in field order and builds the
 * binding only when all are present. The root must be a FrameLayout, because bind casts it to that
 * type and getRoot returns it as one. Every field is final and assigned once in the private
 * constructor, so a binding never changes after it is built.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityConversationBinding implements ViewBinding {
  /**
   * Outer FrameLayout of the layout; it is distinct from container, which is a FrameLayout found
   * by id beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionbarLeftImage;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RelativeLayout center;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivJb;

  @NonNull
  public final RelativeLayout rightTop;

  @NonNull
  public final TextView rightTopText;

  @NonNull
  public final TextView star;

  /**
   * Typed only as View, so bind accepts any view class under this id, and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View status;

  /**
   * Needs the svgaplayer class at runtime; whatever view carries R.id.svgaImage is cast to
   * SVGAImageView on assignment.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final RelativeLayout tips;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView zhuyishixiang;

  /**
   * Takes the root plus fifteen views in the same order as the fields; bind is what supplies them,
   * so any reordering of fields or parameters must be mirrored in bind's constructor call.
   */
  private ActivityConversationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionbarLeftImage, @NonNull TextView actionbarTitle,
      @NonNull RelativeLayout center, @NonNull ImageView close, @NonNull FrameLayout container,
      @NonNull ImageView ivJb, @NonNull RelativeLayout rightTop, @NonNull TextView rightTopText,
      @NonNull TextView star, @NonNull View status, @NonNull SVGAImageView svgaImage,
      @NonNull RelativeLayout tips, @NonNull LinearLayout top, @NonNull TextView tvBack,
      @NonNull TextView zhuyishixiang) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.actionbarTitle = actionbarTitle;
    this.center = center;
    this.close = close;
    this.container = container;
    this.ivJb = ivJb;
    this.rightTop = rightTop;
    this.rightTopText = rightTopText;
    this.star = star;
    this.status = status;
    this.svgaImage = svgaImage;
    this.tips = tips;
    this.top = top;
    this.tvBack = tvBack;
    this.zhuyishixiang = zhuyishixiang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout parameters here; the third argument
    // keeps the inflater from attaching, leaving that to addView below.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups share one int id, and each assignment happens just before its search, so
    // the value on leaving the block always matches the view that came back null.
    missingId: {
      id = R.id.actionbar_left_image;
      LinearLayout actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImage == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.center;
      RelativeLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_jb;
      ImageView ivJb = ViewBindings.findChildViewById(rootView, id);
      if (ivJb == null) {
        break missingId;
      }

      id = R.id.rightTop;
      RelativeLayout rightTop = ViewBindings.findChildViewById(rootView, id);
      if (rightTop == null) {
        break missingId;
      }

      id = R.id.rightTopText;
      TextView rightTopText = ViewBindings.findChildViewById(rootView, id);
      if (rightTopText == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // If a lookup returns a view of the wrong class, the assignment cast fails instead of
      // breaking out, so only absence is reported through missingId.
      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.tips;
      RelativeLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.zhuyishixiang;
      TextView zhuyishixiang = ViewBindings.findChildViewById(rootView, id);
      if (zhuyishixiang == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; for example, with every view present except
      // tvBack, the block exits at tv_back and zhuyishixiang is never looked up.
      return new ActivityConversationBinding((FrameLayout) rootView, actionbarLeftImage,
          actionbarTitle, center, close, container, ivJb, rightTop, rightTopText, star, status,
          svgaImage, tips, top, tvBack, zhuyishixiang);
    }
    // getResourceName maps the numeric id back to its package:type/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
