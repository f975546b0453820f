// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (legacy beans): the row type of an item.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
