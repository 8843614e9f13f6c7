/*
 * Configures the user_area unit and makes it Parcelable so it can travel in Intents. The no-arg
 * constructor fixes its settings: no container key, not a root stack, animated, construct "Server"
 * in "Sync" mode. getMainPage returns UserAreaActivity. writeToParcel and the Parcel constructor
 * move eight fields in the same order.
 */
package xf.app.shuati.vip.units.user_area;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_area.page.UserAreaActivity;

public class User_area extends BaseUnit implements Parcelable {


    public User_area() {
        super.containerKey = null;
        super.rootstack = false;
        super.animat = true;
        super.construct = "Server";
        super.constructMode = "Sync";
        unitKey = "user_area";
    }

    @Override
    public Class<?> getMainPage() {
        return UserAreaActivity.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unitKey);
        dest.writeString(this.containerKey);
        // Booleans are written as single bytes; the reader treats any non-zero byte as true.
        dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.animat ? (byte) 1 : (byte) 0);
        dest.writeString(this.construct);
        dest.writeString(this.constructParam);
        dest.writeString(this.constructMode);
        dest.writeString(this.unitDataUpdatdPack);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means changing
     * both. The no-arg constructor does not run here, so every value comes from the parcel.
     */
    protected User_area(Parcel in) {
        this.unitKey = in.readString();
        this.containerKey = in.readString();
        this.rootstack = in.readByte() != 0;
        this.animat = in.readByte() != 0;
        this.construct = in.readString();
        this.constructParam = in.readString();
        this.constructMode = in.readString();
        this.unitDataUpdatdPack = in.readString();
    }

    public static final Creator<User_area> CREATOR = new Creator<User_area>() {
        @Override
        public User_area createFromParcel(Parcel source) {
            return new User_area(source);
        }

        @Override
        public User_area[] newArray(int size) {
            return new User_area[size];
        }
    };
}
