package xf.app.shuati.vip.model;

/**
 * 收货地址
 */
public class AddressBean {

    /**
     * consignee : 收货人
     * phone : 电话
     * text : 省市区, 以逗号分隔
     * address : 详细地址
     * select : 是否为选中的地址
     */
    public String consignee;
    public String phone;
    public String text;
    public String address;
    public boolean select;
}
