/*
 * Describes the find-password unit: its defaults, the activity used as its main page, and how its
 * state travels through a Parcel. The no-arg constructor sets the defaults, open defers to
 * BaseUnit, and CREATOR rebuilds an instance through the protected Parcel constructor.
 */
package xf.app.shuati.vip.units.user_findpassword;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.units.user_findpassword.page.UserFindpasswordActivity;

public class User_findpassword extends BaseUnit implements Parcelable {

  public User_findpassword(){
    // Fields not assigned here, such as constructParam, keep whatever BaseUnit gives them.
    this.containerKey = null;
    this.rootstack = false;
    this.animat = true;

    this.construct = "Server";
    this.constructMode = "Sync";
    this.unitKey="user_findpassword";
  }
  @Override
  public void open(String param, Activity ctx) {
    super.open(param,ctx);
  }
  @Override
  public Class<?> getMainPage() {
    return UserFindpasswordActivity.class;
  }



  @Override
  public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are written in a fixed order that the Parcel constructor reads back in the same
    // order; changing the order on one side only would misread every later field.
    dest.writeString(this.unitKey);
    dest.writeString(this.containerKey);
    // Each boolean goes out as one byte, 1 or 0, and any nonzero byte reads back as true.
    dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0);
    dest.writeByte(this.animat ? (byte) 1 : (byte) 0);
    dest.writeString(construct);
    dest.writeString(this.constructParam);
    dest.writeString(this.constructMode);
    dest.writeString(this.unitDataUpdatdPack);
  }

  protected User_findpassword(Parcel in) {
    this.unitKey = in.readString();
    this.containerKey = in.readString();
    this.rootstack = in.readByte() != 0;
    this.animat = in.readByte() != 0;
    this.construct = in.readString();
    this.constructParam = in.readString();
    this.constructMode = in.readString();
    this.unitDataUpdatdPack = in.readString();
  }

  public static final Parcelable.Creator<User_findpassword> CREATOR = new Parcelable.Creator<User_findpassword>() {
    @Override
    public User_findpassword createFromParcel(Parcel source) {
      return new User_findpassword(source);
    }

    @Override
    public User_findpassword[] newArray(int size) {
      return new User_findpassword[size];
    }
  };
}
