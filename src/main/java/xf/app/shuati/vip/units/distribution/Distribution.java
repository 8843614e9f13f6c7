/*
 * Describes the distribution unit for the app's unit framework. The no-argument constructor fills
 * BaseUnit's settings with fixed defaults, and getMainPage points the unit at
 * DistributionActivity. The class is Parcelable so a unit can be passed between Android
 * components. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them, or values land in the wrong fields.
 */
package xf.app.shuati.vip.units.distribution;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.distribution.page.DistributionActivity;

public class Distribution extends BaseUnit implements Parcelable {

    /**
     * containerKey starts null, and constructParam and unitDataUpdatdPack are not assigned here. A
     * parcel round trip carries such nulls through writeString and readString unchanged.
     */
    public Distribution() {
        this.containerKey = null;
        this.rootstack = false;
        this.animat = true;
        this.construct = "Local";
        this.constructMode = "Sync";
        this.unitKey = "distribution";
    }

    @Override
    protected Class<?> getMainPage() {
        return DistributionActivity.class;
    }

    protected Distribution(Parcel in) {
        unitKey = in.readString();
        containerKey = in.readString();
        // Each boolean travels as one byte: true is written as 1 and false as 0. Any nonzero byte
        // reads back as true.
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

    public static final Creator<Distribution> CREATOR = new Creator<Distribution>() {
        @Override
        public Distribution createFromParcel(Parcel in) {
            return new Distribution(in);
        }

        @Override
        public Distribution[] newArray(int size) {
            return new Distribution[size];
        }
    };
}
