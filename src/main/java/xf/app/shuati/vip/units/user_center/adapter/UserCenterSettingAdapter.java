/*
 * Builds rows for a list that mixes String blank lines with UserCenterBtnBean buttons. It
 * classifies each item by class in getViewType and creates the matching holder in
 * OnCreateViewHolder, using the same setting-and-info holder for every button. An item of an
 * unsupported class throws InvalidParameterException.
 */
package xf.app.shuati.vip.units.user_center.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

import xf.app.shuati.vip.units.user_center.model.UserCenterBtnBean;
import xf.app.shuati.vip.units.user_center.viewholder.BlankLineViewHolder;
import xf.app.shuati.vip.units.user_center.viewholder.UserCenterSettingAndInfoViewHolder;

public class UserCenterSettingAdapter extends RecyclerArrayAdapter<Object> {
    private Context context;


    public static final int TYPE_INVALID = 0;
    public static final int TYPE_BLANK_LINE = 1;
    public static final int TYPE_BTN = 2;

    public UserCenterSettingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getViewType(int position) {
        // A String item's text is not inspected here; any String becomes a blank line.
        if (getItem(position) instanceof String)
            return TYPE_BLANK_LINE;
        else if (getItem(position) instanceof UserCenterBtnBean)
            return TYPE_BTN;
        else
            return TYPE_INVALID;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        switch (viewType) {
            case TYPE_BLANK_LINE:
                holder = new BlankLineViewHolder(parent);
                break;

            case TYPE_BTN:
                holder = new UserCenterSettingAndInfoViewHolder(parent, context);
                break;


            default:
                // This is reached for TYPE_INVALID, so putting an unsupported object in the list
                // fails at holder creation.
                throw new InvalidParameterException();
        }

        return holder;
    }
}
