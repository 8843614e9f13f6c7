// Stand-in for com.zhy.view.flowlayout (not served): gives TagFlowLayout its tags' views and the
// positions to show as selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final T[] data;
    private final Set<Integer> checkedPositions = new HashSet<>();
    TagFlowLayout layout; // the layout showing this adapter, told of changes

    public TagAdapter(T[] data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data.length;
    }

    public T getItem(int position) {
        return data[position];
    }

    /** Makes these positions the selected ones and redraws the layout. */
    public void setSelectedList(int... positions) {
        checkedPositions.clear();
        for (int position : positions) {
            checkedPositions.add(position);
        }
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    Set<Integer> getCheckedPositions() {
        return checkedPositions;
    }
}
