/*
 * Group cover in the review of an exam. The page item is mapped to ExamGroupBean and shown through
 * the shared cover layout, with the group's label as the title and a score line as the
 * description.
 */
package xf.app.shuati.vip.units.exam_doexam.page.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import xf.app.shuati.vip.units.exam_doexam.model.ExamGroupBean;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerCoverFragmentExer;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerDoexerciseActivity;
import xf.app.shuati.vip.units.exer_doexercise.page.ExerParseDoexerciseParentFragment;

/**
 * 解析中的组封面: the group's label and the points gained of its total (defen / zongfen).
 */
public class ExamParseGroupcoverFragmentExer extends ExerParseDoexerciseParentFragment {

    public static ExamParseGroupcoverFragmentExer newInstance(String data) {
        return withData(new ExamParseGroupcoverFragmentExer(), data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fastjson maps the item's keys onto the bean's fields by name.
        ExamGroupBean group = item().toJavaObject(ExamGroupBean.class);
        // The score line is text_score followed by defen, " / " and zongfen, e.g. "Score: ", 8 and
        // 10 give "Score: 8 / 10". text casts the host to BaseUnitActivity, so this fragment needs
        // such a host.
        String score = ExerDoexerciseActivity.text(getActivity(), "data.question.text_score") + group.defen + " / " + group.zongfen;
        return ExerCoverFragmentExer.cover(inflater, container, group.label, score);
    }
}
