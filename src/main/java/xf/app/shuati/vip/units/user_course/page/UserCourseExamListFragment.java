/*
 * Lists a question bank's exam papers instead of its chapters and starts an exam on tap; refresh,
 * click handling and command running come from the practice list it extends.
 */
package xf.app.shuati.vip.units.user_course.page;

import java.util.List;

import cn.net.liantigou.pdu.Pdu;

import xf.app.shuati.vip.model.QVArrangeBean;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 考试题列表：题库的试卷（p.question_set.&lt;no&gt;.exam），点一份开始考试。
 */
public class UserCourseExamListFragment extends UserCourseExerListFragment {

    public static UserCourseExamListFragment newInstance(String unitKey, String no, String pageData) {
        return withArgs(new UserCourseExamListFragment(), unitKey, no, pageData);
    }

    @Override
    protected List<QVArrangeBean> loadList() {
        return JsonUtil.toJSONArray(Pdu.dp.get("p.question_set." + no + ".exam"), QVArrangeBean.class);
    }

    @Override
    protected void open(String no) {
        // Unlike the practice list, the row's no goes into constructParam.no of the btn_doexam
        // click command.
        run("btn_doexam.cmd_click", "no", no);
    }
}
