/*
 * Turns each click that passes the link filter into a PoiClickEvent of type
 * SEARCH_ONEBOX_POI_CLICK that carries the item given at construction.
 */
package search.onebox.user;

import lanbevio.search.model.OneBoxItem;
import search.result.convert.PoiClickEvent;
import search.result.convert.PoiClickEventType;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class OneBoxPoiClickMapper<T, R> implements Function<Unit, PoiClickEvent> {
    public final OneBoxItem item;

    public OneBoxPoiClickMapper(OneBoxItem item) {
        this.item = item;
    }

    /**
     * The Unit click value is unused, and each click produces a new event object.
     */
    @Override
    public final PoiClickEvent apply(Unit it) {
        return new PoiClickEvent(PoiClickEventType.SEARCH_ONEBOX_POI_CLICK, this.item);
    }
}
