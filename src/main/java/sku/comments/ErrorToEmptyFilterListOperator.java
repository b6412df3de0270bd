/*
 * Recovers a failed comment-filter request as an empty SkuCommentFilter list, discarding the
 * Throwable. A stream concatenated after it therefore still runs, and the filter slot contributes
 * no filter.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class ErrorToEmptyFilterListOperator<T, R> implements Function<Throwable, List<? extends SkuCommentFilter>> {
    @Override
    public final List<SkuCommentFilter> apply(Throwable it) {
        return CollectionsKt.emptyList();
    }

    static {
        ErrorToEmptyFilterListOperator instance = new ErrorToEmptyFilterListOperator();
        INSTANCE = instance;
    }

    public static final ErrorToEmptyFilterListOperator INSTANCE;
}
