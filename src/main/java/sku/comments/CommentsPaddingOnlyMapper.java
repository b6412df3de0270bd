/*
 * Appends a trailing LoadingItem to a comment page whose item count is below pageSize and
 * otherwise passes the items through. Unlike the placeholder variant, an empty page becomes a list
 * holding only the LoadingItem.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuComments;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import app.search.loading.LoadingItem;

public final class CommentsPaddingOnlyMapper implements Function<SkuComments, List<Object>> {
    @Override
    public final List<Object> apply(SkuComments it) {
        return it.getItems().size() < this.pageSize ? (List) CollectionsKt.plus((Collection) it.getItems(), (Object) new LoadingItem(false, 0, 2, null)) : (List<Object>) (List) it.getItems();
    }

    public CommentsPaddingOnlyMapper(int pageSize) {
        this.pageSize = pageSize;
    }

    public final int pageSize;
}
