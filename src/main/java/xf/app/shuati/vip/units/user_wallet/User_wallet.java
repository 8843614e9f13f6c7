/*
 * Describes the wallet unit. The constructor fixes its key as user_wallet, with Server
 * construction in Sync mode, no root stack and animation on. getMainPage names UserWalletActivity.
 * Parcelable support writes and reads the same eight fields in one fixed order, so the unit can be
 * put into a Parcel and rebuilt.
 */
package xf.app.shuati.vip.units.user_wallet;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_wallet.page.UserWalletActivity;

/**
 * Unit of the wallet page; its data and the balances come from the server.
 */
public class User_wallet extends BaseUnit implements Parcelable {

    public User_wallet() {
        this.containerKey = null;
        this.rootstack = false;
        this.animat = true;
        this.construct = "Server";
        this.constructMode = "Sync";
        this.unitKey = "user_wallet";
    }

    @Override
    protected Class<?> getMainPage() {
        return UserWalletActivity.class;
    }

    /**
     * Reads in exactly the order writeToParcel writes; the two must change together.
     */
    protected User_wallet(Parcel in) {
        unitKey = in.readString();
        containerKey = in.readString();
        rootstack = in.readByte() != 0;
        animat = in.readByte() != 0;
        construct = in.readString();
        constructParam = in.readString();
        constructMode = in.readString();
        unitDataUpdatdPack = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitKey);
        dest.writeString(containerKey);
        // Booleans are stored as bytes 1 or 0 and read back as true for any non-zero byte.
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
     * Android uses this CREATOR to rebuild the unit from a Parcel.
     */
    public static final Creator<User_wallet> CREATOR = new Creator<User_wallet>() {
        @Override
        public User_wallet createFromParcel(Parcel in) {
            return new User_wallet(in);
        }

        @Override
        public User_wallet[] newArray(int size) {
            return new User_wallet[size];
        }
    };
}
