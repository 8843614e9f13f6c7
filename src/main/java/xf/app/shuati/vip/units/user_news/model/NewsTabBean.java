/*
 * One news tag, with its id and display name exposed through plain getters.
 */
package xf.app.shuati.vip.units.user_news.model;

/**
 * 资讯标签
 */
public class NewsTabBean {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
