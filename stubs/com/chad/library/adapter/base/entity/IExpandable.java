// Stand-in for com.chad.library.adapter.base (not served): an item with sub items that the
// adapter can show (expand) or hide (collapse) below it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
