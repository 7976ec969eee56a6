/* Stand-in for MZBanner (com.zhouwei.mzbanner, not served as a Maven artifact). Only the members this app calls. */
package com.zhouwei.mzbanner.holder;

/**
 * Makes a new holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
