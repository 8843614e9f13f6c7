/*
 * Drives a mixed-type list where String items become blank separator lines and UserCenterBtnBean
 * items become buttons. getViewType maps each item's class to a type constant, and
 * OnCreateViewHolder maps that constant to a holder. A bean whose type is "logout" gets the second
 * button holder. Any other item class yields TYPE_INVALID, which reaches the default case and
 * throws.
 */
package xf.app.shuati.vip.units.user_center.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

import xf.app.shuati.vip.units.user_center.model.UserCenterBtnBean;
import xf.app.shuati.vip.units.user_center.viewholder.BlankLineViewHolder;
import xf.app.shuati.vip.units.user_center.viewholder.UserCenterBtnViewHolder;
import xf.app.shuati.vip.units.user_center.viewholder.UserCenterBtnViewHolder2;

public class UserCenterBtnAdapter extends RecyclerArrayAdapter<Object> {
    private Context context;


    /**
     * These values are the view-type ids passed from getViewType to OnCreateViewHolder, so they
     * must stay distinct.
     */
    public static final int TYPE_INVALID = 0;
    public static final int TYPE_BLANK_LINE = 1;
    public static final int TYPE_BTN = 2;
    public static final int TYPE_BTN2 = 3;

    public UserCenterBtnAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getViewType(int position) {
        if (getItem(position) instanceof String)
            return TYPE_BLANK_LINE;
        else if (getItem(position) instanceof UserCenterBtnBean)
            return "logout".equals(((UserCenterBtnBean) getItem(position)).type)?TYPE_BTN2:TYPE_BTN;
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
                // Only the regular button holder receives the context.
                holder = new UserCenterBtnViewHolder(parent, context);
                break;
            case TYPE_BTN2:
                holder = new UserCenterBtnViewHolder2(parent);
                break;


            default:
                // Any item that is neither a String nor a UserCenterBtnBean ends here with
                // InvalidParameterException.
                throw new InvalidParameterException();
        }

        return holder;
    }
}
