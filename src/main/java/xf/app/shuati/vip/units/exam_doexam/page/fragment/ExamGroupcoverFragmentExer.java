package xf.app.shuati.vip.units.exam_doexam.page.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.units.exer_doexercise.page.ExerCoverFragmentExer;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 考试中的组封面: the group's title and description.
 */
public class ExamGroupcoverFragmentExer extends Fragment {

    private static final String ARG_DATA = "data";

    public static ExamGroupcoverFragmentExer newInstance(String data) {
        ExamGroupcoverFragmentExer fragment = new ExamGroupcoverFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JSONObject page = JsonUtil.toJSONObject(getArguments().getString(ARG_DATA)).getJSONArray("uiList").getJSONObject(0);
        return ExerCoverFragmentExer.cover(inflater, container, page.getString("title"), page.getString("desc"));
    }
}
