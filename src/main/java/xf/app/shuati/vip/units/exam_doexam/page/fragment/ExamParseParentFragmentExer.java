package xf.app.shuati.vip.units.exam_doexam.page.fragment;

import xf.app.shuati.vip.units.exer_doexercise.page.ExerParseDoexerciseParentFragment;

/**
 * 考试解析页: the question with the user's answer against the right one, and the analysis.
 */
public class ExamParseParentFragmentExer extends ExerParseDoexerciseParentFragment {

    /**
     * Only the factory is added; the view and behaviour come from the parent.
     */
    public static ExamParseParentFragmentExer newInstance(String data) {
        return withData(new ExamParseParentFragmentExer(), data);
    }
}
