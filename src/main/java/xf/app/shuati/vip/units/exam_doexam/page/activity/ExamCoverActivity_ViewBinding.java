/*
 * Binds ExamCoverActivity's view fields and click handlers to the views of its layout, and
 * releases them again. The constructor looks up each id under a root view and casts it to the
 * field's type. For five clickable views it installs a debouncing listener that forwards to
 * target.onViewClicked, keeping those views in its own fields. unbind must run only once: it
 * clears the activity's fields and listeners, and a second call throws.
 */
package xf.app.shuati.vip.units.exam_doexam.page.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.widgets.TableView;
import xf.app.shuati.vip.widgets.switchbutton.SwitchButton;

public class ExamCoverActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks bindings that were already cleared.
     */
    private ExamCoverActivity target;

    /**
     * Kept only so unbind can remove their listeners; the left top-bar view has no activity field
     * at all.
     */
    private View leftBottomView;
    private View rightBottomView;
    private View nextExamView;
    private View llTopbarRightView;
    private View topbarLeftView;

    @UiThread
    public ExamCoverActivity_ViewBinding(ExamCoverActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set, or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamCoverActivity_ViewBinding(final ExamCoverActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the description string in its
        // message, so each bound field is non-null once construction finishes.
        view = Utils.findRequiredView(source, R.id.tv_left_bottom, "field 'tvLeftBottom' and method 'onViewClicked'");
        target.tvLeftBottom = Utils.castView(view, R.id.tv_left_bottom, "field 'tvLeftBottom'", TextView.class);
        leftBottomView = view;
        // The debouncing listener ignores a click that arrives while a previous one is still
        // pending, so a quick double tap reaches onViewClicked once. It passes the clicked view so
        // the one shared handler can tell the five views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_bottom, "field 'tvRightBottom' and method 'onViewClicked'");
        target.tvRightBottom = Utils.castView(view, R.id.tv_right_bottom, "field 'tvRightBottom'", TextView.class);
        rightBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTopbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_topbar_left, "field 'ivTopbarLeft'", ImageView.class);
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        // Looked up without a cast, so topbarUnderline accepts any View type in the layout.
        target.topbarUnderline = Utils.findRequiredView(source, R.id.topbar_underline, "field 'topbarUnderline'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
        target.tableView = Utils.findRequiredViewAsType(source, R.id.table, "field 'tableView'", TableView.class);
        target.ivBlock = Utils.findRequiredViewAsType(source, R.id.iv_block, "field 'ivBlock'", ImageView.class);
        target.tvBlockLabel = Utils.findRequiredViewAsType(source, R.id.tv_block_label, "field 'tvBlockLabel'", TextView.class);
        target.tvBlockDesc = Utils.findRequiredViewAsType(source, R.id.tv_block_desc, "field 'tvBlockDesc'", TextView.class);
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
        target.llBlock = Utils.findRequiredViewAsType(source, R.id.ll_block, "field 'llBlock'", LinearLayout.class);
        target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
        target.tvExplainContent = Utils.findRequiredViewAsType(source, R.id.tv_explain_content, "field 'tvExplainContent'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        target.tvCanyuNum = Utils.findRequiredViewAsType(source, R.id.tv_canyu_num, "field 'tvCanyuNum'", TextView.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
        target.llSchedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'llSchedule'", LinearLayout.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next_exam, "field 'tvNextExam' and method 'onViewClicked'");
        target.tvNextExam = Utils.castView(view, R.id.tv_next_exam, "field 'tvNextExam'", TextView.class);
        nextExamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTopbarRight = Utils.findRequiredViewAsType(source, R.id.iv_topbar_right, "field 'ivTopbarRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_topbar_right, "field 'llTopbarRight' and method 'onViewClicked'");
        target.llTopbarRight = Utils.castView(view, R.id.ll_topbar_right, "field 'llTopbarRight'", LinearLayout.class);
        llTopbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its click; no activity field receives this view, which is why its
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_topbar_Left, "method 'onViewClicked'");
        topbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamCoverActivity target = this.target;
        // The first call nulls target, so a repeated unbind throws here instead of touching fields
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field leaves the activity holding no view references after unbind.
        target.tvLeftBottom = null;
        target.tvRightBottom = null;
        target.ivTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.topbarUnderline = null;
        target.tvContent = null;
        target.tvExamTime = null;
        target.tableView = null;
        target.ivBlock = null;
        target.tvBlockLabel = null;
        target.tvBlockDesc = null;
        target.switchBtn = null;
        target.llBlock = null;
        target.tvExplainTitle = null;
        target.tvExplainContent = null;
        target.tvLastTime = null;
        target.tvCanyuNum = null;
        target.tvSchedule = null;
        target.tvUseTime = null;
        target.llSchedule = null;
        target.rlProgress = null;
        target.tvNextExam = null;
        target.ivTopbarRight = null;
        target.llTopbarRight = null;

        // Listeners are removed before the references are dropped, since each one captures target
        // and would otherwise still call onViewClicked after unbind.
        leftBottomView.setOnClickListener(null);
        leftBottomView = null;
        rightBottomView.setOnClickListener(null);
        rightBottomView = null;
        nextExamView.setOnClickListener(null);
        nextExamView = null;
        llTopbarRightView.setOnClickListener(null);
        llTopbarRightView = null;
        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;
    }
}
