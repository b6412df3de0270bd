/*
 * Fills the common part of a category impression event from the StoreSearchCategories it was built
 * with. The titles of its items, in list order, become the event's words, and the current search
 * session id is attached. TrendingImpressionTracker creates one per exposed category block and
 * hands it to the event builder.
 */
package lanbevio.search.trending.tracking;

import java.util.ArrayList;
import java.util.Collection;

import app.track.event.model.CommonEventBuilder;
import lanbevio.search.core.SessionManager;
import lanbevio.search.model.StoreSearchCategories;
import lanbevio.search.model.StoreSearchCategory;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryItemsTrackBuilder extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {

    public final void applyCategoryItemsParams(final CommonEventBuilder receiver) {
        StoreSearchCategories currentCategories = category;
        // Words are set only when both the category and its item list are present. With a null
        // category or null items the event carries just the session id, while an empty item list
        // still sets an empty word list.
        if (currentCategories != null) {
            Iterable<StoreSearchCategory> items = currentCategories.getItems();
            if (items != null) {
                Collection<String> titles = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (StoreSearchCategory item : items) {
                    titles.add(item.getTitle());
                }
                Iterable<StoreSearchCategory> currentItems = category.getItems();
                Collection<String> words = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(currentItems, 10));
                for (StoreSearchCategory item : currentItems) {
                    words.add(item.getTitle());
                }
                receiver.setWords(CollectionsKt.toList(words));
            }
        }
        // Read from SessionManager when the callback runs, not when the builder is constructed, so
        // it reflects the session at tracking time.
        receiver.setSessionId(SessionManager.instance.getSessionId());
    }

    public Unit invoke(CommonEventBuilder receiver) {
        applyCategoryItemsParams(receiver);
        return Unit.INSTANCE;
    }

    public CategoryItemsTrackBuilder(StoreSearchCategories category) {
        super(1);
        this.category = category;
    }
    private final StoreSearchCategories category;
}
