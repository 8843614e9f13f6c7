package xf.app.shuati.vip.units.distribution.page;

/**
 * 记录: entries shaped like revenue (description, time, amount), from the action its area names;
 * the wallet's record pages use it too.
 */
public class MyRecordFragment extends MyRevenueFragment {

    /**
     * Same rows and adapter as revenue; only the area, and so the action, differs.
     */
    public static MyRecordFragment newInstance(String areaJson) {
        return withArea(new MyRecordFragment(), areaJson);
    }
}
