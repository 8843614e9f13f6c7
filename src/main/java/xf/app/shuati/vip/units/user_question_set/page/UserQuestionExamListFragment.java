package xf.app.shuati.vip.units.user_question_set.page;

import xf.app.shuati.vip.units.user_course.page.UserCourseExamListFragment;

/**
 * 题库的考试题列表，与课程的考试题列表相同。
 */
public class UserQuestionExamListFragment extends UserCourseExamListFragment {

    /**
     * param4 (the page type) is not needed by the list.
     */
    public static UserQuestionExamListFragment newInstance(String param1, String param2, String param3, String param4) {
        return withArgs(new UserQuestionExamListFragment(), param1, param2, param3);
    }
}
