/*
 * Shows a subject's expandable extension fields. Each level-0 row is a field with its subtitle,
 * and each level-1 row is one of its options, marked with a checkmark when selected. Tapping a
 * level-0 row expands or collapses its options through the base adapter's expand and collapse. The
 * checkmark icon is fetched once from the app style in the constructor and reused on every
 * selected option row.
 */
package xf.app.shuati.vip.units.user_subject.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.SkbApp;
import xf.app.shuati.vip.pdu.utils.Style;
import xf.app.shuati.vip.units.user_subject.model.SubjectExtendLevel0Item;
import xf.app.shuati.vip.units.user_subject.model.SubjectExtendLevel1Item;
import xf.app.shuati.vip.units.user_subject.page.UserSubjectActivity;
import xf.app.shuati.vip.utils.CommonUtil;

public class SubjectExtendAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = SubjectExtendAdapter.class.getSimpleName();

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;   //optionsBean

    /**
     * Resolved once in the constructor from the app style, so it is not looked up again on every
     * bind.
     */
    private String checkmark_icon = "";
    private UserSubjectActivity activity;

    public SubjectExtendAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_subject_extend_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_subject_extend_lv1);

        checkmark_icon = SkbApp.style.icon("checkmark");

    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final SubjectExtendLevel0Item lv0 = (SubjectExtendLevel0Item) item;

                // The arrow image follows the expanded state on each bind: arrow_b while expanded,
                // arrow_r while collapsed.
                holder.setBackgroundColor(R.id.fl_container, Style.white1)
                        .setText(R.id.title, lv0.subjectExtendBean.fieldname)
                        .setTextColor(R.id.title, Style.gray2)
                        .setText(R.id.subtitle, lv0.subjectExtendBean.subTitle)
                        .setTextColor(R.id.subtitle, Style.gray1)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.arrow_b : R.drawable.arrow_r);
                ;

                TextView item1_title = holder.getView(R.id.title);
                item1_title.setTextSize(SkbApp.style.fontsize(30,false));

                TextView item1_subtitle = holder.getView(R.id.subtitle);
                item1_subtitle.setTextSize(SkbApp.style.fontsize(28,false));

                // A fresh listener replaces the old one on every bind, so it always captures the
                // item currently shown in this holder.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not at bind time, because expanding or
                        // collapsing rows above this one shifts positions after binding.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if(lv0.isExpanded()){
                            // Passing false turns off the animation for both collapse and expand.
                            collapse(pos, false);

                        }else{
                            expand(pos, false);

                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                final SubjectExtendLevel1Item lv1 = (SubjectExtendLevel1Item) item;
                holder.setBackgroundColor(R.id.fl_container, Style.gray6)
                        .setText(R.id.title, lv1.optionsBean.label)
                        .setTextColor(R.id.title,lv1.optionsBean.isSelected ? Style.themeA1 : Style.gray1)
                        .setBackgroundColor(R.id.underline, Style.gray4)
                ;

                TextView item2_title = holder.getView(R.id.title);
                item2_title.setTextSize(SkbApp.style.fontsize(28,false));

                final ImageView iv_checkmark = holder.getView(R.id.iv_checkmark);

                // Only a selected option shows the checkmark, tinted with the theme colour. Other
                // rows set it to GONE so no space is left and a recycled row never keeps a stale
                // mark.
                if(lv1.optionsBean.isSelected){
                    iv_checkmark.setVisibility(View.VISIBLE);
                    CommonUtil.bindImgWithColor(checkmark_icon,Style.themeA1,iv_checkmark);
                }else{
                    iv_checkmark.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }
    }

    public void setActivity(UserSubjectActivity activity){
        this.activity = activity;
    }
}
