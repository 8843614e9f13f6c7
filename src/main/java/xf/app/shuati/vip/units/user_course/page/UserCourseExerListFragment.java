/*
 * Shows a question bank's chapters and sections in a pull-to-refresh expandable list, and runs a
 * page command for the row that is tapped. withArgs stores the arguments and onCreate reads them
 * back. onCreateView builds the view once and loads the rows through loadList. A tap goes through
 * open to run, which writes the row's no into the command parameter taken from the page data. The
 * exam list overrides only loadList and open.
 */
package xf.app.shuati.vip.units.user_course.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.model.QVArrangeBean;
import xf.app.shuati.vip.ui.adapter.QuestionSetDetailExpandListAdapter;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 课程的练习题列表：题库的章节，点一章（或节）开始练习。
 */
public class UserCourseExerListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    /**
     * Bundle keys for the unit key, the question bank no and the page data, written by withArgs
     * and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    // public: the exam lists of both units extend this page and their bindings fill these
    @BindView(R.id.elv_exer)
    public ExpandableListView elvExer;
    @BindView(R.id.srl_exer)
    public SwipeRefreshLayout srlExer;
    protected String unitKey;
    protected String no; // 题库 no
    protected String pageData;
    /**
     * Kept after the first onCreateView, so later calls return the same view with its bindings and
     * adapter instead of inflating it again.
     */
    private View view;
    private QuestionSetDetailExpandListAdapter adapter;

    public static UserCourseExerListFragment newInstance(String unitKey, String no, String pageData) {
        return withArgs(new UserCourseExerListFragment(), unitKey, no, pageData);
    }

    /**
     * Generic, so each subclass's newInstance gets its own type back while sharing the same
     * argument layout.
     */
    protected static <T extends UserCourseExerListFragment> T withArgs(T fragment, String unitKey, String no, String pageData) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, unitKey);
        args.putString(ARG_PARAM2, no);
        args.putString(ARG_PARAM3, pageData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unitKey = getArguments().getString(ARG_PARAM1);
            no = getArguments().getString(ARG_PARAM2);
            pageData = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_user_course_exer, null);
            ButterKnife.bind(this, view);
            srlExer.setOnRefreshListener(this);
            elvExer.setOnGroupClickListener(this);
            elvExer.setOnChildClickListener(this);
            onRefresh();
        } else {
            // The reused view may still sit in its former container, and a view that has a parent
            // cannot be added to another one.
            CommonUtil.removewSelfFromParent(view);
        }
        return view;
    }

    /**
     * The rows of the list.
     */
    protected List<QVArrangeBean> loadList() {
        return CommonUtil.getQVArrangeList(no);
    }

    @Override
    public void onRefresh() {
        List<QVArrangeBean> list = loadList();
        // The adapter is created on the first load and afterwards only given new rows; the refresh
        // spinner is turned off in both cases.
        if (adapter == null) {
            adapter = new QuestionSetDetailExpandListAdapter(getActivity(), list, pageData);
            elvExer.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
        }
        srlExer.setRefreshing(false);
    }

    /**
     * Opens the row: the page's practice command for that chapter.
     */
    protected void open(String no) {
        run("area_right.btn_doexercise.cmd_click", "qvid", no);
    }

    /**
     * Runs the command at path of the page data with the row's no at constructParam.key.
     */
    protected void run(String path, String key, String no) {
        JSONObject pageDataJsonObj = JsonUtil.toJSONObject(pageData);
        // The parameter no is the row's no and hides the question bank field. Example: on the
        // practice path, the param gets options.constructParam.qvid set to the row's no, and the
        // updated param is run with the cmdType read from the same path.
        String param = Pdu.dp.updateNode(JsonUtil.getJsonData(pageDataJsonObj, path + ".param"), "options.constructParam." + key, no);
        Pdu.cmd.run(getActivity(), JsonUtil.getJsonData(pageDataJsonObj, path + ".cmdType"), param);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // A group with children returns false, so the list expands or collapses it as usual; a
        // group without children is a row of its own and is opened directly.
        if (adapter.getChildrenCount(groupPosition) > 0) {
            return false;
        }
        open(adapter.getGroup(groupPosition).no);
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        open(adapter.getChild(groupPosition, childPosition).no);
        return true;
    }
}
