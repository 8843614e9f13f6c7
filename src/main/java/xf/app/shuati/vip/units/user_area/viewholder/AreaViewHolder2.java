/*
 * Renders one group of areas as an optional heading above a TagFlowLayout of selectable area
 * labels, and keeps the choice in static fields shared across rows: UserAreaActivity.curAreaKey
 * and selectedNum, and SkbApp.area3_lastPosition. On each bind it rebuilds the tags, reselects the
 * tag whose key equals curAreaKey, and records that group's row. A tag click redraws the
 * previously used group row, then updates the count and current key and enables or disables the
 * title-right view. setAdapter and setTitleRight must be called before binding, since the restore
 * step and the click handler use both fields.
 */
package xf.app.shuati.vip.units.user_area.viewholder;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_area.model.GroupsBean;
import xf.app.shuati.vip.units.user_area.page.UserAreaActivity;
import xf.app.shuati.vip.utils.DrawableUtil;
import xf.app.shuati.vip.utils.LogUtil;

public class AreaViewHolder2 extends BaseViewHolder<GroupsBean> {
    private TextView tv_title_area_2;
    private TagFlowLayout id_flowlayout;
    private TagAdapter<String> mAdapter;
    private TextView titleRight;
    private RecyclerArrayAdapter<GroupsBean> adapter;


    public void setTitleRight(TextView titleRight) {
        this.titleRight = titleRight;
    }

    public AreaViewHolder2(ViewGroup parent) {
        super(parent, R.layout.item_area_2);
        tv_title_area_2 = $(R.id.tv_title_area_2);
        id_flowlayout = $(R.id.id_flowlayout);

    }

    @Override
    public void setData(final GroupsBean groupsBean) {
        Log.i("ViewHolder", "position" + getDataPosition());

        // A null or empty label hides the heading with GONE, so it takes no space.
        if(groupsBean.label!=null && !TextUtils.isEmpty(groupsBean.label)){
            tv_title_area_2.setVisibility(View.VISIBLE);
            tv_title_area_2.setText(groupsBean.label);
        }else {
            tv_title_area_2.setVisibility(View.GONE);
        }

        tv_title_area_2.setTextColor(Style.gray2);
        tv_title_area_2.setTextSize(SkbApp.style.fontsize(28, false));
        final LayoutInflater mInflater = LayoutInflater.from(SkbApp.getmContext());
        // Tag texts follow the order of groupsBean.areas, so a tag position is also an index into
        // areas, which the click handler relies on.
        String[] mVals = genTextArray(groupsBean);

        //适配器
        mAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String label) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flowlayout_tv,
                        id_flowlayout, false);
                tv.setText(label);
                tv.setTextSize(SkbApp.style.fontsize(28,false));
                // The color list switches on the checked state, so a selected tag shows themeA1
                // and the others gray1 without any manual recoloring.
                ColorStateList colorStateList = DrawableUtil.createColorStateListChecked(Style.gray1, Style.themeA1);
                tv.setTextColor(colorStateList);
                return tv;
            }
        };
        id_flowlayout.setAdapter(mAdapter);

        // For example, with area keys [a, b, c] and curAreaKey "b", index is 1, so tag 1 starts
        // selected and selectedNum is 1. With no match, index is -1 and nothing is preselected.
        int index = getAreaIndex(groupsBean,UserAreaActivity.curAreaKey);
        if (index != -1) {
            UserAreaActivity.selectedNum = 1;
            mAdapter.setSelectedList(index);
        }

        Set<Integer> selectedList = id_flowlayout.getSelectedList();
        // This only enables the view; setData never disables it.
        if (selectedList.size() > 0) {
            titleRight.setEnabled(true);
        }
        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // pos is this group's row in the outer list, not the tag position.
                int pos = adapter.getPosition(groupsBean);
                LogUtil.e("pos="+pos+",last_position="+ SkbApp.area3_lastPosition);
                // 如果选择了其他项，则上次选择的状态要清除
                if(SkbApp.area3_lastPosition!=pos && SkbApp.area3_lastPosition!=-1){
                    adapter.notifyItemChanged(SkbApp.area3_lastPosition);
                }

                SkbApp.area3_lastPosition = pos;


                Set<Integer> selectedList = id_flowlayout.getSelectedList();
                // Zero selected tags means the click deselected this group's only choice.
                UserAreaActivity.selectedNum = selectedList.size();
                if (UserAreaActivity.selectedNum > 0) {
                    titleRight.setEnabled(true);
                    // 选中，获取curkey
                    UserAreaActivity.curAreaKey = groupsBean.areas.get(position).key;

                } else {
                    // "-1" marks that no area is chosen. The view stays enabled if a city key is
                    // still set.
                    UserAreaActivity.curAreaKey = "-1";
                    if("-1".equals(UserAreaActivity.cityKey)){
                        titleRight.setEnabled(false);
                    }
                }
                // Returning true consumes the click.
                return true;
            }
        });


    }

    /**
     * Returns one label per area in list order. An empty areas list gives an empty array.
     */
    private String[] genTextArray(GroupsBean groupsBean) {
        String [] mVals = new String[groupsBean.areas.size()];
        for (int i = 0; i < groupsBean.areas.size(); i++) {
            mVals[i] = groupsBean.areas.get(i).label;
        }
        return mVals;
    }

    public void setAdapter(RecyclerArrayAdapter<GroupsBean> adapter) {
        this.adapter = adapter;
    }

    /**
     * Linear scan that returns the first matching index or -1. On a match it also stores this
     * group's row in SkbApp.area3_lastPosition. currentAreaKey must be non-null because equals is
     * called on it.
     */
    private int getAreaIndex(GroupsBean groupsBean,String currentAreaKey){
        int result = -1;
        for (int i = 0; i < groupsBean.areas.size(); i++) {
            GroupsBean.AreasBean areasBean = groupsBean.areas.get(i);
            String key = areasBean.key;
            if(currentAreaKey.equals(key)){
                result = i;
                SkbApp.area3_lastPosition = adapter.getPosition(groupsBean);
                break;
            }
        }
        return result;
    }
}
