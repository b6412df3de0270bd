/*
 * Wraps one SkuCommentFilter in a single-element list. A filter emission then has the same List
 * shape as the comment pages it is concatenated with, so both can travel in one stream.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class FilterToListMapper implements Function<SkuCommentFilter, List<SkuCommentFilter>> {
    @Override
    public final List<SkuCommentFilter> apply(SkuCommentFilter it) {
        return CollectionsKt.listOf(it);
    }

    static {
        FilterToListMapper instance = new FilterToListMapper();
        INSTANCE = instance;
    }

    public static final FilterToListMapper INSTANCE;
}
