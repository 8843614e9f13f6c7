/*
 * Describes the web-page unit. The constructor sets its defaults: unit key user_webview, construct
 * Local, constructMode Sync, animat true, rootstack false and no containerKey. getMainPage names
 * UserWebviewActivity as the page to open. As a Parcelable it can travel inside an Intent.
 * writeToParcel and the Parcel constructor must keep the same field order, because the parcel is
 * read back strictly in sequence.
 */
package xf.app.shuati.vip.units.user_webview;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_webview.page.UserWebviewActivity;

/**
 * Unit of the web page; constructParam {"wv":{"url"}} names the page to load.
 */
public class User_webview extends BaseUnit implements Parcelable {

    public User_webview() {
        this.containerKey = null;
        this.rootstack = false;
        this.animat = true;
        this.construct = "Local";
        this.constructMode = "Sync";
        this.unitKey = "user_webview";
    }

    @Override
    protected Class<?> getMainPage() {
        return UserWebviewActivity.class;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Booleans travel as a byte,
     * where any nonzero value means true.
     */
    protected User_webview(Parcel in) {
        unitKey = in.readString();
        containerKey = in.readString();
        rootstack = in.readByte() != 0;
        animat = in.readByte() != 0;
        construct = in.readString();
        constructParam = in.readString();
        constructMode = in.readString();
        unitDataUpdatdPack = in.readString();
    }

    /**
     * constructParam is carried along, so the page can still read wv.url after the unit crosses an
     * Intent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitKey);
        dest.writeString(containerKey);
        dest.writeByte((byte) (rootstack ? 1 : 0));
        dest.writeByte((byte) (animat ? 1 : 0));
        dest.writeString(construct);
        dest.writeString(constructParam);
        dest.writeString(constructMode);
        dest.writeString(unitDataUpdatdPack);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so the platform can rebuild units and arrays of them from a parcel.
     */
    public static final Creator<User_webview> CREATOR = new Creator<User_webview>() {
        @Override
        public User_webview createFromParcel(Parcel in) {
            return new User_webview(in);
        }

        @Override
        public User_webview[] newArray(int size) {
            return new User_webview[size];
        }
    };
}
