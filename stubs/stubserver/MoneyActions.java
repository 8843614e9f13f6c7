// Part of the server replacement (stand-in for the app's server, which can't be had here).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Actions of the app's money screens, computed from the store: the distribution lists
 * (distribution.users/revenue/record), the wallet (p.user.wallet, wallet_records, recharge_codes
 * by code) and the order details (orders by order no).
 */
class MoneyActions {

    static JSONObject handle(Server s, String unitKey, String action, JSONObject param) {
        switch (unitKey + "." + action) {
            case "distribution.get_users":
            case "distribution.get_revenue":
            case "distribution.get_record":
                return list(s.store().getJSONObject("distribution").getJSONArray(action.substring(4)));
            case "user_wallet.get_records":
                String type = param.getString("type");
                JSONArray records = new JSONArray();
                for (Object record : s.store().getJSONArray("wallet_records")) {
                    if ("all".equals(type) || type.equals(((JSONObject) record).getString("type"))) {
                        records.add(record);
                    }
                }
                return list(records);
            case "user_wallet.check_code":
                return checkCode(s, param.getString("code"));
            case "user_order_details.construct":
                JSONObject order = s.store().getJSONObject("orders").getJSONObject(param.getString("no"));
                if (order == null) {
                    JSONObject reply = s.construct(unitKey, new JSONObject());
                    reply.put("rt", Server.fail("订单不存在").get("rt"));
                    return reply;
                }
                return s.construct(unitKey, order);
            default:
                return null;
        }
    }

    /** A code of recharge_codes credits its money to the wallet once, then it is used up. */
    private static JSONObject checkCode(Server s, String code) {
        JSONObject recharge = s.store().getJSONObject("recharge_codes").getJSONObject(code);
        if (recharge == null || recharge.getBooleanValue("used")) {
            return Server.fail("充值码无效或已使用");
        }
        recharge.put("used", true);
        String money = recharge.getString("money");
        JSONObject wallet = s.p().getJSONObject("user").getJSONObject("wallet");
        wallet.put("balance", add(wallet.getString("balance"), money));
        wallet.put("recharge", add(wallet.getString("recharge"), money));
        JSONObject record = new JSONObject();
        record.put("id", code);
        record.put("money", "+" + money);
        record.put("description", "充值码充值");
        record.put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        record.put("type", "income");
        s.store().getJSONArray("wallet_records").add(0, record);
        return s.withP(Server.ok(new JSONObject()));
    }

    private static String add(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    private static JSONObject list(JSONArray list) {
        JSONObject d = new JSONObject();
        d.put("list", list);
        return Server.ok(d);
    }
}
