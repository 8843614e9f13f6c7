/*
 * Wraps one subject-extension bean as a top-level row of an expandable multi-type list. Its type
 * is always SubjectExtendAdapter.TYPE_LEVEL_0 and its level is always 0. SubjectExtendLevel1Item
 * rows can hang below it as its children.
 */
package xf.app.shuati.vip.units.user_subject.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import xf.app.shuati.vip.units.user_subject.adapter.SubjectExtendAdapter;

/**
 * 科目扩展一级
 */
public class SubjectExtendLevel0Item extends AbstractExpandableItem<SubjectExtendLevel1Item> implements MultiItemEntity {

    public SubjectExtendModel.SubjectExtendBean subjectExtendBean;

    public SubjectExtendLevel0Item(SubjectExtendModel.SubjectExtendBean subjectExtendBean) {
        this.subjectExtendBean = subjectExtendBean;
    }

    @Override
    public int getItemType() {
        return SubjectExtendAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
