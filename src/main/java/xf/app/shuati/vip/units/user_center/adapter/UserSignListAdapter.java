/*
 * Fills each row of a sign-in ranking. It loads the portrait into a round image with Glide, shows
 * the nickname and the total days signed in theme color, and writes a 1-based rank. Rows 0 to 2
 * get medal drawables, colored avatar borders and white rank text. Later rows clear the background
 * and use a gray border with dark text.
 */
package xf.app.shuati.vip.units.user_center.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_center.model.UserSignListBean;
import xf.app.shuati.vip.widgets.CircleImageView;

public class UserSignListAdapter extends BaseQuickAdapter<UserSignListBean, BaseViewHolder> {


    public UserSignListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSignListBean data) {
        TextView tvOne = helper.getView(R.id.tvOne);
        CircleImageView ivHead = helper.getView(R.id.ivHead);
        // Glide is bound to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(mContext).load(data.getPortrait()).into(ivHead);
        helper.setText(R.id.tvName, data.getNickname());

        // The day count sits between a fixed prefix and suffix.
        helper.setText(R.id.tvDay, "已签到" + data.getSign_total() + "天");
        helper.setTextColor(R.id.tvDay, Style.themeA1);
        // Concatenating with "" makes a String; passing an int to setText would be read as a
        // resource id. For example, the third row has layout position 2 and shows "3".
        tvOne.setText("" + (helper.getLayoutPosition() + 1));
        // The rank comes from layout position, not from the data, so list order defines the
        // medals.
        switch (helper.getLayoutPosition()) {
            case 0:
                tvOne.setBackgroundResource(R.drawable.ic_sign1);
                ivHead.setBorderColor(Color.parseColor("#FACD1F"));
                tvOne.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:
                tvOne.setBackgroundResource(R.drawable.ic_sign2);
                ivHead.setBorderColor(Color.parseColor("#B2B2B2"));
                tvOne.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                tvOne.setBackgroundResource(R.drawable.ic_sign3);
                ivHead.setBorderColor(Color.parseColor("#FDA165"));
                tvOne.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            default:
                // Every property is reset in this default branch because rows are recycled, and a
                // former top-three row would otherwise keep its medal and border.
                tvOne.setBackground(null);
                ivHead.setBorderColor(Color.parseColor("#B2B2B2"));
                tvOne.setTextColor(Color.parseColor("#4A4A4A"));
                break;
        }
    }
}
