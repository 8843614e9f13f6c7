package xf.app.shuati.vip.units.coupon_my.model;

import com.alibaba.fastjson.JSONArray;

import cn.net.liantigou.pdu.Pdu;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 我的优惠券
 */
public class MyCouponModel {

    /**
     * The user's coupons (p.coupon in the data pool); empty when there are none.
     */
    public JSONArray getData() {
        JSONArray array = JsonUtil.toJSONArray(Pdu.dp.get("p.coupon"));
        // Callers can iterate without a null check, even when p.coupon is missing.
        return array == null ? new JSONArray() : array;
    }
}
