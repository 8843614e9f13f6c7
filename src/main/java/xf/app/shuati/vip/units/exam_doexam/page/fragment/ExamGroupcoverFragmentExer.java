/*
 * Group cover inside an exam: it builds the shared cover layout from the page item's title and
 * desc, and its start button stays hidden.
 */
package xf.app.shuati.vip.units.exam_doexam.page.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xf.app.shuati.vip.units.exer_doexercise.page.ExerCoverFragmentExer;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerParseDoexerciseParentFragment;

/**
 * 考试中的组封面: the group's title and description.
 */
public class ExamGroupcoverFragmentExer extends ExerParseDoexerciseParentFragment {

    public static ExamGroupcoverFragmentExer newInstance(String data) {
        return withData(new ExamGroupcoverFragmentExer(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the practice cover, no start button is set up here, so moving on from this page
        // is left to the pager.
        return ExerCoverFragmentExer.cover(inflater, container, item().getString("title"), item().getString("desc"));
    }
}
