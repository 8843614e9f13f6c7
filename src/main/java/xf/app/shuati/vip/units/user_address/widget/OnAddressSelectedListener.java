/*
 * Single-method callback; each level arrives as its own String, ordered from province down to
 * street.
 */
package xf.app.shuati.vip.units.user_address.widget;

/**
 * 省市区街道选择器 监听结果
 **/
public interface OnAddressSelectedListener {
    void onAddressSelected(String province, String city, String district, String street);
}
