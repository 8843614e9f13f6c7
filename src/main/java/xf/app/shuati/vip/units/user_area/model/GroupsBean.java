/*
 * Public-field holder for a labelled group of AreasBean entries; each entry carries a label and
 * three key strings.
 */
package xf.app.shuati.vip.units.user_area.model;

import java.util.List;

public class GroupsBean {

    public String label;
    public List<AreasBean> areas;

    public static class AreasBean {

        public String label;
        public String key;
        public String ioskey;
        public String andkey;
    }
}
