/*
 * Converts a click on a user row's avatar into a pair of the clicked payload and the row's adapter
 * position, which UserBinder forwards into its shared click subject. The payload is the user's
 * live state when getLive() returns non-null, otherwise the SearchUserInfo itself, so subscribers
 * must check its type.
 */
package search.recommend.autocomplete.item;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.SearchSuggestion.SearchUserInfo;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarClickMapper implements Function<Unit, Pair<Object, Integer>> {
    public final SearchUserInfo userInfo;
    public final KotlinViewHolder holder;

    public AvatarClickMapper(SearchUserInfo searchUserInfo, KotlinViewHolder kotlinViewHolder) {
        this.userInfo = searchUserInfo;
        this.holder = kotlinViewHolder;
    }

    /**
     * The position is read when the click arrives, not when the row was bound, so a row that moved
     * after binding reports where it is now.
     */
    @Override // io.reactivex.functions.Function
    public final Pair<Object, Integer> apply(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        Object live = this.userInfo.getLive();
        if (live == null) {
            live = this.userInfo;
        }
        return TuplesKt.to(live, Integer.valueOf(this.holder.getAdapterPosition()));
    }
}
