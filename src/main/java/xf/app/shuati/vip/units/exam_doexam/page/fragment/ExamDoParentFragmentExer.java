/*
 * Exam question page: it inflates the shared question layout and fills it with this page's item
 * through the practice page's static showQuestion, passing null as the third argument.
 */
package xf.app.shuati.vip.units.exam_doexam.page.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseParentFragmentExer;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerParseDoexerciseParentFragment;

/**
 * 考试做题页: the stem and options, with no answer shown before the paper is handed in.
 */
public class ExamDoParentFragmentExer extends ExerParseDoexerciseParentFragment {

    public static ExamDoParentFragmentExer newInstance(String data) {
        return withData(new ExamDoParentFragmentExer(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is returned from onCreateView and the container
        // adds it.
        View view = inflater.inflate(R.layout.fragment_exer_question, container, false);
        ExerDoexerciseParentFragmentExer.showQuestion(view, item(), null);
        return view;
    }
}
