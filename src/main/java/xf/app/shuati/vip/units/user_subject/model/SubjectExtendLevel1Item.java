/*
 * Wraps one option of a subject-extension bean as a second-level row of the expandable list. It
 * always reports SubjectExtendAdapter.TYPE_LEVEL_1 and level 1, and its declared child type is the
 * option bean itself.
 */
package xf.app.shuati.vip.units.user_subject.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import xf.app.shuati.vip.units.user_subject.adapter.SubjectExtendAdapter;

/**
 * 科目扩展二级
 */
public class SubjectExtendLevel1Item extends AbstractExpandableItem<SubjectExtendModel.SubjectExtendBean.OptionsBean> implements MultiItemEntity {

    public SubjectExtendModel.SubjectExtendBean.OptionsBean optionsBean;

    public SubjectExtendLevel1Item(SubjectExtendModel.SubjectExtendBean.OptionsBean optionsBean) {
        this.optionsBean = optionsBean;
    }

    @Override
    public int getItemType() {
        return SubjectExtendAdapter.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
