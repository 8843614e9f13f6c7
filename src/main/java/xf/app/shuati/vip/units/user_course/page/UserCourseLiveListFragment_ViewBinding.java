/*
 * Binds the course detail live list fragment's ervLive field to the EasyRecyclerView with id
 * erv_live in the given root, and clears that field and the stored target on unbind.
 */
package xf.app.shuati.vip.units.user_course.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;

import xf.app.shuati.vip.R;

public class UserCourseLiveListFragment_ViewBinding implements Unbinder {
  private UserCourseLiveListFragment target;

  @UiThread
  public UserCourseLiveListFragment_ViewBinding(UserCourseLiveListFragment target, View source) {
    this.target = target;

    // Fails if erv_live is missing or is not an EasyRecyclerView.
    target.ervLive = Utils.findRequiredViewAsType(source, R.id.erv_live, "field 'ervLive'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCourseLiveListFragment target = this.target;
    // Clearing target on the first unbind makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ervLive = null;
  }
}
