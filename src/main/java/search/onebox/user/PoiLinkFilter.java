/*
 * Lets a card click through only when the stored item's link text is non-empty. The check is made
 * again at every click.
 */
package search.onebox.user;

import lanbevio.search.model.OneBoxItem;

import io.reactivex.functions.Predicate;

import kotlin.Unit;

public final class PoiLinkFilter<T> implements Predicate<Unit> {
    public final OneBoxItem item;

    public PoiLinkFilter(OneBoxItem item) {
        this.item = item;
    }

    @Override
    public final boolean test(Unit it) {
        return this.item.getLink().length() > 0;
    }
}
