/*
 * A container passes the unit in; reload and setData do nothing here, for subclasses to override.
 */
package xf.app.shuati.vip.pdu.utils;

import android.support.v4.app.Fragment;

/**
 * 容器中的单元页：由容器交给它单元，并在切换或返回时通知它。
 */
public class BaseUnitFragment extends Fragment {

    public BaseUnit baseUnit;

    public void setBaseUnit(BaseUnit baseUnit) {
        this.baseUnit = baseUnit;
    }

    public void reload(String options) {
    }

    public void setData(String name, String keys) {
    }
}
