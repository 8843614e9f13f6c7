/*
 * Holds subject-extension data as plain public fields. It is a list of fields, each with a key,
 * name, order, subtitle and options, and each option has a key, label, parent position and
 * selected flag.
 */
package xf.app.shuati.vip.units.user_subject.model;

import java.util.List;

public class SubjectExtendModel {

    public List<SubjectExtendBean> subject_extend;

    public static class SubjectExtendBean {

        public String fieldkey;
        public String fieldname;
        public int fieldorder;
        public String subTitle;
        public List<OptionsBean> options;

        public static class OptionsBean {

            public String key;
            public String label;
            public int parentPosition;
            public boolean isSelected;
        }
    }
}
