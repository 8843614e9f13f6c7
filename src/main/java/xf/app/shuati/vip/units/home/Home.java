/*
 * Describes the home unit: the constructor sets its container, stack, animation and construct
 * fields to fixed values, and getMainPage names MainPage. writeToParcel writes eight fields in a
 * fixed order, and the protected constructor reads them back in that same order.
 */
package xf.app.shuati.vip.units.home;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.pdu.utils.BaseUnit;

/**
 * 首页: MainPage's first tab, built by the server so the start also syncs the user's data.
 */
public class Home extends BaseUnit implements Parcelable {

    public Home() {
        this.containerKey = "main";
        this.rootstack = true;
        this.animat = true;

        this.construct = "Server";
        this.constructMode = "Async";
        this.unitKey = "home";
    }

    @Override
    public Class<?> getMainPage() {
        return MainPage.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match Home(Parcel): unitKey, containerKey, rootstack, animat, construct,
        // constructParam, constructMode, unitDataUpdatdPack; changing one side alone shifts every
        // later field.
        dest.writeString(this.unitKey);
        dest.writeString(this.containerKey);
        // Booleans travel as bytes 1 or 0 and are read back as != 0.
        dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.animat ? (byte) 1 : (byte) 0);
        dest.writeString(this.construct);
        dest.writeString(this.constructParam);
        dest.writeString(this.constructMode);
        dest.writeString(this.unitDataUpdatdPack);
    }

    /**
     * The public constructor's defaults do not run here; every field comes from the parcel, so a
     * Home read back holds exactly what was written.
     */
    protected Home(Parcel in) {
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
     * Parcelable needs this static CREATOR to rebuild a Home, or an array of them, from a parcel.
     */
    public static final Creator<Home> CREATOR = new Creator<Home>() {
        @Override
        public Home createFromParcel(Parcel source) {
            return new Home(source);
        }

        @Override
        public Home[] newArray(int size) {
            return new Home[size];
        }
    };
}
