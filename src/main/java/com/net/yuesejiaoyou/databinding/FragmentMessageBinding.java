/*
 * Binds the fragment_message layout to seven required children under a LinearLayout root: an
 * XTabLayout, a ViewPager, an ImageView and four TextViews. Both inflate methods end in bind,
 * which checks the ids in declaration order and returns only when all seven are found. The first
 * id not found is turned into its resource name and thrown as a NullPointerException. Field names
 * follow the layout ids with underscores removed and the next letter upper-cased, so tv_clear
 * becomes tvClear.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.net.yuesejiaoyou.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTabLayout tabs;

  /**
   * Typed ImageView: bind assigns the tv_clear view to an ImageView local, so a view there that is
   * not an ImageView throws ClassCastException.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvKf;

  @NonNull
  public final TextView tvPhb;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvZjf;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull XTabLayout tabs,
      @NonNull ImageView tvClear, @NonNull TextView tvKf, @NonNull TextView tvPhb,
      @NonNull TextView tvRecord, @NonNull TextView tvZjf, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tvClear = tvClear;
    this.tvKf = tvKf;
    this.tvPhb = tvPhb;
    this.tvRecord = tvRecord;
    this.tvZjf = tvZjf;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent; attaching is done below only when asked.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Example: if tabs, tv_clear and tv_kf are found but tv_phb is not, id is R.id.tv_phb at the
    // break, and tv_record, tv_zjf and viewpager are never looked up.
    missingId: {
      id = R.id.tabs;
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tv_phb;
      TextView tvPhb = ViewBindings.findChildViewById(rootView, id);
      if (tvPhb == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_zjf;
      TextView tvZjf = ViewBindings.findChildViewById(rootView, id);
      if (tvZjf == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root throws ClassCastException only after
      // all seven lookups succeed.
      return new FragmentMessageBinding((LinearLayout) rootView, tabs, tvClear, tvKf, tvPhb,
          tvRecord, tvZjf, viewpager);
    }
    // Runs only after a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
