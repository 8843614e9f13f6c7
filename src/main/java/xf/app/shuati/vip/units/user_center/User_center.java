/*
 * Configures the user_center unit for the main container: it is the stack root, animated,
 * constructed locally in async mode, and its page is MainPage. It implements Parcelable so the
 * unit can be passed inside Intents or Bundles. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. Each boolean travels as one byte, 1 or 0.
 */
package xf.app.shuati.vip.units.user_center;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.pdu.utils.BaseUnit;

public class User_center extends BaseUnit implements Parcelable {

    public User_center() {
        this.containerKey = "main";
        this.rootstack = true;
        this.animat = true;

        this.construct = "Local";
        this.constructMode = "Async";
        this.unitKey = "user_center";
    }


    @Override
    public Class<?> getMainPage() {
        return MainPage.class;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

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
     * Reads in exactly the order writeToParcel writes. A new field must be added to both methods
     * at the same position, or every later read picks up the wrong value. constructParam and
     * unitDataUpdatdPack are not set by the no-arg constructor and may round-trip as null.
     */
    protected User_center(Parcel in) {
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
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<User_center> CREATOR = new Creator<User_center>() {
        @Override
        public User_center createFromParcel(Parcel source) {
            return new User_center(source);
        }

        @Override
        public User_center[] newArray(int size) {
            return new User_center[size];
        }
    };
}
