/*
 * Plain data holder for a course area's title and layout type, with a toString that prints both
 * fields.
 */
package xf.app.shuati.vip.units.user_course.model;

public class CourseAreaBean {
    public String title;//标题
    public String type;//layout类型

    @Override
    public String toString() {
        return "CourseAreaBean{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
