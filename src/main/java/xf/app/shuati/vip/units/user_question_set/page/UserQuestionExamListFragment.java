package xf.app.shuati.vip.units.user_question_set.page;

import xf.app.shuati.vip.units.user_course.page.UserCourseExamListFragment;

/**
 * 题库的考试题列表，与课程的考试题列表相同。
 */
public class UserQuestionExamListFragment extends UserCourseExamListFragment {

    /**
     * type (the page type) is not needed by the list.
     */
    public static UserQuestionExamListFragment newInstance(String unitKey, String no, String pageData, String type) {
        // type is dropped. Only unitKey, no and pageData go into the arguments, exactly as for the
        // course list.
        return withArgs(new UserQuestionExamListFragment(), unitKey, no, pageData);
    }
}
