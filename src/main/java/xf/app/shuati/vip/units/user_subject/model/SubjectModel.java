/*
 * Carries a list of SubjectBean in its single public field, subject.
 */
package xf.app.shuati.vip.units.user_subject.model;

import java.util.List;

import xf.app.shuati.vip.model.SubjectBean;

public class SubjectModel {

    public List<SubjectBean> subject;
}
