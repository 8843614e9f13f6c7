package xf.app.shuati.vip.model;

/**
 * 课程
 */
public class CourseBean {

    public String name;
    public String img;
    public String summary;
    public String statusText;
    /**
     * Status 1 shows the coupon and express tags.
     */
    public int status;
    /**
     * Participant count put in place of the "-" in participantsLabel; null when not given.
     */
    public String particNum;
    /**
     * Text with a "-" that particNum replaces when particNum is set.
     */
    public String participantsLabel;
    public boolean isLive;
    public String liveLabel;
    public boolean coupon;
    public String couponIcon;
    public String couponLabel;
    public boolean express;
    public String expressIcon;
    public String expressLabel;
}
