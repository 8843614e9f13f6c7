/*
 * Binds UserSubjectSecondActivity's top-bar fields and its two list fields to views by id, and
 * unbind nulls them again. Each lookup throws if a view is missing or has the wrong type. No click
 * listeners are set here, so the activity wires its own. A second unbind throws
 * IllegalStateException.
 */
package xf.app.shuati.vip.units.user_subject.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xf.app.shuati.vip.R;

public class UserSubjectSecondActivity_ViewBinding implements Unbinder {
  private UserSubjectSecondActivity target;

  @UiThread
  public UserSubjectSecondActivity_ViewBinding(UserSubjectSecondActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSubjectSecondActivity_ViewBinding(UserSubjectSecondActivity target, View source) {
    this.target = target;

    target.ivTopbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_topbar_left, "field 'ivTopbarLeft'", ImageView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.topbarUnderline = Utils.findRequiredView(source, R.id.topbar_underline, "field 'topbarUnderline'");
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lvLeft, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lvRight, "field 'lvRight'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSubjectSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.topbarUnderline = null;
    target.lvLeft = null;
    target.lvRight = null;
  }
}
