/*
 * Wraps a SubjectBean as a top-level row of SubjectAdapter's expandable list. It always reports
 * TYPE_LEVEL_0 and level 0, and SubjectLevel1Item rows can be its expandable children.
 */
package xf.app.shuati.vip.units.user_subject.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import xf.app.shuati.vip.model.SubjectBean;
import xf.app.shuati.vip.units.user_subject.adapter.SubjectAdapter;

public class SubjectLevel0Item extends AbstractExpandableItem<SubjectLevel1Item> implements MultiItemEntity {

    public SubjectBean subjectBean;

    public SubjectLevel0Item(SubjectBean subjectBean) {
        this.subjectBean = subjectBean;
    }


    @Override
    public int getItemType() {
        return SubjectAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }


}
