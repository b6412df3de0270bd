/*
 * Redeclares MultiType's two row methods as abstract, so every binder subclass must both create a
 * holder from the inflater and parent and fill that holder with an item.
 */
package com.lorvodex.redview.multiadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/** Creates and binds the rows of one item type in a {@link MultiTypeAdapter}. */
public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    @Override
    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    @Override
    public abstract void onBindViewHolder(VH holder, T item);
}
