/*
 * Looks up the exam list fragment's expandable list and swipe-refresh layout by id in the given
 * root view and sets them on the fragment; unbind sets them back to null and may run only once per
 * binding.
 */
package xf.app.shuati.vip.units.user_question_set.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xf.app.shuati.vip.R;

public class UserQuestionExamListFragment_ViewBinding implements Unbinder {
  private UserQuestionExamListFragment target;

  @UiThread
  public UserQuestionExamListFragment_ViewBinding(UserQuestionExamListFragment target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is of another
    // type; the quoted field name appears in that error.
    target.elvExer = Utils.findRequiredViewAsType(source, R.id.elv_exer, "field 'elvExer'", ExpandableListView.class);
    target.srlExer = Utils.findRequiredViewAsType(source, R.id.srl_exer, "field 'srlExer'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserQuestionExamListFragment target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvExer = null;
    target.srlExer = null;
  }
}
