/*
 * Describes the user_portfolio unit: its default settings, its main page UserPortfolioActivity,
 * and how the unit travels through a Parcel. The no-argument constructor sets the defaults, while
 * writeToParcel and the Parcel constructor carry the same eight fields in the same order.
 */
package xf.app.shuati.vip.units.user_portfolio;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_portfolio.page.UserPortfolioActivity;

public class User_portfolio extends BaseUnit implements Parcelable{

    public User_portfolio(){
        containerKey = null;
        rootstack = false;
        animat = true;
        construct = "Local";
        constructMode = "Async";
        unitKey = "user_portfolio";
    }

    @Override
    public Class<?> getMainPage() {
        return UserPortfolioActivity.class;
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    protected User_portfolio(Parcel in) {
        unitKey = in.readString();
        containerKey = in.readString();
        // Booleans travel as a single byte, with any non-zero value read as true.
        rootstack = in.readByte() != 0;
        animat = in.readByte() != 0;
        construct = in.readString();
        constructParam = in.readString();
        constructMode = in.readString();
        unitDataUpdatdPack = in.readString();
    }

    public static final Creator<User_portfolio> CREATOR = new Creator<User_portfolio>() {
        @Override
        public User_portfolio createFromParcel(Parcel in) {
            return new User_portfolio(in);
        }

        @Override
        public User_portfolio[] newArray(int size) {
            return new User_portfolio[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since the parcel holds only strings and bytes and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitKey);
        dest.writeString(containerKey);
        dest.writeByte(rootstack ? (byte) 1 : (byte) 0);
        dest.writeByte(animat ? (byte) 1 : (byte) 0);
        dest.writeString(construct);
        dest.writeString(constructParam);
        dest.writeString(constructMode);
        dest.writeString(unitDataUpdatdPack);
    }
}
