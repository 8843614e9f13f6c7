/*
 * Binds the registration screen's layout views into fields of the activity and sends taps on ten
 * of them to the activity's single onClick method. The constructor looks up each view by its
 * resource id under the source view and casts it to the field's type. For each clickable view it
 * also keeps its own reference, so its listener can be removed later. unbind clears the target
 * first, then nulls every activity field, then detaches the ten listeners. The binding is built
 * once and unbound once; a second unbind throws.
 */
package xf.app.shuati.vip.units.user_reg.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.widgets.StateButton;
import xf.app.shuati.vip.widgets.edittext.MaterialEditText;

public class UserRegActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, and that null is what
   * marks the bindings as already cleared.
   */
  private UserRegActivity target;

  /**
   * Untyped references to the clickable views, held apart from the activity's typed fields so
   * unbind can still remove their listeners after those fields have been nulled.
   */
  private View llTopbarLeftView;
  private View nickClearView;
  private View phoneClearView;
  private View authcodeClearView;
  private View btnResendView;
  private View passwordClearView;
  private View logingView;
  private View btnAgreementView;
  private View ivCheckView;
  private View tvCheckView;

  /**
   * Uses the window's decor view as the search root, so every id bound below must exist somewhere
   * in the activity's full view hierarchy, which means setContentView has to run first.
   */
  @UiThread
  public UserRegActivity_ViewBinding(UserRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the hierarchy, and the casting variants also
   * throw if the view is of another type; the quoted description names the field and method in
   * that error. A layout change that drops or retypes one of these views therefore fails here at
   * binding time rather than later at first use.
   */
  @UiThread
  public UserRegActivity_ViewBinding(final UserRegActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: found untyped, cast into the activity
    // field, saved for unbind, then given its listener.
    View view;
    target.ivTopbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_topbar_left, "field 'ivTopbarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_topbar_Left, "field 'llTopbarLeft' and method 'onClick'");
    target.llTopbarLeft = Utils.castView(view, R.id.ll_topbar_Left, "field 'llTopbarLeft'", LinearLayout.class);
    llTopbarLeftView = view;
    // The debouncing listener from ButterKnife suppresses rapid repeat taps before forwarding the
    // view. Every clickable view forwards to the same target.onClick, so that method must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.ivTopbarMiddle = Utils.findRequiredViewAsType(source, R.id.iv_topbar_middle, "field 'ivTopbarMiddle'", ImageView.class);
    target.llMiddleType1 = Utils.findRequiredViewAsType(source, R.id.ll_middle_type1, "field 'llMiddleType1'", LinearLayout.class);
    target.stlMiddle = Utils.findRequiredViewAsType(source, R.id.stl_middle, "field 'stlMiddle'", SmartTabLayout.class);
    target.llMiddleType2 = Utils.findRequiredViewAsType(source, R.id.ll_middle_type2, "field 'llMiddleType2'", LinearLayout.class);
    target.flTopbarMiddle = Utils.findRequiredViewAsType(source, R.id.fl_topbar_middle, "field 'flTopbarMiddle'", FrameLayout.class);
    target.ivTopbarRight = Utils.findRequiredViewAsType(source, R.id.iv_topbar_right, "field 'ivTopbarRight'", ImageView.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    target.llTopbarRight = Utils.findRequiredViewAsType(source, R.id.ll_topbar_right, "field 'llTopbarRight'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.topbarUnderline = Utils.findRequiredView(source, R.id.topbar_underline, "field 'topbarUnderline'");
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.nick_clear, "field 'nickClear' and method 'onClick'");
    target.nickClear = Utils.castView(view, R.id.nick_clear, "field 'nickClear'", Button.class);
    nickClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.phone_clear, "field 'phoneClear' and method 'onClick'");
    target.phoneClear = Utils.castView(view, R.id.phone_clear, "field 'phoneClear'", Button.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAuthcode = Utils.findRequiredViewAsType(source, R.id.et_authcode, "field 'etAuthcode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.authcode_clear, "field 'authcodeClear' and method 'onClick'");
    target.authcodeClear = Utils.castView(view, R.id.authcode_clear, "field 'authcodeClear'", Button.class);
    authcodeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the resend button and loging are bound as StateButton, so the cast fails if the layout
    // declares them as another widget.
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btnResend' and method 'onClick'");
    target.btnResend = Utils.castView(view, R.id.btn_resend, "field 'btnResend'", StateButton.class);
    btnResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.password_clear, "field 'passwordClear' and method 'onClick'");
    target.passwordClear = Utils.castView(view, R.id.password_clear, "field 'passwordClear'", Button.class);
    passwordClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loging, "field 'loging' and method 'onClick'");
    target.loging = Utils.castView(view, R.id.loging, "field 'loging'", StateButton.class);
    logingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A TextView and two check views also get click handling; their taps reach onClick in the same
    // way as the buttons.
    view = Utils.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'onClick'");
    target.btnAgreement = Utils.castView(view, R.id.btn_agreement, "field 'btnAgreement'", TextView.class);
    btnAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so the activity's fields and
   * these listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserRegActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at once; the rest of the method works through the local copy, so this binding
    // already reports itself unbound while the fields are being reset.
    this.target = null;

    // Nulls every bound field so the activity stops holding views once the binding is released.
    target.ivTopbarLeft = null;
    target.llTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.ivTopbarMiddle = null;
    target.llMiddleType1 = null;
    target.stlMiddle = null;
    target.llMiddleType2 = null;
    target.flTopbarMiddle = null;
    target.ivTopbarRight = null;
    target.tvTopbarRight = null;
    target.llTopbarRight = null;
    target.topbarUnderline = null;
    target.barLayout = null;
    target.tvTitle = null;
    target.etNick = null;
    target.nickClear = null;
    target.etPhone = null;
    target.phoneClear = null;
    target.etAuthcode = null;
    target.authcodeClear = null;
    target.btnResend = null;
    target.etPassword = null;
    target.passwordClear = null;
    target.loging = null;
    target.btnAgreement = null;
    target.ivCheck = null;
    target.tvCheck = null;

    // Each anonymous listener captures the activity; removing it from the view ensures the views
    // no longer keep the activity reachable.
    llTopbarLeftView.setOnClickListener(null);
    llTopbarLeftView = null;
    nickClearView.setOnClickListener(null);
    nickClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    authcodeClearView.setOnClickListener(null);
    authcodeClearView = null;
    btnResendView.setOnClickListener(null);
    btnResendView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    logingView.setOnClickListener(null);
    logingView = null;
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
