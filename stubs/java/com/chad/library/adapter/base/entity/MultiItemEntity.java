/* Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (not usable here: not served). Only the members this app calls. */
package com.chad.library.adapter.base.entity;

/**
 * An item that tells a multi-type list which row type it is.
 */
public interface MultiItemEntity {
    int getItemType();
}
