/*
 * Plain data holder for one course button's icon, label, type and content strings, with a toString
 * that prints every field in that order.
 */
package xf.app.shuati.vip.units.user_course.model;

public class CourseBtnBean {
    public String icon;
    public String label;
    public String type;
    public String content;

    @Override
    public String toString() {
        return "CourseBtnBean{" +
                "icon='" + icon + '\'' +
                ", label='" + label + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
