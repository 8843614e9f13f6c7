package xf.app.shuati.vip.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 导购页中的页签的基类（导购页的直播列表由它派生）。
 */
public class ShoppingGuideWebviewFragment extends Fragment {
}
