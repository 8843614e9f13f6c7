/*
 * Renders a two-level subject list through BRVAH's multi-item adapter: each level-0 row is a
 * subject that may have child subjects, and each level-1 row is one child. The item's type picks
 * the layout registered in the constructor. convert fills each row with text, Style colours, font
 * sizes from the app style helper and a donut progress ring. A level-0 row picks its dot icon and
 * connector line from whether it has children and whether it is expanded. A level-1 row hides its
 * lines when it is the last child. The adapter reads isExpanded but attaches no click handling
 * itself.
 */
package xf.app.shuati.vip.units.user_subject.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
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
import xf.app.shuati.vip.units.user_subject.model.SubjectLevel0Item;
import xf.app.shuati.vip.units.user_subject.model.SubjectLevel1Item;
import xf.app.shuati.vip.utils.DensityUtil;
import xf.app.shuati.vip.utils.DrawableUtil;
import xf.app.shuati.vip.widgets.DonutProgress;

public class SubjectAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = SubjectAdapter.class.getSimpleName();

    /**
     * These ids must equal what each item's getItemType returns, because convert switches on the
     * holder's view type and casts the item to match.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public SubjectAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_subject_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_subject_lv1);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast depends on the type-to-class pairing; an item reporting level 0 that is
                // not a SubjectLevel0Item would throw ClassCastException here.
                final SubjectLevel0Item lv0 = (SubjectLevel0Item) item;
                holder.setBackgroundColor(R.id.fl_container, Style.white1)
                        .setText(R.id.title, lv0.subjectBean.name)
                        .setTextColor(R.id.title, lv0.subjectBean.isSelected ? Style.themeA1 : Style.gray1)
                        .setText(R.id.subtitle, lv0.subjectBean.subtitle)
                        .setTextColor(R.id.subtitle, Style.gray3)
                ;

                TextView item1_title = holder.getView(R.id.title);
                item1_title.setTextSize(SkbApp.style.fontsize(30,false));

                TextView item1_subtitle = holder.getView(R.id.subtitle);
                item1_subtitle.setTextSize(SkbApp.style.fontsize(24,false));

                DonutProgress donut_process = holder.getView(R.id.donut_process);
                // The bean's process value is handed to the ring as a float progress amount.
                donut_process.setProgress((float)lv0.subjectBean.process);
                donut_process.setTextSize(SkbApp.style.fontsize(20,false));
                donut_process.setSuffixTextSize(SkbApp.style.fontsize(14,false));
                donut_process.setTextColor(Style.themeA1);

                donut_process.setFinishedStrokeColor (Style.themeA1);
                donut_process.setUnfinishedStrokeColor(Style.gray3);

                final View top_line = holder.getView(R.id.top_line);
                final  View bottom_line = holder.getView(R.id.bottom_line);
                final ImageView iv_dot = holder.getView(R.id.iv_dot);

                // The top connector is hidden on every level-0 row; only children and the expanded
                // state drive the other line.
                top_line.setVisibility(View.INVISIBLE);

                // A subject with a null or empty child list is a leaf. It shows its progress ring,
                // hides the bottom line, and gets a solid round dot of 3 dp radius. The dot is
                // drawn in the theme colour when selected and gray otherwise.
                if (lv0.getSubItems()==null || lv0.getSubItems().size() <=0){
                    donut_process.setVisibility(View.VISIBLE);
                    bottom_line.setVisibility(View.INVISIBLE);

                    Drawable tint_drawable = DrawableUtil.genRoundDrawable(
                            lv0.subjectBean.isSelected ? Style.themeA1 : Style.gray1,
                            DensityUtil.dp2px(SkbApp.getmContext(), 3)
                    );

                    iv_dot.setImageDrawable(tint_drawable);

                } else {
                    donut_process.setVisibility(View.INVISIBLE);

                    if(lv0.isExpanded()){
                        Drawable drawable = ResourcesCompat.getDrawable(SkbApp.getmContext().getResources(), R.drawable.round_sub, null);

                        Drawable tint_drawable = DrawableUtil.tintDrawable( drawable,Style.themeA1);

                        iv_dot.setImageDrawable(tint_drawable);
                        bottom_line.setVisibility(View.VISIBLE);

                    }else{
                        Drawable drawable = ResourcesCompat.getDrawable(SkbApp.getmContext().getResources(), R.drawable.round_add, null);

                        Drawable tint_drawable = DrawableUtil.tintDrawable( drawable,Style.themeA1);

                        iv_dot.setImageDrawable(tint_drawable);
                        bottom_line.setVisibility(View.INVISIBLE);

                    }
                }

                break;

            case TYPE_LEVEL_1:
                final SubjectLevel1Item lv1 = (SubjectLevel1Item) item;

                // Child rows get a gray background and their own underline colour, setting them
                // apart from the white level-0 rows.
                holder.setBackgroundColor(R.id.fl_container, Style.gray6)
                        .setText(R.id.subtitle, lv1.childSubjectBean.subtitle)
                        .setTextColor(R.id.subtitle, Style.gray3)
                        .setTextColor(R.id.title, lv1.childSubjectBean.isSelected ? Style.themeA1 : Style.gray1)
                        .setBackgroundColor(R.id.underline, Style.gray4)
                        .setText(R.id.title, lv1.childSubjectBean.name);

                final View underline = holder.getView(R.id.underline);
                final View bottom_line2 = holder.getView(R.id.bottom_line);
                final ImageView iv_dot2 = holder.getView(R.id.iv_dot);

                // Unlike a leaf at level 0, a child's dot is always drawn in the theme colour,
                // whatever its selection state.
                Drawable tint_drawable = DrawableUtil.genRoundDrawable(
                        Style.themeA1,
                        DensityUtil.dp2px(SkbApp.getmContext(), 3)
                );

                iv_dot2.setImageDrawable(tint_drawable);

                // Only progress and colours are set here; the ring's text sizes are left as the
                // level-1 layout defines them.
                DonutProgress donut_process2 = holder.getView(R.id.donut_process);
                donut_process2.setProgress((float)lv1.childSubjectBean.process);
                donut_process2.setTextColor(Style.themeA1);

                donut_process2.setFinishedStrokeColor(Style.themeA1);
                donut_process2.setUnfinishedStrokeColor(Style.gray3);

                // The last child hides both its connector and its underline so the line chain ends
                // at it; every other child shows both, which also resets recycled rows.
                if(lv1.childSubjectBean.isLastIndex){
                    bottom_line2.setVisibility(View.INVISIBLE);
                    underline.setVisibility(View.INVISIBLE);
                } else {
                    bottom_line2.setVisibility(View.VISIBLE);
                    underline.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }
}
