/*
 * Wraps a list for WheelView, which draws each item with String.valueOf; a null list counts as
 * zero items.
 */
package com.daldevan.recruiter.views.wheel.adapter;

import java.util.List;

/**
 * Items of a WheelView, shown by their toString().
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
