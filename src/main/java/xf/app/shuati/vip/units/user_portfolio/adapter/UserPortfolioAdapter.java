/*
 * Adapter for the portfolio course list: the base array adapter holds the CourseBean items and
 * binds them, and each new row is built as a UserPortfolioViewHolder.
 */
package xf.app.shuati.vip.units.user_portfolio.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import xf.app.shuati.vip.model.CourseBean;
import xf.app.shuati.vip.units.user_portfolio.viewholder.UserPortfolioViewHolder;

public class UserPortfolioAdapter extends RecyclerArrayAdapter<CourseBean> {

    public UserPortfolioAdapter(Context context) {
        super(context);
    }


    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserPortfolioViewHolder(parent);
    }


}
