/*
 * Binds the generic list to TeamBean rows shown by UserAdapter; the area JSON reaches both the
 * request and the adapter.
 */
package xf.app.shuati.vip.units.distribution.page;

import com.alibaba.fastjson.JSONObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.units.distribution.adapter.UserAdapter;
import xf.app.shuati.vip.units.distribution.model.TeamBean;

/**
 * 我的用户: the users brought in, with what each has spent.
 */
public class MyUserFragment extends DisListFragment<TeamBean> {

    public static MyUserFragment newInstance(String areaJson) {
        return withArea(new MyUserFragment(), areaJson);
    }

    @Override
    protected RecyclerArrayAdapter<TeamBean> createAdapter(JSONObject area) {
        return new UserAdapter(getActivity(), area);
    }

    @Override
    protected Class<TeamBean> beanClass() {
        // Tells the base class which type the reply's list entries are converted to.
        return TeamBean.class;
    }
}
