/*
 * Describes the shop product-list unit for the page framework. The constructor fixes its routing
 * and build settings, getMainPage names MainPage as the host, and the Parcelable members let the
 * unit be passed between components. writeToParcel and the Parcel constructor must handle the same
 * eight fields in the same order, because the values are read back by position.
 */
package xf.app.shuati.vip.units.shop_productlist;

import android.os.Parcel;
import android.os.Parcelable;

import xf.app.shuati.vip.container.MainPage;
import xf.app.shuati.vip.pdu.utils.BaseUnit;

/**
 * 商品列表: MainPage's shop tab, built from the app config.
 */
public class Shop_productlist extends BaseUnit implements Parcelable {

    public Shop_productlist() {
        this.containerKey = "main";
        this.rootstack = true;
        this.animat = true;

        // Local construction in Async mode. This constructor does not set constructParam or
        // unitDataUpdatdPack; they only arrive through the parcel.
        this.construct = "Local";
        this.constructMode = "Async";
        this.unitKey = "shop_productlist";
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
        dest.writeString(this.unitKey);
        dest.writeString(this.containerKey);
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.animat ? (byte) 1 : (byte) 0);
        dest.writeString(this.construct);
        dest.writeString(this.constructParam);
        dest.writeString(this.constructMode);
        dest.writeString(this.unitDataUpdatdPack);
    }

    protected Shop_productlist(Parcel in) {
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
     * Android needs this creator to rebuild the unit from a parcel; it hands the parcel to the
     * protected constructor above.
     */
    public static final Creator<Shop_productlist> CREATOR = new Creator<Shop_productlist>() {
        @Override
        public Shop_productlist createFromParcel(Parcel source) {
            return new Shop_productlist(source);
        }

        @Override
        public Shop_productlist[] newArray(int size) {
            return new Shop_productlist[size];
        }
    };
}
