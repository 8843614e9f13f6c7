/*
 * Binds TeamBean users into a simpler recycler row than the team list. Each row shows the name
 * with the mobile number in brackets, a portrait loaded by Glide and the configured text1 with the
 * consumption filled in. There is no flag branching, so every row uses item_dis_user the same way.
 */
package xf.app.shuati.vip.units.distribution.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.units.distribution.model.TeamBean;
import xf.app.shuati.vip.utils.JsonUtil;
import xf.app.shuati.vip.widgets.CircleImageView;

public class UserAdapter extends RecyclerArrayAdapter<TeamBean> {
    public String text1;
    JSONObject json;

    public UserAdapter(Context context, JSONObject jsonData) {
        super(context);
        this.json = jsonData;
        this.text1 = JsonUtil.getJsonData(jsonData, "text1");
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<TeamBean> {
        TextView tvName = $(R.id.tv_name);
        TextView tvUrl = $(R.id.tv_url);
        CircleImageView ivHead = $(R.id.iv_head);

        public ViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_dis_user);
        }

        @Override
        public void setData(TeamBean data) {
            super.setData(data);
            tvName.setText(data.nickname+"("+data.mobile+")");

            Glide.with(ivHead.getContext()).load(data.portrait).into(ivHead);

            // Every "-" in text1 becomes the consumption value; for example "-" with consumption
            // 12 shows 12. A null consumption is concatenated as the text null.
            tvUrl.setText(text1.replace("-", data.consumption + ""));

        }
    }
}
