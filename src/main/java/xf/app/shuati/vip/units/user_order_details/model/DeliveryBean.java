/*
 * Plain holder for one delivery: the logistics carrier and its tracking number.
 */
package xf.app.shuati.vip.units.user_order_details.model;

/**
 * 送货单
 */

public class DeliveryBean {

    /**
     * logistics : 顺丰快递
     * logistics_order : 1234567890
     */

    public String logistics;
    public String logistics_order;

}
