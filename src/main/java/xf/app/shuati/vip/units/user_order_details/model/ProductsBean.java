package xf.app.shuati.vip.units.user_order_details.model;

/**
 * 产品
 */

public class ProductsBean {

    /**
     * count : 购买件数
     * amount : 金额
     * img : 产品图标
     * name : 产品名
     */

    public String count;
    public String amount;
    public String img;
    public String name;
    /**
     * Not described by the field notes above; all fields stay strings as delivered.
     */
    public String express;

}
