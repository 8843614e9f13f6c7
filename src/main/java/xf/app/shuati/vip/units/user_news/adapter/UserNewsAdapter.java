/*
 * Feeds UserNewsBean items to a RecyclerArrayAdapter list and picks one of three row layouts for
 * each item. getViewType turns the item's illustration string into a type code, and
 * OnCreateViewHolder turns that code into the matching view holder.
 */
package xf.app.shuati.vip.units.user_news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

import xf.app.shuati.vip.units.user_news.model.UserNewsBean;
import xf.app.shuati.vip.units.user_news.viewholder.UserNewsBigPicViewHolder;
import xf.app.shuati.vip.units.user_news.viewholder.UserNewsNoPicViewHolder;
import xf.app.shuati.vip.units.user_news.viewholder.UserNewsSmallPicViewHolder;

public class UserNewsAdapter extends RecyclerArrayAdapter<UserNewsBean>{

    public static final int TYPE_INVALID = 0;
    public static final int TYPE_NO_PIC = 1;
    public static final int TYPE_BIG_PIC = 2;
    public static final int TYPE_SMALL_PIC = 3;

    public UserNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        final UserNewsBean item = getItem(position);
        int viewType = TYPE_INVALID;
        // A String switch needs illustration to be non-null; any value other than "no", "big" or
        // "small" leaves TYPE_INVALID (0), while for example "small" gives 3.
        switch (item.illustration){
            case "no":
                viewType = TYPE_NO_PIC;
                break;
            case "big":
                viewType = TYPE_BIG_PIC;
                break;
            case "small":
                viewType = TYPE_SMALL_PIC;
                break;
        }
        return viewType;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_NO_PIC:
                return new UserNewsNoPicViewHolder(parent);
            case TYPE_BIG_PIC:
                return new UserNewsBigPicViewHolder(parent);
            case TYPE_SMALL_PIC:
                return new UserNewsSmallPicViewHolder(parent);
        }
        // Reached for TYPE_INVALID or any other unknown code, so an item with an unrecognised
        // illustration fails here instead of getting a row.
        throw new InvalidParameterException();
    }
}
