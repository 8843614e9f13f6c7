/*
 * Public-field holder for a labelled list entry with three keys, a selection flag and GroupsBean
 * groups.
 */
package xf.app.shuati.vip.units.user_area.model;

import java.util.List;

public class AreaListBean {

    public String key;
    public String andkey;
    public String ioskey;
    public String label;
    public boolean isSelected;
    public List<GroupsBean> groups;

}
