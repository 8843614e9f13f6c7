package xf.app.shuati.vip.model;

/**
 * 章节弹窗中的按钮
 */
public class PopOptionsBtnBean {

    /**
     * type : doexercise / reset_data
     * text : 按钮文字
     * icon : 图标
     */
    public String type;
    public String text;
    public String icon;
}
