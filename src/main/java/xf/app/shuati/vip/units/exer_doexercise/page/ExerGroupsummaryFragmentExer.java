/*
 * Shows the practice summary: a list of groups taken from the host's getGroups. A grid cell click
 * goes to activity.showQuestion with the group row and cell position, and a group's wrong-answer
 * link goes to activity.showParse. The bottom button's label and action depend on the isLast
 * argument. refresh fills the list when the view is built and again each time the page becomes
 * visible, so answers given on other pages show up.
 */
package xf.app.shuati.vip.units.exer_doexercise.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.exer_doexercise.adapter.ExerSummaryAdapter;
import xf.app.shuati.vip.units.exer_doexercise.viewholder.ExerSummaryViewHolder;

/**
 * 练习总结: every group with a numbered cell per question (grey not answered, green right, red
 * wrong); a cell opens its question, a group's wrong-answer link its review. The last summary
 * closes the practice, another goes on to the next page.
 */
public class ExerGroupsummaryFragmentExer extends Fragment {

    private static final String ARG_INDEX = "index";
    /**
     * Set by the creator of the page; it picks both the button text key and whether the button
     * finishes or moves on.
     */
    private static final String ARG_IS_LAST = "isLast";
    /**
     * Null until onCreateView, which is why setUserVisibleHint checks it before refreshing.
     */
    private ExerSummaryAdapter summaryAdapter;

    public static ExerGroupsummaryFragmentExer newInstance(String index, boolean isLast) {
        ExerGroupsummaryFragmentExer fragment = new ExerGroupsummaryFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_INDEX, index);
        args.putBoolean(ARG_IS_LAST, isLast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exer_groupsummary, container, false);
        final ExerDoexerciseActivity activity = (ExerDoexerciseActivity) getActivity();
        final boolean isLast = getArguments().getBoolean(ARG_IS_LAST);
        view.setBackgroundColor(Style.white1);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(ExerDoexerciseActivity.text(activity, "data.summary.title"));
        tvTitle.setTextColor(Style.gray1);
        tvTitle.setTextSize(SkbApp.style.fontsize(36, false));

        RecyclerView rvSummary = (RecyclerView) view.findViewById(R.id.rv_summary);
        rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        summaryAdapter = new ExerSummaryAdapter(activity);
        summaryAdapter.setGridItemOnClickListener(new ExerSummaryViewHolder.GridItemOnClickListener() {
            @Override
            public void gridItemOnClick(AdapterView<?> parent, View view, int position, long id, int adapterPosition) {
                activity.showQuestion(adapterPosition, position);
            }
        });
        summaryAdapter.setWrongParseOnClickListener(new ExerSummaryViewHolder.WrongParseOnClickListener() {
            @Override
            public void wrongParseOnClick(int adapterPosition) {
                // adapterPosition is the row of the group whose wrong-answer link was tapped.
                activity.showParse(adapterPosition);
            }
        });
        rvSummary.setAdapter(summaryAdapter);

        TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        // isLast true uses data.summary.btn_finish, otherwise data.summary.btn_next.
        tvFinish.setText(ExerDoexerciseActivity.text(activity, isLast ? "data.summary.btn_finish" : "data.summary.btn_next"));
        tvFinish.setTextColor(Style.white1);
        tvFinish.setBackgroundColor(Style.themeA1);
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last summary closes the whole practice activity; any other asks the activity
                // for the next page.
                if (isLast) {
                    activity.finish();
                } else {
                    activity.next();
                }
            }
        });
        refresh();
        return view;
    }

    /**
     * The pager builds this page ahead of time, so the states are read again when it is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can send the hint before the view is created; then the adapter is null and the
        // first fill is left to onCreateView.
        if (isVisibleToUser && summaryAdapter != null) {
            refresh();
        }
    }

    private void refresh() {
        // Cleared first so each refresh replaces the groups instead of adding them again.
        summaryAdapter.clear();
        summaryAdapter.addAll(((ExerDoexerciseActivity) getActivity()).getGroups());
    }
}
