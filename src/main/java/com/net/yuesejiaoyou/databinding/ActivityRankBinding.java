/*
 * Binds the rank screen's inflated layout to typed fields, so callers reach each child view
 * without repeated lookups. Callers get an instance from either inflate method or from bind on a
 * view that is already inflated, and both inflate paths end in bind. Bind looks up every required
 * child by resource id and passes all of them with the root to the private constructor. Every
 * field is final, so an instance reflects the hierarchy it was built from and does not follow
 * later changes to it. If any required child is absent, no instance is made and a
 * NullPointerException names the first missing id.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.net.yuesejiaoyou.R;

/**
 * Because this implements ViewBinding, getRoot returns the top-level FrameLayout, which a screen
 * can hand to setContentView or add to a container.
 */
public final class ActivityRankBinding implements ViewBinding {
  /**
   * Bind casts the root it is given to FrameLayout, so binding a hierarchy whose root is some
   * other view type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btBack;

  /**
   * ivHead1 to ivHead3 hold the views with ids iv_head_1 to iv_head_3, and the tvCount, tvId and
   * tvName fields follow the same numeric suffix as their ids.
   */
  @NonNull
  public final RoundedImageView ivHead1;

  @NonNull
  public final RoundedImageView ivHead2;

  @NonNull
  public final RoundedImageView ivHead3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvId1;

  @NonNull
  public final TextView tvId2;

  @NonNull
  public final TextView tvId3;

  @NonNull
  public final TextView tvMeili;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTuhao;

  /**
   * Only bind calls this constructor, and only after all 23 child lookups returned non-null, so
   * none of the public fields is ever null.
   */
  private ActivityRankBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView btBack, @NonNull RoundedImageView ivHead1,
      @NonNull RoundedImageView ivHead2, @NonNull RoundedImageView ivHead3,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvAll,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCount3,
      @NonNull TextView tvDay, @NonNull TextView tvHot, @NonNull TextView tvId1,
      @NonNull TextView tvId2, @NonNull TextView tvId3, @NonNull TextView tvMeili,
      @NonNull TextView tvMonth, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3, @NonNull TextView tvScore, @NonNull TextView tvTuhao) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btBack = btBack;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAll = tvAll;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvDay = tvDay;
    this.tvHot = tvHot;
    this.tvId1 = tvId1;
    this.tvId2 = tvId2;
    this.tvId3 = tvId3;
    this.tvMeili = tvMeili;
    this.tvMonth = tvMonth;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvScore = tvScore;
    this.tvTuhao = tvTuhao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view on every call, the one passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so LayoutInflater never attaches the view itself and uses
    // parent only to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    // Attaching is done here instead, which means attachToParent set to true requires a non-null
    // parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, so the same lookups and the same
    // missing-view failure apply in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if appbar and bt_back are found but iv_head_1 is not, the block exits
    // with id equal to R.id.iv_head_1 and the remaining lookups are skipped.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView and returns null when no view there
      // has the id. That null result is what each check below turns into a break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.iv_head_1;
      RoundedImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.iv_head_2;
      RoundedImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.iv_head_3;
      RoundedImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_count_1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count_2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count_3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_id_1;
      TextView tvId1 = ViewBindings.findChildViewById(rootView, id);
      if (tvId1 == null) {
        break missingId;
      }

      id = R.id.tv_id_2;
      TextView tvId2 = ViewBindings.findChildViewById(rootView, id);
      if (tvId2 == null) {
        break missingId;
      }

      id = R.id.tv_id_3;
      TextView tvId3 = ViewBindings.findChildViewById(rootView, id);
      if (tvId3 == null) {
        break missingId;
      }

      id = R.id.tv_meili;
      TextView tvMeili = ViewBindings.findChildViewById(rootView, id);
      if (tvMeili == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_tuhao;
      TextView tvTuhao = ViewBindings.findChildViewById(rootView, id);
      if (tvTuhao == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order, since many parameters share the TextView type and a swap would still
      // compile.
      return new ActivityRankBinding((FrameLayout) rootView, appbar, btBack, ivHead1, ivHead2,
          ivHead3, recyclerView, toolbar, tvAll, tvCount1, tvCount2, tvCount3, tvDay, tvHot, tvId1,
          tvId2, tvId3, tvMeili, tvMonth, tvName1, tvName2, tvName3, tvScore, tvTuhao);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than building an instance with a null field, keeps the non-null
    // guarantee that callers of the public fields depend on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
