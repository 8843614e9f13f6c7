/*
 * Describes the feedback unit, which opens UserFeedbackActivity outside any container, and carries
 * its settings through a Parcel.
 */
package xf.app.shuati.vip.units.user_feedback;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_feedback.page.UserFeedbackActivity;

/**
 * Unit of the feedback page; its texts and contact rows are Local unit data (app config).
 */
public class User_feedback extends BaseUnit implements Parcelable {

    /**
     * No container and not the stack root; animated and built from Local data in Sync mode under
     * the key user_feedback.
     */
    public User_feedback() {
        containerKey = null;
        rootstack = false;
        animat = true;
        construct = "Local";
        constructMode = "Sync";
        unitKey = "user_feedback";
    }

    @Override
    public Class<?> getMainPage() {
        return UserFeedbackActivity.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight values in the order the Parcel constructor reads them. The two flags go as a
     * byte 1 or 0, so changing one side means changing the other.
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
     * Every value comes from the parcel; the defaults of the no-argument constructor are not
     * applied.
     */
    protected User_feedback(Parcel in) {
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
     * Used by Android to rebuild the unit from a Parcel.
     */
    public static final Parcelable.Creator<User_feedback> CREATOR = new Parcelable.Creator<User_feedback>() {
        @Override
        public User_feedback createFromParcel(Parcel source) {
            return new User_feedback(source);
        }

        @Override
        public User_feedback[] newArray(int size) {
            return new User_feedback[size];
        }
    };
}
