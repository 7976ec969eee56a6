/* Stand-in for BaseRecyclerViewAdapterHelper 2.x AbstractExpandableItem (not usable here: not served). Only the members this app calls. */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree item at some level that holds its sub items.
 */
public abstract class AbstractExpandableItem<T> {
    protected List<T> mSubItems;

    public abstract int getLevel();

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }
}
