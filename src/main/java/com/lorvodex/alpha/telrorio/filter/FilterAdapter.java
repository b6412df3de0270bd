/*
 * Drives a RecyclerView of filter models: setFilters replaces the list and refreshes everything,
 * and each bound row gets a click handler that updates selection and reports to the listener. Rows
 * are found by filter id through a linear scan, so setStrength and setFilterPath change one model
 * in place and refresh only its row. Models are mutated directly, so selection state lives in the
 * shared list rather than in the views.
 */
package com.lorvodex.alpha.telrorio.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    public final Context context;
    /**
     * Starts empty so getItemCount and the id scans work before setFilters is called.
     */
    public List<AlphaFilterModel> filters = CollectionsKt.emptyList();
    /**
     * Receives the clicked model, its adapter position and whether the filter still has to be
     * downloaded.
     */
    public Function3<? super AlphaFilterModel, ? super Integer, ? super Boolean, Unit> listener;

    public FilterAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Returns the first index whose filter id equals filterId, or -1; for ids [a, b, c] and "c" it
     * returns 2.
     */
    public final int indexOfFilter(String filterId) {
        Intrinsics.checkParameterIsNotNull(filterId, "filterId");
        int index = 0;
        for (AlphaFilterModel filterModel : filters) {
            if (Intrinsics.areEqual(filterModel.getFilterId(), filterId)) {
                return index;
            }
            index++;
        }

        return -1;
    }

    public final Function3<AlphaFilterModel, Integer, Boolean, Unit> getListener() {
        return (Function3<AlphaFilterModel, Integer, Boolean, Unit>) listener;
    }

    public final void setStrength(String filterId, float strength) {
        Intrinsics.checkParameterIsNotNull(filterId, "filterId");
        int index = indexOfFilter(filterId);
        // Unknown ids are ignored rather than failing.
        if (index < 0) return;

        filters.get(index).setStrength(strength);
        notifyItemChanged(index);
    }

    public final void setFilterPath(String filterId, String path) {
        Intrinsics.checkParameterIsNotNull(filterId, "filterId");
        Intrinsics.checkParameterIsNotNull(path, "path");
        int index = indexOfFilter(filterId);
        if (index < 0) return;

        int size = filters.size();
        if (size > index) {
            filters.get(index).setPath(path);
            notifyItemChanged(index);
        }
    }

    public final void setListener(Function3<? super AlphaFilterModel, ? super Integer, ? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    public final void setFilters(List<AlphaFilterModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // The caller's list object is kept as it is, so later changes the caller makes to it show
        // up here.
        filters = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        AlphaFilterModel filterModel = filters.get(position);
        // Passes the last index so the holder can tell the first and last rows apart when setting
        // padding.
        holder.bind(filterModel, position, CollectionsKt.getLastIndex(filters));

        final AlphaFilterModel finalFilterModel = filterModel;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // an empty path means the filter still has to be downloaded
                boolean go = finalFilterModel.getPath().length() == 0;
                // Only a downloaded filter can become selected; clicking one that is already
                // selected leaves selection unchanged but still refreshes and notifies.
                if (!go) {
                    if (!finalFilterModel.isSelected()) {
                        finalFilterModel.setSelected(true);
                        // Clears every model with a different id, so after the click only models
                        // sharing the clicked id stay selected.
                        for (AlphaFilterModel filterModel1 : filters) {
                            if (!Intrinsics.areEqual(filterModel1.getFilterId(), finalFilterModel.getFilterId())) {
                                filterModel1.setSelected(false);
                            }
                        }
                    }
                    // A full refresh is needed because the previously selected row, wherever it
                    // sits, must be rebound too.
                    notifyDataSetChanged();
                }

                // Called in both cases, so the listener can start a download when go is true.
                if (listener != null) {
                    listener.invoke(finalFilterModel, position, go);
                }
            }
        });
    }

    /**
     * Leaves no filter selected and rebinds every row so their selection styling is cleared.
     */
    public final void clearSelection() {
        Iterator<AlphaFilterModel> modelIterator = filters.iterator();
        while (modelIterator.hasNext()) {
            AlphaFilterModel model = modelIterator.next();
            model.setSelected(false);
        }

        notifyDataSetChanged();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return new FilterViewHolder(context, parent);
    }
}
