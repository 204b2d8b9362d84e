/*
 * Binds the authentication screen's views into AuthenticateActivity fields and routes clicks on
 * its rows to the activity's handler methods, then undoes both in unbind. The constructor does
 * every lookup at once, so the layout must already be set; a required view that is missing or of
 * the wrong type fails there. Click wiring goes through click, which records each view so unbind
 * can later remove its listener. unbind nulls the target and every bound field and may run only
 * once.
 */
package com.net.yuesejiaoyou.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

import java.util.ArrayList;
import java.util.List;

/** The ButterKnife binding of AuthenticateActivity's @BindView fields and @OnClick methods, as the processor writes it. */
public class AuthenticateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as cleared.
   */
  private AuthenticateActivity target;

  /**
   * Views given a click listener, kept only so unbind can remove those listeners.
   */
  private final List<View> clickViews = new ArrayList<>();

  public AuthenticateActivity_ViewBinding(AuthenticateActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticateActivity_ViewBinding(final AuthenticateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.idCard1 = Utils.findRequiredViewAsType(source, R.id.iv_idcard_1, "field 'idCard1'", ImageView.class);
    target.idCard2 = Utils.findRequiredViewAsType(source, R.id.iv_idcard_2, "field 'idCard2'", ImageView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", FrameLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'tvName'", TextView.class);
    click(source, R.id.ll_left, v -> target.leftClick());
    click(source, R.id.back, v -> target.backClick());
    click(source, R.id.ll_nick, v -> target.nickClick());
    click(source, R.id.ll_weixin, v -> target.weixinClick());
    click(source, R.id.ll_phonenum, v -> target.phoneClick());
    click(source, R.id.iv_right, v -> target.addPicture());
    click(source, R.id.iv_video, v -> target.addVideo());
    click(source, R.id.ll_label, v -> target.labelClick());
    click(source, R.id.ll_sign, v -> target.signClick());
    click(source, R.id.ll_sex, v -> target.sexClick());
    click(source, R.id.ll_height, v -> target.heightClick());
    click(source, R.id.ll_weight, v -> target.weightClick());
    click(source, R.id.ll_xingzuo, v -> target.xingzuoClick());
    click(source, R.id.ll_idcard_1, target::idcard1Click);
    click(source, R.id.ll_idcard_2, target::idcard1Click);
  }

  /**
   * DebouncingOnClickListener hands a click to doClick and then briefly ignores further clicks, so
   * quick repeated taps lead to one handler call.
   */
  private void click(View source, int id, View.OnClickListener method) {
    View view = Utils.findRequiredView(source, id, "method");
    clickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        method.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticateActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivRight = null;
    target.ivVideo = null;
    target.idCard1 = null;
    target.idCard2 = null;
    target.submit = null;
    target.llLeft = null;
    target.llRight = null;
    target.tvName = null;

    // Listeners are removed so the views stop holding lambdas that reference the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
