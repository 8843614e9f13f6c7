/*
 * Public-field holder pairing a label and key with GroupsBean groups.
 */
package xf.app.shuati.vip.units.user_area.model;

import java.util.List;

public class StickyAreaBean {

    public String label;
    public String key;
    public List<GroupsBean> groups;
}
