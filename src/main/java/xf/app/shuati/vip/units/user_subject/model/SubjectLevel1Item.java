/*
 * Wraps a child SubjectBean as a second-level row of SubjectAdapter's list, always reporting
 * TYPE_LEVEL_1 and level 1.
 */
package xf.app.shuati.vip.units.user_subject.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import xf.app.shuati.vip.model.SubjectBean;
import xf.app.shuati.vip.units.user_subject.adapter.SubjectAdapter;

public class SubjectLevel1Item extends
AbstractExpandableItem<SubjectBean> implements MultiItemEntity {

	public SubjectBean childSubjectBean;
    /**
     * Extra key kept alongside the bean; nothing in this class sets or reads it.
     */
    public String key;

	public SubjectLevel1Item(SubjectBean subjectBean) {
		this.childSubjectBean = subjectBean;
	}

    @Override
    public int getItemType() {
        return SubjectAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

}
