/*
 * Plain holder filled from JSON; the nested classes mirror the click object and its param object.
 */
package xf.app.shuati.vip.model;

/**
 * 广告图
 */
public class ADBannerBean {

    /**
     * img : 图片地址
     * click : 点击时执行的命令, 可为空
     */
    public String img;
    public ClickBean click;

    public static class ClickBean {

        public String cmdType;
        public ParamBean param;

        public static class ParamBean {

            public String unitKey;
            public String action;
            /**
             * Typed as Object, so the options may take any JSON shape.
             */
            public Object options;
        }
    }
}
