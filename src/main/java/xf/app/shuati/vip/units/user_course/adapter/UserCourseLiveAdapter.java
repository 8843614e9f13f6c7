/*
 * Lists a course's live sessions. The constructor parses the array of status labels once,
 * OnCreateViewHolder creates a LiveViewHolder for each row, and setData fills in the title, the
 * time and a status label chosen by live_status. live_status is used directly as an index into
 * that array, so the array needs an entry for every status value the data can carry.
 */
package xf.app.shuati.vip.units.user_course.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_course.model.UserCourseLiveBean;
import xf.app.shuati.vip.utils.JsonUtil;

/**
 * 直播列表：标题、时间，以及 style 中按直播状态（0 未开始 1 直播中 2 已结束 3 回放）给出的状态文字。
 */
public class UserCourseLiveAdapter extends RecyclerArrayAdapter<UserCourseLiveBean> {

    /**
     * Status labels indexed by live_status, shared by every row of this adapter.
     */
    private final JSONArray style;

    public UserCourseLiveAdapter(Context context, String styleArr) {
        super(context);
        style = JsonUtil.toJSONArray(styleArr);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveViewHolder(parent);
    }

    class LiveViewHolder extends BaseViewHolder<UserCourseLiveBean> {
        private final TextView tvTitle, tvTime, tvStatus;

        LiveViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_user_course_live);
            tvTitle = $(R.id.tv_title);
            tvTime = $(R.id.tv_time);
            tvStatus = $(R.id.tv_status);
            tvTitle.setTextColor(Style.gray1);
            tvTitle.setTextSize(SkbApp.style.fontsize(28, false));
            tvTime.setTextColor(Style.gray2);
            tvTime.setTextSize(SkbApp.style.fontsize(22, false));
            // The status colour is not set here because setData chooses it per row.
            tvStatus.setTextSize(SkbApp.style.fontsize(22, false));
        }

        @Override
        public void setData(UserCourseLiveBean data) {
            super.setData(data);
            tvTitle.setText(data.title);
            tvTime.setText(data.time);
            // For example, live_status 1 reads style[1] and is coloured red1; every other status
            // uses themeA1.
            tvStatus.setText(style.getString(data.live_status));
            tvStatus.setTextColor(data.live_status == 1 ? Style.red1 : Style.themeA1);
        }
    }
}
