/*
 * Maps each click signal from a live card into a pair of the card's bean and its holder's current
 * adapter position. The bean and holder are captured at construction, and the binder and second
 * holder arguments are not stored.
 */
package search.result.live.binders;

import com.lorvodex.lanbevio.entities.LiveCardBean;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LiveCardPositionMapper implements Function<Unit, Pair<LiveCardBean, Integer>> {
    public final /* synthetic */ LiveCardBean $bean$inlined;
    public final /* synthetic */ KotlinViewHolder $holder$inlined;

    public LiveCardPositionMapper(KotlinViewHolder kotlinViewHolder, LiveCardItemBinder liveCardItemBinder, LiveCardBean liveCardBean, KotlinViewHolder kotlinViewHolder2) {
        this.$holder$inlined = kotlinViewHolder;
        this.$bean$inlined = liveCardBean;
    }

    @NotNull
    @Override
    public final Pair<LiveCardBean, Integer> apply(@NotNull Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        // The position is read when the click arrives rather than at bind time, so it reflects any
        // later moves of the row.
        return new Pair<>(this.$bean$inlined, Integer.valueOf(this.$holder$inlined.getAdapterPosition()));
    }
}
