/*
 * Public-field data holder for one live or replay row; the live list fragments fill it with
 * fastjson from each element of the reply's live_data array.
 */
package xf.app.shuati.vip.units.user_course.model;

public class UserCourseLiveBean {
    public String icon;
    public String title;
    public String id;
    public String time;
    public String vod_time;
    public int live_status;//0未开始  1正在直播  2直播结束  3回放
    public String color1;
    public String color2;
    public String color3;
    public String text1;
    public String text2;
    public String folder;
    /**
     * The shopping-guide list plays a replay only when this equals 1.
     */
    public int free;
    public int vod_lastaction;
}
