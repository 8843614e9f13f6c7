package xf.app.shuati.vip.units.user_center.model;

import com.alibaba.fastjson.JSONObject;

/**
 * 用户中心按钮项
 */
public class UserCenterBtnBean {

    /**
     * type : 行的种类 (portrait, subject, download_my, coupon_my, logout…)
     * label : 标题
     * icon : 图标名或地址, 可为空
     * subtext : 右侧文字 (可为数据池路径), 为空时不显示
     * cmd_click : 点击时执行的命令, 可为空
     * isEnd : 是否为一组的最后一项
     */
    public String type;
    public String label;
    public String icon;
    public String subtext;
    public JSONObject cmd_click;
    /**
     * UserCenterFragment sets this to true on the last button of each group.
     */
    public boolean isEnd;
}
