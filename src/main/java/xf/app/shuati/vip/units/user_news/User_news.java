/*
 * Describes the user_news unit: the constructor fixes its container key, unit key, flags,
 * construct source and mode, open defers to BaseUnit, and getMainPage points to MainPage. The unit
 * is Parcelable, so its settings can travel inside an Intent or Bundle and be rebuilt through
 * CREATOR.
 */
package xf.app.shuati.vip.units.user_news;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.pdu.utils.BaseUnit;

/**
 * 资讯列表
 */

public class User_news extends BaseUnit implements Parcelable {
    public User_news() {
        this.containerKey = "main"; this.rootstack = true; this.animat = true; this.construct = "Server"; this.constructMode = "Async";
        this.unitKey = "user_news";
    }
    @Override public void open(String options, Activity page) { super.open(options, page); }
    @Override public Class<?> getMainPage() { return MainPage.class; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, because Parcel stores values
        // by position; booleans travel as one byte, 1 for true and 0 for false.
        dest.writeString(this.unitKey); dest.writeString(this.containerKey); dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0); dest.writeByte(this.animat ? (byte) 1 : (byte) 0); dest.writeString(this.construct); dest.writeString(this.constructParam); dest.writeString(this.constructMode); dest.writeString(this.unitDataUpdatdPack);
    }

    protected User_news(Parcel in) {
        // Reads the fields back in the same order writeToParcel wrote them; any nonzero byte
        // counts as true.
        this.unitKey = in.readString(); this.containerKey = in.readString(); this.rootstack = in.readByte() != 0; this.animat = in.readByte() != 0; this.construct = in.readString(); this.constructParam = in.readString(); this.constructMode = in.readString(); this.unitDataUpdatdPack = in.readString();
    }

    public static final Creator<User_news> CREATOR = new Creator<User_news>() {
        @Override public User_news createFromParcel(Parcel source) { return new User_news(source); }
        @Override public User_news[] newArray(int size) { return new User_news[size]; }
    };
}
