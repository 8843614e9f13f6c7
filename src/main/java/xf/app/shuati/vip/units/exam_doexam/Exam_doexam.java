/*
 * Parcelable unit that crosses between pages inside the intent's unit extra. writeToParcel and the
 * Parcel constructor must handle the eight fields in the same order and types; CREATOR is what
 * getParcelableExtra uses to rebuild it. With containerKey null, BaseUnit.open starts the page
 * getMainPage returns.
 */
package xf.app.shuati.vip.units.exam_doexam;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.exam_doexam.page.activity.ExamCoverActivity;

/**
 * Unit descriptor for the exam cover page (constructParam {"no"}); the constructor fixes its key and flags, and
 * constructParam and unitDataUpdatdPack start as null.
 */
public class Exam_doexam extends BaseUnit implements Parcelable {
    public Exam_doexam() {
        this.unitKey = "exam_doexam";
        this.containerKey = null;
        this.rootstack = false;
        this.animat = true;
        // Server makes constructUnitData ask the server unless local rebuilding is requested.
        this.construct = "Server";
        this.constructMode = "Sync";
    }

    @Override
    public Class<?> getMainPage() {
        return ExamCoverActivity.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unitKey);
        dest.writeString(this.containerKey);
        // A true flag is written as byte 1 and read back as true for any non-zero byte.
        dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.animat ? (byte) 1 : (byte) 0);
        dest.writeString(this.construct);
        dest.writeString(this.constructParam);
        dest.writeString(this.constructMode);
        // The last server data travels too, so the opened page can reuse it for local
        // construction.
        dest.writeString(this.unitDataUpdatdPack);
    }

    protected Exam_doexam(Parcel in) {
        this.unitKey = in.readString();
        this.containerKey = in.readString();
        this.rootstack = in.readByte() != 0;
        this.animat = in.readByte() != 0;
        this.construct = in.readString();
        this.constructParam = in.readString();
        this.constructMode = in.readString();
        this.unitDataUpdatdPack = in.readString();
    }

    public static final Parcelable.Creator<Exam_doexam> CREATOR = new Parcelable.Creator<Exam_doexam>() {
        @Override
        public Exam_doexam createFromParcel(Parcel source) {
            return new Exam_doexam(source);
        }

        @Override
        public Exam_doexam[] newArray(int size) {
            return new Exam_doexam[size];
        }
    };
}
