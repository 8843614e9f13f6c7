package xf.app.shuati.vip.units.user_news.model;

import com.alibaba.fastjson.JSONObject;

/**
 * 资讯
 */
public class UserNewsBean {

    /**
     * illustration : 配图样式 no / big / small
     * info : 来源与日期
     * cmd_click : 点击时执行的命令, 可为空
     */
    public String id;
    public String title;
    public String illustration;
    public String img;
    public String info;
    public JSONObject cmd_click;
}
