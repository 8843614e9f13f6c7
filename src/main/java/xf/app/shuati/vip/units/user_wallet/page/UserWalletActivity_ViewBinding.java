/*
 * Binds the views of a UserWalletActivity layout into the activity's fields and routes clicks on
 * six views to the activity's onClick, then undoes all of that in unbind. The constructor looks up
 * each id under a source view, casts it to the field's type and stores it on the target. Views
 * that carry a click handler are also kept in private fields here so that unbind can detach their
 * listeners. Each instance can be unbound only once: a second unbind call throws because target is
 * already null.
 */
package xf.app.shuati.vip.units.user_wallet.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.widgets.StateButton;

public class UserWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private UserWalletActivity target;

  /**
   * This view and the five below are held only so unbind can remove their click listeners after
   * the target's fields are cleared.
   */
  private View llTopbarLeftView;

  private View llTopbarRightView;

  private View btnBalanceView;

  private View btnCodeView;

  private View btnDrawView;

  private View llAreaCouponView;

  @UiThread
  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    // Uses the activity window's decor view as the search root, so every required id must exist
    // somewhere in the activity's view tree or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivTopbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_topbar_left, "field 'ivTopbarLeft'", ImageView.class);
    // The view is fetched as a plain View first so the same instance can be cast for the field and
    // also receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_topbar_Left, "field 'llTopbarLeft' and method 'onClick'");
    target.llTopbarLeft = Utils.castView(view, R.id.ll_topbar_Left, "field 'llTopbarLeft'", LinearLayout.class);
    llTopbarLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click-bound views call the same onClick, so the activity has to tell them apart
        // by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.ivTopbarMiddle = Utils.findRequiredViewAsType(source, R.id.iv_topbar_middle, "field 'ivTopbarMiddle'", ImageView.class);
    target.llMiddleType1 = Utils.findRequiredViewAsType(source, R.id.ll_middle_type1, "field 'llMiddleType1'", LinearLayout.class);
    target.llMiddleType2 = Utils.findRequiredViewAsType(source, R.id.ll_middle_type2, "field 'llMiddleType2'", LinearLayout.class);
    target.flTopbarMiddle = Utils.findRequiredViewAsType(source, R.id.fl_topbar_middle, "field 'flTopbarMiddle'", FrameLayout.class);
    target.ivTopbarRight = Utils.findRequiredViewAsType(source, R.id.iv_topbar_right, "field 'ivTopbarRight'", ImageView.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_topbar_right, "field 'llTopbarRight' and method 'onClick'");
    target.llTopbarRight = Utils.castView(view, R.id.ll_topbar_right, "field 'llTopbarRight'", LinearLayout.class);
    llTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.topbarUnderline = Utils.findRequiredView(source, R.id.topbar_underline, "field 'topbarUnderline'");
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.activityMyWallet = Utils.findRequiredViewAsType(source, R.id.activity_user_wallet, "field 'activityMyWallet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_balance, "field 'btnBalance' and method 'onClick'");
    target.btnBalance = Utils.castView(view, R.id.btn_balance, "field 'btnBalance'", StateButton.class);
    btnBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", StateButton.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draw, "field 'btnDraw' and method 'onClick'");
    target.btnDraw = Utils.castView(view, R.id.btn_draw, "field 'btnDraw'", StateButton.class);
    btnDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.tvLabel4 = Utils.findRequiredViewAsType(source, R.id.tv_label4, "field 'tvLabel4'", TextView.class);
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
    target.tvCouponLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_label, "field 'tvCouponLabel'", TextView.class);
    target.ivArrowR = Utils.findRequiredViewAsType(source, R.id.iv_arrow_r, "field 'ivArrowR'", ImageView.class);
    // Only a listener is attached here; the activity has no field for this view, so unbind clears
    // just the private reference.
    view = Utils.findRequiredView(source, R.id.ll_area_coupon, "method 'onClick'");
    llAreaCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the target's fields are still
    // reachable.
    UserWalletActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before anything else makes a second unbind hit the exception above.
    this.target = null;

    target.ivTopbarLeft = null;
    target.llTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.ivTopbarMiddle = null;
    target.llMiddleType1 = null;
    target.llMiddleType2 = null;
    target.flTopbarMiddle = null;
    target.ivTopbarRight = null;
    target.tvTopbarRight = null;
    target.llTopbarRight = null;
    target.topbarUnderline = null;
    target.barLayout = null;
    target.activityMyWallet = null;
    target.btnBalance = null;
    target.btnCode = null;
    target.btnDraw = null;
    target.tvLabel = null;
    target.tvCurrency = null;
    target.tvMoney = null;
    target.tvLabel2 = null;
    target.tvMoney2 = null;
    target.tvLabel3 = null;
    target.tvMoney3 = null;
    target.tvLabel4 = null;
    target.tvMoney4 = null;
    target.tvCouponLabel = null;
    target.ivArrowR = null;

    // Removing each listener stops these views from holding the anonymous handlers, which
    // reference the activity.
    llTopbarLeftView.setOnClickListener(null);
    llTopbarLeftView = null;
    llTopbarRightView.setOnClickListener(null);
    llTopbarRightView = null;
    btnBalanceView.setOnClickListener(null);
    btnBalanceView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnDrawView.setOnClickListener(null);
    btnDrawView = null;
    llAreaCouponView.setOnClickListener(null);
    llAreaCouponView = null;
  }
}
