/*
 * Binds the user home page layout to typed view references, so callers can reach its 27 child
 * views without doing their own lookups. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind resolves every child by id in a fixed order and, only if
 * all of them are found, passes them with the root to the private constructor. Each reference is
 * final and non-null, and getRoot returns the same root view that bind received. A layout lacking
 * any required id makes bind throw instead of returning a partial binding.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityUserHomePageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held as a FrameLayout because bind casts the view it receives to
   * that type; it is private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is set once in the constructor and is never null, since bind builds no
   * binding unless its lookup found that view, so callers can use these fields without null
   * checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView call;

  @NonNull
  public final LinearLayout callView;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView erweima;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView focusNum;

  @NonNull
  public final LinearLayout focusView;

  @NonNull
  public final QMUIRadiusImageView head;

  @NonNull
  public final ShapeRelativeLayout infoView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivJubao;

  @NonNull
  public final ImageView ivStatusPoint;

  @NonNull
  public final TextView levelNum;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView starNum;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ImageView vipNum;

  @NonNull
  public final TextView wodeqianbao;

  /**
   * Only bind calls this, after all 27 lookups have succeeded, so every argument is non-null; the
   * argument order must match bind's call exactly, because neighbouring parameters often share a
   * type (call and chat are both ImageView) and a swap would still compile.
   */
  private ActivityUserHomePageBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView call, @NonNull LinearLayout callView, @NonNull ImageView chat,
      @NonNull TextView city, @NonNull ImageView erweima, @NonNull ImageView fanhui,
      @NonNull TextView focusNum, @NonNull LinearLayout focusView,
      @NonNull QMUIRadiusImageView head, @NonNull ShapeRelativeLayout infoView,
      @NonNull ImageView ivHome, @NonNull ImageView ivJubao, @NonNull ImageView ivStatusPoint,
      @NonNull TextView levelNum, @NonNull TextView signature, @NonNull TextView starNum,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvFocus,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull ViewPager viewpager, @NonNull ImageView vipNum, @NonNull TextView wodeqianbao) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.call = call;
    this.callView = callView;
    this.chat = chat;
    this.city = city;
    this.erweima = erweima;
    this.fanhui = fanhui;
    this.focusNum = focusNum;
    this.focusView = focusView;
    this.head = head;
    this.infoView = infoView;
    this.ivHome = ivHome;
    this.ivJubao = ivJubao;
    this.ivStatusPoint = ivStatusPoint;
    this.levelNum = levelNum;
    this.signature = signature;
    this.starNum = starNum;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvFocus = tvFocus;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.viewpager = viewpager;
    this.vipNum = vipNum;
    this.wodeqianbao = wodeqianbao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind, not a fresh lookup, so it is the top of the
    // inflated tree.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent, so the root is created without a
   * parent's layout parameters and is left unattached.
   */
  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_user_home_page, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; with a null
    // parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws while the view is already added to
    // the parent.
    return bind(root);
  }

  /**
   * Looks up the 27 children below rootView one by one; the labeled block lets any failed lookup
   * jump past the return to the error path with id still set.
   */
  @NonNull
  public static ActivityUserHomePageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id, so each null check below is the only guard against a layout
      // that lacks an expected view.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      // The first missing view stops the search, so if both appbar and call were absent the error
      // would name only appbar, and later ids are never checked.
      if (appbar == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.callView;
      LinearLayout callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.focusNum;
      TextView focusNum = ViewBindings.findChildViewById(rootView, id);
      if (focusNum == null) {
        break missingId;
      }

      id = R.id.focusView;
      LinearLayout focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.head;
      // The lookup's result is assigned straight to the declared type, so a view with this id but
      // of another class makes the generic call's implicit cast throw ClassCastException rather
      // than break to the error path.
      QMUIRadiusImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.infoView;
      ShapeRelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_jubao;
      ImageView ivJubao = ViewBindings.findChildViewById(rootView, id);
      if (ivJubao == null) {
        break missingId;
      }

      id = R.id.iv_status_point;
      ImageView ivStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPoint == null) {
        break missingId;
      }

      id = R.id.levelNum;
      TextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.starNum;
      TextView starNum = ViewBindings.findChildViewById(rootView, id);
      if (starNum == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vipNum;
      ImageView vipNum = ViewBindings.findChildViewById(rootView, id);
      if (vipNum == null) {
        break missingId;
      }

      id = R.id.wodeqianbao;
      TextView wodeqianbao = ViewBindings.findChildViewById(rootView, id);
      if (wodeqianbao == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a layout whose root
      // is another type passes every lookup and then fails here with ClassCastException.
      return new ActivityUserHomePageBinding((FrameLayout) rootView, appbar, call, callView, chat,
          city, erweima, fanhui, focusNum, focusView, head, infoView, ivHome, ivJubao,
          ivStatusPoint, levelNum, signature, starNum, tabLayout, toolbar, toolbarLayout, tvFocus,
          tvId, tvName, tvStatus, viewpager, vipNum, wodeqianbao);
    }
    // Reached only through a break; getResourceName turns the saved id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads, which return bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
