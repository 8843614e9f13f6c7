package xf.app.shuati.vip.units.user_subject.model;

import java.util.List;

/**
 * 考试分组 (p.subjectgroup): groups of exams; the user picks one exam (a child) as the subject
 * group.
 */
public class SubjectGroupModel {

    private List<SubjectgroupBean> subjectgroup;

    public List<SubjectgroupBean> getSubjectgroup() {
        return subjectgroup;
    }

    public void setSubjectgroup(List<SubjectgroupBean> subjectgroup) {
        this.subjectgroup = subjectgroup;
    }

    /**
     * A group of exams: key and name belong to the group, and child lists its exams.
     */
    public static class SubjectgroupBean {

        public String key;
        public String name;
        /**
         * Highlighted in the left list of the exam choice.
         */
        public boolean isSelected;
        /**
         * The adapters loop over this without a null check, so it has to be non-null.
         */
        public List<ChildBean> child;

        public static class ChildBean {

            /**
             * Compared with p.user.subjectgroup to highlight the user's current exam.
             */
            public String key;
            public String name;
        }
    }
}
