/*
 * Describes the exer_chapter unit to the framework: getMainPage names its activity, and the
 * constructor sets the values it opens with. Parcelable lets the descriptor travel in a Parcel,
 * with writeToParcel and the Parcel constructor mirroring each other field for field.
 */
package xf.app.shuati.vip.units.exer_chapter;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.exer_chapter.page.ExerChapterActivity;

/**
 * Unit descriptor for the chapter list of a question set (constructParam {"no"}); the constructor fixes its key and flags, and
 * constructParam and unitDataUpdatdPack start as null.
 */
public class Exer_chapter extends BaseUnit implements Parcelable {
    public Exer_chapter() {
        this.unitKey = "exer_chapter";
        this.containerKey = null;
        this.rootstack = false;
        this.animat = true;
        this.construct = "Server";
        this.constructMode = "Sync";
    }

    @Override
    public Class<?> getMainPage() {
        return ExerChapterActivity.class;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format: the Parcel constructor reads the same eight
        // values in the same order, with each boolean as one byte (1 for true, 0 for false). A new
        // field must be added at the same place in both.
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
     * Restores all eight written fields, so a constructParam or unitDataUpdatdPack set after
     * construction survives the trip; any nonzero byte reads as true.
     */
    protected Exer_chapter(Parcel in) {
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
     * Android's Parcelable contract looks up this static CREATOR field by name to rebuild
     * instances and arrays of them.
     */
    public static final Parcelable.Creator<Exer_chapter> CREATOR = new Parcelable.Creator<Exer_chapter>() {
        @Override
        public Exer_chapter createFromParcel(Parcel source) {
            return new Exer_chapter(source);
        }

        @Override
        public Exer_chapter[] newArray(int size) {
            return new Exer_chapter[size];
        }
    };
}
