/*
 * Describes the user_subject unit. The constructor fixes its BaseUnit settings, and getMainPage
 * names UserSubjectActivity as the screen it opens. Parcelable support lets the unit be written
 * into and rebuilt from a Parcel, for example when it is passed in an Intent or Bundle.
 */
package xf.app.shuati.vip.units.user_subject;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_subject.page.UserSubjectActivity;

public class User_subject extends BaseUnit implements Parcelable {
    public User_subject(){
        containerKey = null;
        rootstack = false;
        animat = true;
        construct = "Server";
        constructMode = "Sync";
        unitKey = "user_subject";
    }

    @Override
    public Class<?> getMainPage() {
        return UserSubjectActivity.class;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unitKey);
        dest.writeString(this.containerKey);
        // Booleans travel as a single byte, 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.animat ? (byte) 1 : (byte) 0);
        dest.writeString(this.construct);
        dest.writeString(this.constructParam);
        dest.writeString(this.constructMode);
        dest.writeString(this.unitDataUpdatdPack);

    }

    /**
     * Reads the eight fields in exactly the order writeToParcel writes them. A new field must be
     * added at the same position in both methods, or every later field reads wrong data.
     */
    protected User_subject(Parcel in) {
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
     * Android rebuilds the unit from a parcel through this static CREATOR field, which must be
     * public and named exactly this.
     */
    public static final Parcelable.Creator<User_subject> CREATOR = new Parcelable.Creator<User_subject>() {
        @Override
        public User_subject createFromParcel(Parcel source) {
            return new User_subject(source);
        }

        @Override
        public User_subject[] newArray(int size) {
            return new User_subject[size];
        }
    };
}
