/*
 * Builds one pager page for each course-area bean whose type is "question_set" (exercise list) or
 * "exam_doexam" (exam list). Beans of any other type get no page. Each page receives the part of
 * the area_list JSON stored under its bean's type, plus the shared unitKey, no and type strings.
 * setNewData rebuilds the pages from a new bean list and increments generation before notifying,
 * so getItemId and getItemPosition make the pager drop the old fragments and ask getItem for new
 * ones. getPageTitle walks the same bean list with the same type filter, so each title lines up
 * with its page.
 */
package xf.app.shuati.vip.units.user_question_set.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import xf.app.shuati.vip.units.user_course.model.CourseAreaBean;
import xf.app.shuati.vip.units.user_question_set.page.UserQuestionExamListFragment;
import xf.app.shuati.vip.units.user_question_set.page.UserQuestionExerListFragment;
import xf.app.shuati.vip.utils.JsonUtil;

public class QuestionSGPagerAdapter extends FragmentPagerAdapter{

    /**
     * Pages in display order, one per recognised bean, so this list can be shorter than
     * courseAreaBeanList.
     */
    private List<Fragment> mFragmentList;
    /** How many times setNewData has rebuilt the pages. */
    private int generation;
    /**
     * Read by getPageTitle, so it must stay the list the current pages were built from; setNewData
     * replaces it.
     */
    private List<CourseAreaBean> courseAreaBeanList;
    private String unitKey;
    private String no;
    /**
     * JSON text keyed by area type, parsed again for every bean; setNewData does not change it, so
     * rebuilt pages read from the same JSON.
     */
    private String area_list;
    private String type;
    /**
     * Holds the last page of this kind built by the constructor or setNewData.
     */
    private UserQuestionExamListFragment questionExamListFragment;
    /**
     * Like the exam field above, this keeps the last exercise page built; a rebuild with no
     * "question_set" bean leaves the earlier page here.
     */
    private UserQuestionExerListFragment questionExerListFragment;
    public UserQuestionExerListFragment getQuestionExerListFragment() {
        return questionExerListFragment;
    }
    public UserQuestionExamListFragment getQuestionExamListFragment() {
        return questionExamListFragment;
    }
    public QuestionSGPagerAdapter(FragmentManager fm, List<CourseAreaBean> courseAreaBeanList, String unitKey, String no, String area_list, String type) {
        super(fm);
        this.courseAreaBeanList = courseAreaBeanList;
        this.unitKey = unitKey;
        this.no = no;
        this.area_list = area_list;
        this.type = type;
        mFragmentList = new ArrayList<>();
        // Beans are visited in order and unrecognised types fall through the switch, e.g. types
        // [question_set, other, exam_doexam] give two pages: exercise, then exam.
        for (int i = 0; i < courseAreaBeanList.size(); i++) {
            CourseAreaBean courseAreaBean = courseAreaBeanList.get(i);
            // pageData is the value found under the bean's type key in the parsed area_list
            // object.
            String pageData = JsonUtil.getJsonData(JsonUtil.toJSONObject(area_list), courseAreaBean.type);
            switch (courseAreaBean.type){
                case "question_set":
                    //习题练习
                    questionExerListFragment = UserQuestionExerListFragment.newInstance(unitKey, no, pageData, type);
                    mFragmentList.add(questionExerListFragment);
                    break;
                case "exam_doexam":
                    //考试题
                    questionExamListFragment = UserQuestionExamListFragment.newInstance(unitKey, no, pageData, type);
                    mFragmentList.add(questionExamListFragment);
                    break;
            }
        }
    }
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }
    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /**
     * Ids change with each setNewData, so the rebuilt pages replace the ones shown before.
     */
    @Override
    public long getItemId(int position) {
        // Generation goes in the high 32 bits and position in the low bits, e.g. generation 2,
        // position 1 gives (2 << 32) + 1 = 8589934593; before any rebuild the ids equal the
        // positions. A new id means a cached fragment is not reused.
        return ((long) generation << 32) + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // After setNewData clears the list, the old fragments are no longer in it, so they report
        // POSITION_NONE and the pager removes them.
        return mFragmentList.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    public void setNewData(List<CourseAreaBean> courseAreaBeanList) {
        this.courseAreaBeanList = courseAreaBeanList;
        // Cleared first so pages from the previous list do not stay ahead of the new ones.
        mFragmentList.clear();
        // Incremented before notifyDataSetChanged so the new ids are already in effect when the
        // pager re-creates its pages.
        generation++;
        for (int i = 0; i < courseAreaBeanList.size(); i++) {
            CourseAreaBean courseAreaBean = courseAreaBeanList.get(i);
            String pageData = JsonUtil.getJsonData(JsonUtil.toJSONObject(area_list), courseAreaBean.type);
            switch (courseAreaBean.type){
                case "question_set":
                    //习题练习
                    questionExerListFragment = UserQuestionExerListFragment.newInstance(unitKey, no, pageData, type);
                    mFragmentList.add(questionExerListFragment);
                    break;
                case "exam_doexam":
                    //考试题
                    questionExamListFragment = UserQuestionExamListFragment.newInstance(unitKey, no, pageData, type);
                    mFragmentList.add(questionExamListFragment);
                    break;
            }
        }
        notifyDataSetChanged();
    }
    /**
     * The title of the position-th bean with a recognised type, so titles line up with pages.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        for (CourseAreaBean courseAreaBean : courseAreaBeanList) {
            // position counts down only on recognised beans, e.g. types [question_set, other,
            // exam_doexam] with position 1: the first bean takes 1 to 0, the second is skipped,
            // the third matches 0 and its title is returned.
            if (("question_set".equals(courseAreaBean.type) || "exam_doexam".equals(courseAreaBean.type)) && position-- == 0) {
                return courseAreaBean.title;
            }
        }
        // Reached when position is past the last recognised bean.
        return null;
    }
}
