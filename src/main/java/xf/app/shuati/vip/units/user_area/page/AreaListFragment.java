/*
 * Shows a list of GroupsBean in an EasyRecyclerView, with one AreaViewHolder2 row per group.
 * Callers set the list through setArealistBean before the view is created. onCreateView binds the
 * views, builds the adapter in initView and then fills it in initData. Each holder receives the
 * host activity's top-bar right TextView and the shared adapter.
 */
package xf.app.shuati.vip.units.user_area.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_area.model.GroupsBean;
import xf.app.shuati.vip.units.user_area.viewholder.AreaViewHolder2;
import xf.app.shuati.vip.utils.DensityUtil;

public class AreaListFragment extends Fragment {
    @BindView(R.id.rv_area_2)
    EasyRecyclerView rvArea2;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    private List<GroupsBean> arealistBean;
    private RecyclerArrayAdapter<GroupsBean> adapter;
    private TextView titleRight;

    /**
     * Must be called before onCreateView; the list is added to the adapter only once, when the
     * view is built, so later calls don't refresh what is shown.
     */
    public void setArealistBean(List<GroupsBean> arealistBean) {
        this.arealistBean = arealistBean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_list, container, false);
        ButterKnife.bind(this, view);
        // initView must run first because initData uses the adapter that initView creates; in the
        // other order adapter is still null.
        initView();
        initData();
        return view;
    }

    private void initData() {
        adapter.addAll(arealistBean);
    }

    private void initView() {
        // Looks the view up in the activity's layout, not the fragment's, so it is null if the
        // host layout has no tv_topbar_right.
        titleRight = (TextView) getActivity().findViewById(R.id.tv_topbar_right);
        flContainer.setBackgroundColor(Style.gray5);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvArea2.setLayoutManager(layoutManager);
        // The divider is 0.5dp converted to pixels, drawn in gray4 with no side padding, and none
        // is drawn after the last row.
        DividerDecoration itemDecoration = new DividerDecoration(Style.gray4, DensityUtil.dp2px(getActivity(), 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        rvArea2.addItemDecoration(itemDecoration);
        adapter = new RecyclerArrayAdapter<GroupsBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                AreaViewHolder2 areaViewHolder2 = new AreaViewHolder2(parent);
                areaViewHolder2.setTitleRight(titleRight);
                // Reads the adapter field, which is already assigned by the time rows are created
                // after the adapter is attached.
                areaViewHolder2.setAdapter(adapter);
                return areaViewHolder2;
            }
        };
        rvArea2.setAdapterWithProgress(adapter);
    }

}
