/*
 * Describes the course center unit: fixed settings in the constructor, MainPage as its page, and
 * its fields carried through a Parcel.
 */
package xf.app.shuati.vip.units.user_course_center;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.pdu.utils.BaseUnit;

/**
 * 课程中心: MainPage's course tab, built from the app config; its course list comes from the server.
 */
public class User_course_center extends BaseUnit implements Parcelable {

    /**
     * Fixed settings: container "main", root of the stack, animated, built from Local data in
     * Async mode. constructParam and unitDataUpdatdPack are not set here.
     */
    public User_course_center() {
        this.containerKey = "main";
        this.rootstack = true;
        this.animat = true;

        this.construct = "Local";
        this.constructMode = "Async";
        this.unitKey = "user_course_center";
    }

    @Override
    public Class<?> getMainPage() {
        return MainPage.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eight values in a fixed order. The Parcel constructor must read them back in exactly this
     * order, with the two booleans as a byte 1 or 0.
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
     * Does not run the default constructor, so every value, the fixed ones included, comes from
     * the parcel.
     */
    protected User_course_center(Parcel in) {
        this.unitKey = in.readString();
        this.containerKey = in.readString();
        this.rootstack = in.readByte() != 0;
        this.animat = in.readByte() != 0;
        this.construct = in.readString();
        this.constructParam = in.readString();
        this.constructMode = in.readString();
        this.unitDataUpdatdPack = in.readString();
    }

    /**
     * Lets Android rebuild the unit from a Parcel through the constructor above.
     */
    public static final Creator<User_course_center> CREATOR = new Creator<User_course_center>() {
        @Override
        public User_course_center createFromParcel(Parcel source) {
            return new User_course_center(source);
        }

        @Override
        public User_course_center[] newArray(int size) {
            return new User_course_center[size];
        }
    };
}
