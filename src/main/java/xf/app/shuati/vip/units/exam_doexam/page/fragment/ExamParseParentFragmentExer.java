package xf.app.shuati.vip.units.exam_doexam.page.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xf.app.shuati.vip.units.exer_doexercise.page.ExerParseDoexerciseParentFragment;

/**
 * 考试解析页: the question with the user's answer against the right one, and the analysis.
 */
public class ExamParseParentFragmentExer extends Fragment {

    private static final String ARG_DATA = "data";

    public static ExamParseParentFragmentExer newInstance(String data) {
        ExamParseParentFragmentExer fragment = new ExamParseParentFragmentExer();
        Bundle args = new Bundle();
        args.putString(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ExerParseDoexerciseParentFragment.parse(getActivity(), inflater, container, getArguments().getString(ARG_DATA));
    }
}
