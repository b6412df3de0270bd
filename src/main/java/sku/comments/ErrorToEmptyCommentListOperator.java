/*
 * Recovers from any Throwable by returning an empty list typed for SkuCommentInfo, so a failed
 * comment request still emits a list of the expected element type and completes normally. The
 * Throwable itself is discarded.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class ErrorToEmptyCommentListOperator<T, R> implements Function<Throwable, List<? extends SkuCommentInfo>> {
    @Override
    public final List<SkuCommentInfo> apply(Throwable it) {
        return CollectionsKt.emptyList();
    }

    static {
        ErrorToEmptyCommentListOperator instance = new ErrorToEmptyCommentListOperator();
        INSTANCE = instance;
    }

    public static final ErrorToEmptyCommentListOperator INSTANCE;
}
