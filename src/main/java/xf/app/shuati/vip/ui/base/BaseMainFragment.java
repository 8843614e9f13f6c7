/*
 * Tab fragment that requests its data with local false, the host activity and itself as callback;
 * setBaseUnit must come first.
 */
package xf.app.shuati.vip.ui.base;

import xf.app.shuati.vip.pdu.utils.BaseUnit;
import xf.app.shuati.vip.pdu.utils.BaseUnitFragment;

/**
 * 主页面的页签：用容器交给它的单元构建数据。
 */
public abstract class BaseMainFragment extends BaseUnitFragment implements BaseUnit.ConstructCallBack {

    public void constructUnitData() {
        baseUnit.constructUnitData(getActivity(), false, this);
    }
}
