/*
 * Shows the arranged items of the question set named by no in an expandable list. The items are
 * loaded off the main thread through CommonUtil.getQVArrangeList and displayed through a
 * QuestionSetDetailExpandListAdapter that also gets pageData. newInstance stores the four strings
 * as arguments and onCreate reads them back. The root view is inflated once and reused on later
 * onCreateView calls; the first creation starts a load, and pull-to-refresh or refreshList load
 * again into the same adapter. Clicks on a childless group or on a child are passed to the
 * ExerListOnClickListener with that item's no and name, while groups that have children expand as
 * usual.
 */
package xf.app.shuati.vip.units.user_question_set.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.model.QVArrangeBean;
import xf.app.shuati.vip.ui.adapter.QuestionSetDetailExpandListAdapter;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.LogUtil;

/**
 * 练习题列表
 */
public class UserQuestionExerListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    /**
     * Argument keys written by newInstance and read back by onCreate; they must match pairwise.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    private String unitKey;
    private String no;
    private String pageData;
    private String type;

    @BindView(R.id.elv_exer)
    ExpandableListView elvExer;
    @BindView(R.id.srl_exer)
    SwipeRefreshLayout srlExer;
    /**
     * Cached across onCreateView calls, so the list and its adapter survive when the fragment's
     * view is torn down.
     */
    private View view;
    /**
     * Set in onAttach and passed to the adapter as its context.
     */
    private Activity activity;
    /**
     * Null until the first load completes; later loads only swap its data.
     */
    private QuestionSetDetailExpandListAdapter adapter;
    /**
     * May stay null; clicks are then consumed without being reported.
     */
    private ExerListOnClickListener exerListOnClickListener;

    public UserQuestionExerListFragment() {
    }

    public static UserQuestionExerListFragment newInstance(String unitKey, String no, String pageData, String type) {
        UserQuestionExerListFragment fragment = new UserQuestionExerListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, unitKey);
        args.putString(ARG_PARAM2, no);
        args.putString(ARG_PARAM3, pageData);
        args.putString(ARG_PARAM4, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as with the bare constructor, all four strings stay null.
        if (getArguments() != null) {
            unitKey = getArguments().getString(ARG_PARAM1);
            no = getArguments().getString(ARG_PARAM2);
            pageData = getArguments().getString(ARG_PARAM3);
            type = getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 防止删除View 会再次创建
        if (view == null) {
            // Inflated without a parent; the container attaches the returned view.
            view = inflater.inflate(R.layout.fragment_user_course_exer, null);
            ButterKnife.bind(this, view);
            // initView must run after bind because it uses srlExer and elvExer.
            initData();
            initView();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                LogUtil.e("loadingPage已经不为空了: parent: " + view.getParent().getClass().getSimpleName());
            }
            // The cached view must be detached from its old parent, because Android throws when a
            // view that already has a parent is added to another container.
            CommonUtil.removewSelfFromParent(view);
        }
        //返回根布局
        ButterKnife.bind(this, view); //butterKnifeBindView
        return view;
    }

    private void initView() {
        srlExer.setOnRefreshListener(this);
        // Setting the spinner in code does not call the listener, so onRefresh is called directly
        // right after.
        srlExer.setRefreshing(true);
        onRefresh();
        // The load started above finishes later on the main thread, so these listeners are in
        // place before any rows appear.
        elvExer.setOnGroupClickListener(this);
        elvExer.setOnChildClickListener(this);
    }

    private void initData() {

    }

    /**
     * Can be called from outside before the view exists; the list is then loaded once the view
     * is created.
     */
    public void refreshList() {
        if (srlExer != null) {
            srlExer.setRefreshing(true);
            onRefresh();
        }
    }
    @Override
    public void onRefresh() {
        // Loads the list of question set no on an io thread and delivers it on the main thread.
        // onCompleted is never sent and errors are not handled.
        rx.Observable.create(new rx.Observable.OnSubscribe<List<QVArrangeBean>>() {
            @Override
            public void call(final Subscriber<? super List<QVArrangeBean>> subscriber) {
                List<QVArrangeBean> qvArrangeList = CommonUtil.getQVArrangeList(no);
                subscriber.onNext(qvArrangeList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<QVArrangeBean>>() {
            @Override
            public void call(List<QVArrangeBean> qvArrangeBeanList) {
                // Runs on the main thread through observeOn, so touching views here is allowed.
                srlExer.setRefreshing(false);
                // The first result creates the adapter with activity and pageData; later results
                // go through setNewData so the list keeps the same adapter.
                if (adapter == null) {
                    adapter = new QuestionSetDetailExpandListAdapter(activity, qvArrangeBeanList, pageData);
                    elvExer.setAdapter(adapter);
                } else {
                    adapter.setNewData(qvArrangeBeanList);
                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        int childrenCount = adapter.getChildrenCount(groupPosition);
        // Returning false lets ExpandableListView expand or collapse the group as usual.
        if (childrenCount > 0) {
            return false;
        } else {
            QVArrangeBean group = adapter.getGroup(groupPosition);
            if (group != null && exerListOnClickListener != null) {
                exerListOnClickListener.onExerListClick(group.no, group.name);
            }
            // Returning true consumes the click, so a childless group never toggles.
            return true;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        QVArrangeBean.ChildBean child = adapter.getChild(groupPosition, childPosition);
        if (child != null && exerListOnClickListener != null) {
            exerListOnClickListener.onExerListClick(child.no, child.name);
        }
        // The click is always marked handled, whether or not a listener received it.
        return true;
    }

    public void setExerListOnClickListener(ExerListOnClickListener exerListOnClickListener) {
        this.exerListOnClickListener = exerListOnClickListener;
    }

    /**
     * Receives the clicked group's or child's no and name.
     */
    public interface ExerListOnClickListener {
        void onExerListClick(String no, String title);
    }

}
