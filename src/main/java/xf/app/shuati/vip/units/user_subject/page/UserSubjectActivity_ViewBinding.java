/*
 * Binds UserSubjectActivity's view fields to views in its layout, looked up by id, and routes
 * clicks on four containers to the activity's onClick. Each lookup fails fast if a view is missing
 * or has the wrong type. The four clickable views are kept so their listeners can be removed
 * later. unbind then nulls every field and detaches those listeners, and it may run only once: a
 * second call throws.
 */
package xf.app.shuati.vip.units.user_subject.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class UserSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserSubjectActivity target;

  /**
   * Kept only so unbind can detach the click listener from the top bar's left container; the other
   * three view fields below serve the same purpose for their views.
   */
  private View view2131755393;

  private View view2131756195;

  private View view2131755618;

  private View view2131755630;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public UserSubjectActivity_ViewBinding(UserSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if source has no view with that id or the view is of another type,
   * so the layout and the field types must match.
   */
  @UiThread
  public UserSubjectActivity_ViewBinding(final UserSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_topbar_left, "field 'ivTopbarLeft'", ImageView.class);
    // One view serves as both the field and the click source, so the error message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.ll_topbar_Left, "field 'llTopbarLeft' and method 'onClick'");
    target.llTopbarLeft = Utils.castView(view, R.id.ll_topbar_Left, "field 'llTopbarLeft'", LinearLayout.class);
    view2131755393 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly, so
    // a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_topbar_middle, "field 'flTopbarMiddle' and method 'onClick'");
    target.flTopbarMiddle = Utils.castView(view, R.id.fl_topbar_middle, "field 'flTopbarMiddle'", FrameLayout.class);
    view2131756195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTopbarRight = Utils.findRequiredViewAsType(source, R.id.iv_topbar_right, "field 'ivTopbarRight'", ImageView.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_topbar_right, "field 'llTopbarRight' and method 'onClick'");
    target.llTopbarRight = Utils.castView(view, R.id.ll_topbar_right, "field 'llTopbarRight'", LinearLayout.class);
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain View fields need no cast, so findRequiredView is enough here.
    target.topbarUnderline = Utils.findRequiredView(source, R.id.topbar_underline, "field 'topbarUnderline'");
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", RelativeLayout.class);
    target.activityUserSubject = Utils.findRequiredViewAsType(source, R.id.activity_user_subject, "field 'activityUserSubject'", LinearLayout.class);
    target.rvSubjectExtand = Utils.findRequiredViewAsType(source, R.id.rv_subject_extand, "field 'rvSubjectExtand'", RecyclerView.class);
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rvSubject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject_bottom, "field 'llSubjectBottom' and method 'onClick'");
    target.llSubjectBottom = Utils.castView(view, R.id.ll_subject_bottom, "field 'llSubjectBottom'", LinearLayout.class);
    view2131755630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPlace = Utils.findRequiredViewAsType(source, R.id.iv_place, "field 'ivPlace'", ImageView.class);
    target.underline = Utils.findRequiredView(source, R.id.underline, "field 'underline'");
    target.llBottomArea = Utils.findRequiredViewAsType(source, R.id.ll_bottom_area, "field 'llBottomArea'", LinearLayout.class);
    target.tvDataNull = Utils.findRequiredViewAsType(source, R.id.tv_data_null, "field 'tvDataNull'", TextView.class);
  }

  /**
   * After this runs, every bound field of the activity is null and the four listeners are removed,
   * so any later use of those fields throws NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind throws IllegalStateException instead of clearing
    // the fields twice.
    this.target = null;

    target.ivTopbarLeft = null;
    target.llTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.flTopbarMiddle = null;
    target.ivTopbarRight = null;
    target.tvTopbarRight = null;
    target.llTopbarRight = null;
    target.topbarUnderline = null;
    target.barLayout = null;
    target.activityUserSubject = null;
    target.rvSubjectExtand = null;
    target.rvSubject = null;
    target.llSubjectBottom = null;
    target.ivPlace = null;
    target.underline = null;
    target.llBottomArea = null;
    target.tvDataNull = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    view2131755393.setOnClickListener(null);
    view2131755393 = null;
    view2131756195.setOnClickListener(null);
    view2131756195 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
  }
}
