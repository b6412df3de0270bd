/*
 * Maps each click event on a POI row to a pair of that row's item and its position, which
 * PoiItemAdapter pushes into its click subject.
 */
package search.poi.adapter;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import search.poi.model.SearchPoiItemBase;

public final class PoiMapper implements Function<Unit, Pair<SearchPoiItemBase, Integer>> {
    public final /* synthetic */ SearchPoiItemBase $item;
    public final /* synthetic */ KotlinViewHolder $holder;

    public PoiMapper(SearchPoiItemBase searchPoiItemBase, KotlinViewHolder kotlinViewHolder) {
        this.$item = searchPoiItemBase;
        this.$holder = kotlinViewHolder;
    }

    @NotNull
    @Override
    public final Pair<SearchPoiItemBase, Integer> apply(@NotNull Unit unit) {
        // The position comes from the holder at click time, not at construction, so it follows the
        // row if it has moved.
        return new Pair<SearchPoiItemBase, Integer>(this.$item, this.$holder.getAdapterPosition());
    }
}
