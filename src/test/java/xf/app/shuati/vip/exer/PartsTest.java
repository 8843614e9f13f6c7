package xf.app.shuati.vip.exer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xf.app.shuati.vip.R;
import xf.app.shuati.vip.model.PointBean;
import xf.app.shuati.vip.pdu.utils.BaseUnitActivity;
import xf.app.shuati.vip.ui.viewholder.UserNoteChapterViewHolder;
import xf.app.shuati.vip.units.exer_doexercise.adapter.CorrectionAdapter;
import xf.app.shuati.vip.units.exer_doexercise.model.CorrectionBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static xf.app.shuati.vip.exer.ExerciseTest.text;

/** Parts with no host: CorrectionAdapter/CorrectionViewHolder and UserNoteChapterViewHolder render rows from data. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private final BaseUnitActivity activity = Robolectric.buildActivity(BaseUnitActivity.class).setup().get();
    private final RecyclerView parent = new RecyclerView(activity);

    {
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Test
    public void correctionRowShowsItsTextAndTicksItsBean() {
        CorrectionAdapter adapter = new CorrectionAdapter(activity);
        boolean[] told = new boolean[1];
        adapter.setCheckedChangedListener((buttonView, isChecked) -> told[0] = isChecked);
        CorrectionBean bean = new CorrectionBean();
        bean.text = "答案有误";
        adapter.add(bean);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder((com.jude.easyrecyclerview.adapter.BaseViewHolder) holder, 0);
        CheckBox checkbox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
        assertEquals("答案有误", checkbox.getText().toString());
        checkbox.performClick();
        assertTrue(bean.isChecked);
        assertTrue(told[0]);
    }

    private static PointBean point(String name, boolean isEnd) {
        PointBean bean = new PointBean();
        bean.name = name;
        bean.isEnd = isEnd;
        bean.comprehensive = new PointBean.ComprehensiveBean();
        bean.comprehensive.allNoted = 5;
        bean.comprehensive.allWrong = 2;
        return bean;
    }

    @Test
    public void noteChapterRowShowsTheCountOfItsKind() {
        UserNoteChapterViewHolder mynote = new UserNoteChapterViewHolder(parent, activity, "mynote");
        mynote.setData(point("言语理解", true));
        assertEquals("言语理解", text(mynote.itemView, R.id.title));
        assertEquals("5", text(mynote.itemView, R.id.tv_count));
        assertEquals(View.INVISIBLE, mynote.itemView.findViewById(R.id.bottom_line).getVisibility());

        UserNoteChapterViewHolder wrong = new UserNoteChapterViewHolder(parent, activity, "wrong");
        wrong.setData(point("数量关系", false));
        assertEquals("2", text(wrong.itemView, R.id.tv_count));
        assertEquals(View.VISIBLE, wrong.itemView.findViewById(R.id.bottom_line).getVisibility());
    }
}
