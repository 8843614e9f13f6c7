/*
 * Describes the question-set unit as a parcelable BaseUnit. The constructor fills in fixed
 * settings, and getMainPage picks the page to open based on CommonUtil.checkVirtualGoods for the
 * set number in constructParam. The parcel methods carry all eight fields in one fixed order.
 */
package xf.app.shuati.vip.units.user_question_set;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_question_set.page.UserQuestionSetDetailActivity;
import xf.app.shuati.vip.units.user_question_set.page.UserQuestionSetShoppingGuideActivity;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

public class User_question_set extends BaseUnit implements Parcelable {

    public User_question_set() {

        containerKey = null;

        rootstack = false;
        animat = true;

        construct = "Local";
        constructMode = "Async";

        unitKey = "user_question_set";

    }

    @Override
    public Class<?> getMainPage() {
        // Stays false when constructParam is null or empty, so a unit with no parameters opens the
        // shopping guide page.
        boolean isQualified = false;

        //判断是否购买该商品
        if (!TextUtils.isEmpty(constructParam)) {
            JSONObject constructParamJsonObj = JsonUtil.toJSONObject(constructParam);
            String no = constructParamJsonObj.getString("no");

            isQualified = CommonUtil.checkVirtualGoods("question_set", no);

            // Writes the result back into constructParam under type, so a parameter of {"no":"12"}
            // becomes {"no":"12","type":true} when the check passes. Each call repeats the check
            // and overwrites that value.
            constructParamJsonObj.put("type", isQualified);
            constructParam = constructParamJsonObj.toJSONString();
        }

        return isQualified ? UserQuestionSetDetailActivity.class : UserQuestionSetShoppingGuideActivity.class;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as single bytes, 1 or 0, and the Parcel constructor must read the
     * fields in exactly this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unitKey);
        dest.writeString(this.containerKey);
        dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.animat ? (byte) 1 : (byte) 0);
        dest.writeString(this.construct);
        dest.writeString(this.constructParam);
        dest.writeString(this.constructMode);
        dest.writeString(this.unitDataUpdatdPack);
    }

    /**
     * Rebuilds the unit from a parcel without running the default constructor, so every field
     * comes from the parcel and none from the fixed defaults.
     */
    protected User_question_set(Parcel in) {
        this.unitKey = in.readString();
        this.containerKey = in.readString();
        this.rootstack = in.readByte() != 0;
        this.animat = in.readByte() != 0;
        this.construct = in.readString();
        this.constructParam = in.readString();
        this.constructMode = in.readString();
        this.unitDataUpdatdPack = in.readString();
    }

    public static final Parcelable.Creator<User_question_set> CREATOR = new Parcelable.Creator<User_question_set>() {
        @Override
        public User_question_set createFromParcel(Parcel source) {
            return new User_question_set(source);
        }

        @Override
        public User_question_set[] newArray(int size) {
            return new User_question_set[size];
        }
    };
}
