package xf.app.shuati.vip.units.exam_doexam.page.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xf.app.shuati.vip.units.exam_doexam.model.ExamGroupBean;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerCoverFragmentExer;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseActivity;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 解析中的组封面: the group's label and the points gained of its total (defen / zongfen).
 */
public class ExamParseGroupcoverFragmentExer extends Fragment {

    private static final String ARG_DATA = "data";

    public static ExamParseGroupcoverFragmentExer newInstance(String data) {
        ExamParseGroupcoverFragmentExer fragment = new ExamParseGroupcoverFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExamGroupBean group = JsonUtil.toJSONObject(getArguments().getString(ARG_DATA)).getJSONArray("uiList")
                .getJSONObject(0).toJavaObject(ExamGroupBean.class);
        String score = ExerDoexerciseActivity.text(getActivity(), "data.question.text_score") + group.defen + " / " + group.zongfen;
        return ExerCoverFragmentExer.cover(inflater, container, group.label, score);
    }
}
