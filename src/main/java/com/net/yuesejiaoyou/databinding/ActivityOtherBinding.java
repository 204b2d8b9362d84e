/*
 * Collects the four views of R.layout.activity_other into one immutable object. inflate builds the
 * layout and calls bind. bind finds bt_back, queren, shoujihao and wenben under the root in that
 * order and passes them to the constructor. Any absent id raises a NullPointerException naming it,
 * so callers get either a complete binding or an exception, never a partly filled one.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView queren;

  @NonNull
  public final EditText shoujihao;

  /**
   * Two fields share the type EditText. They are matched to the layout only by id, so swapping
   * their ids in the lookups or their positions in the constructor call would still compile.
   */
  @NonNull
  public final EditText wenben;

  private ActivityOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView queren, @NonNull EditText shoujihao, @NonNull EditText wenben) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.queren = queren;
    this.shoujihao = shoujihao;
    this.wenben = wenben;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and asks for no attachment, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The lookups run in the same order as the fields. Because the first failure breaks out, later
    // ids are not searched once one is missing.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.queren;
      TextView queren = ViewBindings.findChildViewById(rootView, id);
      if (queren == null) {
        break missingId;
      }

      id = R.id.shoujihao;
      EditText shoujihao = ViewBindings.findChildViewById(rootView, id);
      if (shoujihao == null) {
        break missingId;
      }

      id = R.id.wenben;
      EditText wenben = ViewBindings.findChildViewById(rootView, id);
      if (wenben == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Each EditText must line up
      // with its own id, because the types alone cannot catch a mix-up.
      return new ActivityOtherBinding((LinearLayout) rootView, btBack, queren, shoujihao, wenben);
    }
    // The name comes from the root's resources, so it resolves the id of whichever lookup set id
    // last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
