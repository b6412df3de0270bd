/*
 * Turns one page of SKU comments into the list the UI consumes. Depending on item count against
 * pageSize, the result is the raw items, the items with a trailing LoadingItem, or a single
 * placeholder.
 */
package sku.comments;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuComments;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import app.search.loading.EmptyPlaceholderItem;
import app.search.loading.LoadingItem;

// Empty result shows a placeholder; a page shorter than pageSize gets a trailing item appended.
public final class CommentsPaddingMapper implements Function<SkuComments, List<Object>> {
    @Override
    public final List<Object> apply(SkuComments it) {
        // With pageSize 20: 0 items gives one EmptyPlaceholderItem; 7 items gives a new 8-entry
        // list ending in a LoadingItem; 20 or more items returns the item list itself through a
        // cast, without copying.
        return it.getItems().isEmpty() ? (List) CollectionsKt.listOf(new EmptyPlaceholderItem(com.lorvodex.xhstheme.R.drawable.empty_placeholder_comment, R.string.lanbevio_default_empty_tip, null, 4, null)) : (it.getItems().size() < this.pageSize ? (List) CollectionsKt.plus((Collection) it.getItems(), (Object) new LoadingItem(false, 0, 2, null)) : (List<Object>) (List) it.getItems());
    }

    public CommentsPaddingMapper(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int pageSize;
}
