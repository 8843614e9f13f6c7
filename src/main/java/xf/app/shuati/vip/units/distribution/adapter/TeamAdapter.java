/*
 * Binds TeamBean members into a recycler list. Each row shows the name with the mobile number, a
 * portrait loaded by Glide and a consumption line built from two configured templates. The bean's
 * flag picks the layout: flagged rows show only the consumption text. Other rows also show the
 * team value, a right-hand icon and a scale percentage.
 */
package xf.app.shuati.vip.units.distribution.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.distribution.model.TeamBean;
import xf.app.shuati.vip.utils.EasyShapeUtils;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.CircleImageView;

public class TeamAdapter extends RecyclerArrayAdapter<TeamBean> {
    public String text1;
    JSONObject json;
    public String text2;

    public TeamAdapter(Context context, JSONObject jsonData) {
        super(context);
        this.json = jsonData;
        // text1 and text2 are read from top-level keys of the JSON passed in. text1 works as a
        // template whose "-" characters are replaced with the consumption value.
        this.text1 = JsonUtil.getJsonData(jsonData, "text1");
        this.text2 = JsonUtil.getJsonData(jsonData, "text2");
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<TeamBean> {
        TextView tvName = $(R.id.tv_name);
        TextView tvUrl = $(R.id.tv_url);
        CircleImageView ivHead = $(R.id.iv_head);
        ImageView iv_right = $(R.id.iv_right);
        TextView tvSca = $(R.id.tv_sca);

        public ViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_dis_tem);
        }

        @Override
        public void setData(TeamBean data) {
            super.setData(data);
            // String concatenation renders a null nickname or mobile as the text null inside this
            // label.
            tvName.setText(data.nickname+"("+data.mobile+")");

            Glide.with(ivHead.getContext()).load(data.portrait).into(ivHead);
            if (data.flag) {
                // replace swaps every "-", so text1 "-" with consumption 5 shows 5. Visibility is
                // set in both branches because a recycled holder keeps the previous row's state.
                tvUrl.setText(text1.replace("-", data.consumption + ""));
                iv_right.setVisibility(View.GONE);
                tvSca.setVisibility(View.GONE);
                tvSca.setText("");
            } else {

                // With text2 "T:", team 3, text1 "-" and consumption 5, this gives "T:3
                // 5". Because replace runs on the combined string, any "-" inside text2 or team is
                // replaced too.
                String text = text2 +data.team + "           " + text1;
                text =text.replace("-", data.consumption + "");
                tvUrl.setText(text);
                iv_right.setVisibility(View.VISIBLE );
                tvSca.setVisibility(View.VISIBLE);
                tvSca.setText(data.scale+"%");
            }
            // The scale badge's rounded background is reapplied on every bind, even when the badge
            // is hidden.
            EasyShapeUtils.setShapeCorner_Color(tvSca, Style.themeA1, 10);
        }
    }
}
