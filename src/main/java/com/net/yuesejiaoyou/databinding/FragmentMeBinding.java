/*
 * Binds the views of the fragment_me layout into typed public fields so callers reach each widget
 * without their own lookups. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child in a
 * fixed order, stops at the first one not found, and throws a NullPointerException that names its
 * resource, so a returned binding has every field set. The root must be a SmartRefreshLayout, and
 * that one object fills both the private root and the public refreshLayout field.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperTextView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

/**
 * Holds only final references, so an instance stays tied to the single view tree it was bound
 * from; a new tree needs a new instance from bind or inflate.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot and typed as SmartRefreshLayout so callers need no
   * cast; the same object is also exposed as refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SuperTextView accountSecurity;

  @NonNull
  public final SuperTextView auth;

  @NonNull
  public final SuperTextView beauty;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView fansNum;

  @NonNull
  public final LinearLayout fansView;

  @NonNull
  public final SuperTextView freeCall;

  @NonNull
  public final SuperTextView getPoints;

  @NonNull
  public final SuperTextView guard;

  @NonNull
  public final QMUIRadiusImageView head;

  /**
   * This TextView's field name clashes with the int id used in bind, so its local variable there
   * is named id_.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView levelNum;

  @NonNull
  public final SuperTextView me;

  @NonNull
  public final LinearLayout meVip;

  @NonNull
  public final LinearLayout moments;

  @NonNull
  public final TextView momentsNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final SuperTextView photo;

  @NonNull
  public final TextView pointsShop;

  @NonNull
  public final ImageView privilege;

  /**
   * Not found by a child lookup: bind fills it by casting the root, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SuperTextView service;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final SimpleMarqueeView simpleMarqueeView;

  @NonNull
  public final TextView star;

  @NonNull
  public final TextView starNum;

  @NonNull
  public final LinearLayout starView;

  @NonNull
  public final View status;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final RelativeLayout user;

  @NonNull
  public final SuperTextView userHome;

  @NonNull
  public final SuperTextView videoPrice;

  @NonNull
  public final QMUIRadiusImageView vip;

  @NonNull
  public final LinearLayout visitor;

  @NonNull
  public final TextView visitorNum;

  @NonNull
  public final TextView wallet;

  @NonNull
  public final SuperTextView wechat;

  @NonNull
  public final SuperTextView youth;

  /**
   * Private, so every instance comes from bind, which supplies only non-null views; the
   * constructor just stores them and checks nothing itself.
   */
  private FragmentMeBinding(@NonNull SmartRefreshLayout rootView, @NonNull SuperTextView accountSecurity,
      @NonNull SuperTextView auth, @NonNull SuperTextView beauty, @NonNull TextView fans,
      @NonNull TextView fansNum, @NonNull LinearLayout fansView, @NonNull SuperTextView freeCall,
      @NonNull SuperTextView getPoints, @NonNull SuperTextView guard,
      @NonNull QMUIRadiusImageView head, @NonNull TextView id, @NonNull ImageView level,
      @NonNull TextView levelNum, @NonNull SuperTextView me, @NonNull LinearLayout meVip,
      @NonNull LinearLayout moments, @NonNull TextView momentsNum, @NonNull TextView name,
      @NonNull SuperTextView photo, @NonNull TextView pointsShop, @NonNull ImageView privilege,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SuperTextView service,
      @NonNull ImageView setting, @NonNull LinearLayout share,
      @NonNull SimpleMarqueeView simpleMarqueeView, @NonNull TextView star, @NonNull TextView starNum,
      @NonNull LinearLayout starView, @NonNull View status, @NonNull SwitchButton switchBtn,
      @NonNull LinearLayout top, @NonNull RelativeLayout user, @NonNull SuperTextView userHome,
      @NonNull SuperTextView videoPrice, @NonNull QMUIRadiusImageView vip,
      @NonNull LinearLayout visitor, @NonNull TextView visitorNum, @NonNull TextView wallet,
      @NonNull SuperTextView wechat, @NonNull SuperTextView youth) {
    this.rootView = rootView;
    this.accountSecurity = accountSecurity;
    this.auth = auth;
    this.beauty = beauty;
    this.fans = fans;
    this.fansNum = fansNum;
    this.fansView = fansView;
    this.freeCall = freeCall;
    this.getPoints = getPoints;
    this.guard = guard;
    this.head = head;
    this.id = id;
    this.level = level;
    this.levelNum = levelNum;
    this.me = me;
    this.meVip = meVip;
    this.moments = moments;
    this.momentsNum = momentsNum;
    this.name = name;
    this.photo = photo;
    this.pointsShop = pointsShop;
    this.privilege = privilege;
    this.refreshLayout = refreshLayout;
    this.service = service;
    this.setting = setting;
    this.share = share;
    this.simpleMarqueeView = simpleMarqueeView;
    this.star = star;
    this.starNum = starNum;
    this.starView = starView;
    this.status = status;
    this.switchBtn = switchBtn;
    this.top = top;
    this.user = user;
    this.userHome = userHome;
    this.videoPrice = videoPrice;
    this.vip = vip;
    this.visitor = visitor;
    this.visitorNum = visitorNum;
    this.wallet = wallet;
    this.wechat = wechat;
    this.youth = youth;
  }

  /**
   * Meets the ViewBinding contract with a covariant return type, so callers get the
   * SmartRefreshLayout directly.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, so the root's layout size
   * attributes take effect only once the caller adds the view to a container.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent; parent
    // is still used to build the root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all 40 child lookups succeed and the root cast holds; the first null lookup
   * decides which id the error reports.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // The labeled block lets a failed lookup jump with break straight to the code after the block.
    // The normal path leaves the block only through return, so that code runs only on failure.
    missingId: {
      // Example: if accountSecurity and auth are found but beauty is not, id still holds
      // R.id.beauty when the break runs, and none of the later ids are looked up.
      id = R.id.accountSecurity;
      // findChildViewById returns null instead of throwing when no descendant carries the id,
      // which is what turns an absent view into a break here.
      SuperTextView accountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurity == null) {
        break missingId;
      }

      id = R.id.auth;
      SuperTextView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.beauty;
      SuperTextView beauty = ViewBindings.findChildViewById(rootView, id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.fansNum;
      TextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.fansView;
      LinearLayout fansView = ViewBindings.findChildViewById(rootView, id);
      if (fansView == null) {
        break missingId;
      }

      id = R.id.freeCall;
      SuperTextView freeCall = ViewBindings.findChildViewById(rootView, id);
      if (freeCall == null) {
        break missingId;
      }

      id = R.id.getPoints;
      SuperTextView getPoints = ViewBindings.findChildViewById(rootView, id);
      if (getPoints == null) {
        break missingId;
      }

      id = R.id.guard;
      SuperTextView guard = ViewBindings.findChildViewById(rootView, id);
      if (guard == null) {
        break missingId;
      }

      id = R.id.head;
      QMUIRadiusImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.id;
      // The trailing underscore keeps this local from colliding with the int id that tracks the
      // current lookup.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.levelNum;
      TextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      id = R.id.me;
      SuperTextView me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.meVip;
      LinearLayout meVip = ViewBindings.findChildViewById(rootView, id);
      if (meVip == null) {
        break missingId;
      }

      id = R.id.moments;
      LinearLayout moments = ViewBindings.findChildViewById(rootView, id);
      if (moments == null) {
        break missingId;
      }

      id = R.id.momentsNum;
      TextView momentsNum = ViewBindings.findChildViewById(rootView, id);
      if (momentsNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      SuperTextView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.pointsShop;
      TextView pointsShop = ViewBindings.findChildViewById(rootView, id);
      if (pointsShop == null) {
        break missingId;
      }

      id = R.id.privilege;
      ImageView privilege = ViewBindings.findChildViewById(rootView, id);
      if (privilege == null) {
        break missingId;
      }

      // No id is recorded because this step cannot fail as a lookup. Once the first 21 lookups
      // pass, a root of any other type ends in a ClassCastException here rather than in the
      // missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.service;
      SuperTextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.simpleMarqueeView;
      SimpleMarqueeView simpleMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarqueeView == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.starNum;
      TextView starNum = ViewBindings.findChildViewById(rootView, id);
      if (starNum == null) {
        break missingId;
      }

      id = R.id.starView;
      LinearLayout starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.status;
      // Each typed assignment casts the view it finds, so a view that has the right id but the
      // wrong class throws ClassCastException instead of reaching the missing-id error; status is
      // typed as plain View and accepts any view.
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.user;
      RelativeLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userHome;
      SuperTextView userHome = ViewBindings.findChildViewById(rootView, id);
      if (userHome == null) {
        break missingId;
      }

      id = R.id.videoPrice;
      SuperTextView videoPrice = ViewBindings.findChildViewById(rootView, id);
      if (videoPrice == null) {
        break missingId;
      }

      id = R.id.vip;
      QMUIRadiusImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.visitor;
      LinearLayout visitor = ViewBindings.findChildViewById(rootView, id);
      if (visitor == null) {
        break missingId;
      }

      id = R.id.visitorNum;
      TextView visitorNum = ViewBindings.findChildViewById(rootView, id);
      if (visitorNum == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wechat;
      SuperTextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.youth;
      SuperTextView youth = ViewBindings.findChildViewById(rootView, id);
      if (youth == null) {
        break missingId;
      }

      // The root is cast again and passed alongside refreshLayout, which leaves rootView and
      // refreshLayout referring to one object.
      return new FragmentMeBinding((SmartRefreshLayout) rootView, accountSecurity, auth, beauty,
          fans, fansNum, fansView, freeCall, getPoints, guard, head, id_, level, levelNum, me,
          meVip, moments, momentsNum, name, photo, pointsShop, privilege, refreshLayout, service,
          setting, share, simpleMarqueeView, star, starNum, starView, status, switchBtn, top, user,
          userHome, videoPrice, vip, visitor, visitorNum, wallet, wechat, youth);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string, for example ending in id/beauty in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
