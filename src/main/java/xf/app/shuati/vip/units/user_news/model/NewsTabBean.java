package xf.app.shuati.vip.units.user_news.model;

/**
 * 资讯标签
 */
public class NewsTabBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
