/*
 * RecyclerView adapter in which each ListItem model supplies its own view type, creates its view,
 * binds it, and receives the attach, detach and recycle callbacks for its row. Row ids are stable
 * and come from hashing each model's name, so two models with the same name share an id.
 * updateModels diffs the current list against the new one with DiffCallback, dispatches the
 * changes, and then keeps a copy of the new list.
 */
package com.lorvodex.alpha.base.better;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import app.presenter.list.ListItem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BetterAdapter extends RecyclerView.Adapter<BetterViewHolder> {

    /**
     * A 64-bit FNV-1a hash over the UTF-16 chars of the id; a null id hashes to 0.
     */
    public static final class StableIdHasher {
        public final long hash(CharSequence id) {
            if (id == null) {
                return 0L;
            }

            // FNV offset basis. Each step XORs in one char and then multiplies by the FNV prime,
            // letting the product wrap modulo 2^64.
            long h = (long) 0xcbf29ce484222325L;
            int len = id.length();
            for (int i = 0; i < len; i++) {
                h ^= id.charAt(i);
                h *= 1099511628211L;
            }
            return h;
        }
    }

    public static final StableIdHasher hasher = new StableIdHasher();

    public List<? extends ListItem> models;
    public BetterAdapter(List<? extends ListItem> models) {
        this.models = models;
        this.setHasStableIds(true);
    }

    public final void updateModels(List<? extends ListItem> newModels) {
        Intrinsics.checkParameterIsNotNull(newModels, "newModels");
        // The diff is computed against the list the adapter currently shows, before that list is
        // replaced.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(this.models, newModels));
        Intrinsics.checkExpressionValueIsNotNull(result, "DiffUtil.calculateDiff(D…ls, newList = newModels))");
        result.dispatchUpdatesTo(this);
        // toList stores a copy, so later edits to the caller's list do not change the adapter's
        // rows.
        models = CollectionsKt.toList(newModels);
    }

    @Override
    public void onViewAttachedToWindow(BetterViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The range check skips the callback when the position is -1 (no position) or lies past
        // the end of models.
        int pos = holder.getAdapterPosition();
        if (pos < 0 || pos >= models.size()) {
            return;
        }
        models.get(pos).onViewAttached();
    }

    @Override
    public void onViewDetachedFromWindow(BetterViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        int pos = holder.getAdapterPosition();
        if (pos < 0 || pos >= models.size()) {
            return;
        }
        models.get(pos).onViewDetached();
    }

    @Override
    public void onViewRecycled(BetterViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        int pos = holder.getAdapterPosition();
        if (pos < 0 || pos >= models.size()) {
            return;
        }
        models.get(pos).onViewRecycled();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public long getItemId(int position) {
        // The stable id comes from the model's name, so renaming a model changes its id.
        return hasher.hash(models.get(position).getName());
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getItemType();
    }

    @Override
    public BetterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BetterViewHolder holder;
        ListItem model;
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The view type is a model's item type, so the first model with that type serves as the
        // factory for the holder's view; if no model matches, the method throws.
        Iterator<? extends ListItem> iterator = models.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                model = null;
                break;
            }
            model = iterator.next();

            boolean sameType;
            if (model.getItemType() == viewType) {
                sameType = true;
            } else {
                sameType = false;
            }
            if (sameType) {
                break;
            }
        }

        if (model != null) {
            holder = new BetterViewHolder(model.createView(parent));
        } else {
            throw new IllegalArgumentException("Can't find type " + viewType + " in given view models");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BetterViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The model binds the item view itself and is given its own position.
        models.get(position).bindView(holder.itemView, position);
    }
}
