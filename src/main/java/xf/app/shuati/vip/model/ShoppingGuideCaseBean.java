package xf.app.shuati.vip.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 购买方案
 */
public class ShoppingGuideCaseBean {

    public String name;
    /**
     * Kept as the string the JSON gives, not as a number.
     */
    public String amount;
    /**
     * The JSON key is "default", a Java keyword.
     */
    @JSONField(name = "default")
    public boolean defaultX;
}
