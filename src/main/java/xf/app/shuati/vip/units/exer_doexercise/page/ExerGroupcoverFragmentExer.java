/*
 * Shows a group's cover page: the host activity's page data at the index argument supplies "title"
 * and "desc", and ExerCoverFragmentExer.cover builds the view from them.
 */
package xf.app.shuati.vip.units.exer_doexercise.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

/**
 * 组封面: the title and description of the group of questions that follows.
 */
public class ExerGroupcoverFragmentExer extends Fragment {

    private static final String ARG_INDEX = "index";

    public static ExerGroupcoverFragmentExer newInstance(String index) {
        ExerGroupcoverFragmentExer fragment = new ExerGroupcoverFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExerDoexerciseActivity activity = (ExerDoexerciseActivity) getActivity();
        // The index argument is a numeric string parsed here; the host must be
        // ExerDoexerciseActivity or the cast throws.
        JSONObject page = activity.getPageData(Integer.parseInt(getArguments().getString(ARG_INDEX)));
        return ExerCoverFragmentExer.cover(inflater, container, page.getString("title"), page.getString("desc"));
    }
}
