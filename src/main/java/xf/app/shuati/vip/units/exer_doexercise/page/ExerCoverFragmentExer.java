/*
 * Shows the practice cover page and supplies the static cover builder that the exam group covers
 * also use. newInstance stores the page index as a string argument. onCreateView reads that page's
 * first uiList entry from the host ExerDoexerciseActivity, builds the view through cover, then
 * shows a start button that moves the pager on by one page.
 */
package xf.app.shuati.vip.units.exer_doexercise.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;

/**
 * 练习封面: the chapter's title and question count, and a button to the first page.
 */
public class ExerCoverFragmentExer extends Fragment {

    private static final String ARG_INDEX = "index";

    /**
     * The index is kept in the arguments rather than a field, so it is still there when the system
     * re-creates the fragment.
     */
    public static ExerCoverFragmentExer newInstance(String index) {
        ExerCoverFragmentExer fragment = new ExerCoverFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be an ExerDoexerciseActivity; the cast throws otherwise.
        final ExerDoexerciseActivity activity = (ExerDoexerciseActivity) getActivity();
        // The index string is parsed back to an int, e.g. "0" reads the first uiList entry of page
        // 0.
        JSONObject page = activity.getPageData(Integer.parseInt(getArguments().getString(ARG_INDEX)));
        View view = cover(inflater, container, page.getString("title"), page.getString("desc"));
        TextView tvStart = (TextView) view.findViewById(R.id.tv_start);
        // cover does not touch tv_start, so the practice cover makes it visible here.
        tvStart.setVisibility(View.VISIBLE);
        tvStart.setText(ExerDoexerciseActivity.text(activity, "data.cover.btn_start"));
        tvStart.setTextColor(Style.white1);
        tvStart.setBackgroundColor(Style.themeA1);
        // The listener captures the final activity; next() moves to the page after the cover.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.next();
            }
        });
        return view;
    }

    /**
     * A cover page (fragment_exer_cover) with its title and description; its button stays hidden.
     */
    public static View cover(LayoutInflater inflater, ViewGroup container, String title, String desc) {
        // attachToRoot is false because callers return this view from onCreateView and the
        // container adds it.
        View view = inflater.inflate(R.layout.fragment_exer_cover, container, false);
        view.setBackgroundColor(Style.white1);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        tvTitle.setText(title);
        tvTitle.setTextColor(Style.gray1);
        tvTitle.setTextSize(SkbApp.style.fontsize(40, false));
        tvDesc.setText(desc);
        tvDesc.setTextColor(Style.gray2);
        tvDesc.setTextSize(SkbApp.style.fontsize(28, false));
        return view;
    }
}
