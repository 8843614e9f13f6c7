package xf.app.shuati.vip.units.user_feedback.model;

/**
 * 联系方式: one contact row of the feedback page.
 */
public class FeedbackBtnBean {

    /**
     * qq, tel, qq_group, weixin or mail
     */
    public String type;
    public String icon;
    public String label;
    public String value;
    /**
     * Label of the row's button.
     */
    public String btn;
    /**
     * Rows are filled from JSON by field name, so every field keeps its JSON key.
     */
    public DataBean data;

    public static class DataBean {

        /**
         * The group's key for joining it from Android (qq_group).
         */
        public String androidkey;
    }
}
