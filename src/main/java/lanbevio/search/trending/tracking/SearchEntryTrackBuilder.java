/*
 * Stateless page callback that sets the page type to search entry and nothing else. trackWordClick
 * uses it in place of configureTrackEvent, so those events carry no feed source.
 */
package lanbevio.search.trending.tracking;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchEntryTrackBuilder extends Lambda<Unit> implements Function1<PageEventBuilder, Unit> {
    public SearchEntryTrackBuilder() {
        super(1);
    }

    public Unit invoke(PageEventBuilder receiver) {
        receiver.setPageType(PageType.search_entry);
        return Unit.INSTANCE;
    }

    public static final SearchEntryTrackBuilder INSTANCE = new SearchEntryTrackBuilder();
}
