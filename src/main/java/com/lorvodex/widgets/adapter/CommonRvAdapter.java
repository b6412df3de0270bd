/*
 * Base adapter that maps each list item to a row view type, asks the subclass for a row per type,
 * and hands each row its item and position. Rows are views that also implement ExposureListener,
 * and the holder keeps the row under both types.
 */
package com.lorvodex.widgets.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.widgets.adapter.ExposureListener;

/**
 * A RecyclerView adapter over a list of items: each item's type (getItemType) picks the row view
 * that createItem builds, and the row binds the item (ExposureListener.bindData).
 */
public abstract class CommonRvAdapter<T> extends RecyclerView.Adapter<CommonRvAdapter.ItemHolder> {
    public List<T> data;

    public CommonRvAdapter(List<T> data) {
        this.data = data;
    }

    public abstract ExposureListener<?> createItem(int viewType);

    public abstract int getItemType(T item);

    public final List<T> getData() {
        return data;
    }

    public final void setData(List<T> data) {
        this.data = data;
        // Refreshes every row, since the change is not itemised.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(data.get(position));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The returned object must be a View; the cast here and in ItemHolder fails otherwise.
        ExposureListener<?> item = createItem(viewType);
        // Runs once per created row, before any bindData.
        item.initViews((View) item);
        return new ItemHolder(item);
    }

    /**
     * The cast to Object lets the item be passed without knowing the row's type argument, so an
     * item of the wrong type shows up only inside bindData.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemHolder holder, int position) {
        ((ExposureListener<Object>) holder.item).bindData(data.get(position), position);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ExposureListener<?> item;

        public ItemHolder(ExposureListener<?> item) {
            super((View) item);
            this.item = item;
        }
    }
}
