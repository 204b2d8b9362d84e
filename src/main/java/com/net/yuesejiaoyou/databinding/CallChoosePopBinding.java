/*
 * Binds the call_choose_pop layout, exposing a ShapeButton, a QMUIRoundButton and a TextView as
 * typed fields under a LinearLayout root. Either inflate overload funnels through bind. bind finds
 * free_call, money_call and title in order and builds the binding only if all three exist.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class CallChoosePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton freeCall;

  @NonNull
  public final QMUIRoundButton moneyCall;

  @NonNull
  public final TextView title;

  private CallChoosePopBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton freeCall,
      @NonNull QMUIRoundButton moneyCall, @NonNull TextView title) {
    this.rootView = rootView;
    this.freeCall = freeCall;
    this.moneyCall = moneyCall;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallChoosePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView is called on null and throws a
   * NullPointerException, so pass a parent whenever attaching.
   */
  @NonNull
  public static CallChoosePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. With true it would return
    // the parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.call_choose_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallChoosePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.free_call;
      ShapeButton freeCall = ViewBindings.findChildViewById(rootView, id);
      if (freeCall == null) {
        break missingId;
      }

      id = R.id.money_call;
      QMUIRoundButton moneyCall = ViewBindings.findChildViewById(rootView, id);
      if (moneyCall == null) {
        break missingId;
      }

      // title is looked up last, so its absence is reported only once both buttons were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CallChoosePopBinding((LinearLayout) rootView, freeCall, moneyCall, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
