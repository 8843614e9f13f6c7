/*
 * Public-field data holder for a recorded-video entry and its list of sub-entries.
 */
package xf.app.shuati.vip.units.user_course.model;

import java.util.List;

public class UserCourseVodBean {
    public String folder;
    public String name;
    public String time;
    public String number_text;
    public int id;
    public int number;
    public int process;
    public int type;
    public int free;
    public List<ChildBean> child;

    /**
     * A sub-entry repeats the parent's free, folder, name, time, id, process and type fields but
     * has no number, number_text or child list of its own.
     */
    public  static class ChildBean {
        public int free;
        public String folder;
        public String name;
        public String time;
        public int id;
        public int process;
        public int type;

    }


}
