package xf.app.shuati.vip.units.user_news.model;

/**
 * 资讯
 */
public class UserNewsBean {

    /**
     * illustration : 配图样式 no / big / small
     * info : 来源与日期
     */
    public String title;
    /**
     * Field names match the JSON keys of a get_news_list row.
     */
    public String illustration;
    public String img;
    public String info;
}
