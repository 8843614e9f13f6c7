package xf.app.shuati.vip.units.exer_doexercise.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组题 (a group cover and the questions after it) as the summary and answer sheet show it.
 */
public class ExerGroupBean {

    public String groupTitle;
    /**
     * Starts as an empty list, so groupsOf can append right after creating a group.
     */
    public List<QuestionBean> questionListInfo = new ArrayList<>();

    /**
     * startIndex: number of questions before the group; groupQuestionIndex: place in the group
     * (both from 0); answerStatusCode: 0 not answered, 1 right, 2 wrong.
     */
    public static class QuestionBean {

        public int startIndex;
        public int groupQuestionIndex;
        public int answerStatusCode;
    }
}
