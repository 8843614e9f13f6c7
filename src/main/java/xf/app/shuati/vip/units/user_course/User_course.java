/*
 * Describes the course unit and chooses its page when it is opened. getMainPage uses the course
 * number in constructParam to check whether the user owns that course, writes the result back into
 * constructParam as type, and returns the detail page if owned or the shopping-guide page
 * otherwise. The constructor fixes the unit's routing and build settings, and the Parcelable
 * members carry the same eight fields, written and read in matching order.
 */
package xf.app.shuati.vip.units.user_course;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_course.page.UserCourseDetailActivity;
import xf.app.shuati.vip.units.user_course.page.UserCourseShoppingGuideActivity;
import xf.app.shuati.vip.utils.CommonUtil;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 课程：已购买打开课程详情，否则打开导购页。
 */
public class User_course extends BaseUnit implements Parcelable {

    public User_course() {
        // No container key and not a root stack entry, unlike the tab unit Shop_productlist.
        containerKey = null;
        rootstack = false;
        animat = true;
        construct = "Local";
        constructMode = "Async";
        unitKey = "user_course";
    }

    @Override
    public Class<?> getMainPage() {
        // Stays false when constructParam is empty, so a unit opened without a course number goes
        // to the shopping guide.
        boolean isQualified = false;
        //判断是否购买该课程
        if (!TextUtils.isEmpty(constructParam)) {
            JSONObject constructParamJsonObj = JsonUtil.toJSONObject(constructParam);
            isQualified = CommonUtil.checkVirtualGoods("course", constructParamJsonObj.getString("no"));
            // The result is stored as a boolean under type, so the chosen page receives it inside
            // constructParam. Each call to getMainPage therefore rewrites the unit's
            // constructParam.
            constructParamJsonObj.put("type", isQualified);
            constructParam = constructParamJsonObj.toJSONString();
        }
        return isQualified ? UserCourseDetailActivity.class : UserCourseShoppingGuideActivity.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unitKey);
        dest.writeString(this.containerKey);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.animat ? (byte) 1 : (byte) 0);
        dest.writeString(this.construct);
        dest.writeString(this.constructParam);
        dest.writeString(this.constructMode);
        dest.writeString(this.unitDataUpdatdPack);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected User_course(Parcel in) {
        this.unitKey = in.readString();
        this.containerKey = in.readString();
        this.rootstack = in.readByte() != 0;
        this.animat = in.readByte() != 0;
        this.construct = in.readString();
        this.constructParam = in.readString();
        this.constructMode = in.readString();
        this.unitDataUpdatdPack = in.readString();
    }

    public static final Parcelable.Creator<User_course> CREATOR = new Parcelable.Creator<User_course>() {
        @Override
        public User_course createFromParcel(Parcel source) {
            return new User_course(source);
        }

        @Override
        public User_course[] newArray(int size) {
            return new User_course[size];
        }
    };
}
