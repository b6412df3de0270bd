/*
 * Builds the RxJava streams that load a SKU's related comments, optionally narrowed by two filter
 * tags whose ids are sent, or null when a tag is absent. The three loaders issue the same comment
 * request and differ in the mapper applied to its response. Each recovers from request errors with
 * an empty list. The $default bridges fill in omitted arguments before delegating to the matching
 * loader.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageApis;

import java.util.List;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;

public final class SkuCommentsRepository {
    public final Observable<List<Object>> loadRelatedCommentsWithEmptyState(String skuId,
                                                                            SkuCommentFilterTag primaryTag,
                                                                            SkuCommentFilterTag secondaryTag,
                                                                            int start, int pageSize) {
        // A null tag sends a null id, so the two tags apply independently. The mapper gives an
        // empty page a placeholder, but a failed request emits a bare empty list instead, so a
        // failure shows no placeholder.
        Observable request = SkuPageApis.INSTANCE.getSkuRelatedComments(skuId, primaryTag != null ? primaryTag.getId() : null, secondaryTag != null ? secondaryTag.getId() : null, start, pageSize).map(new CommentsPaddingMapper(pageSize)).onErrorReturn(ErrorToEmptyListOperator.INSTANCE);
        return request;
    }


    public final Observable<List<Object>> loadFilterAndRelatedComments(String skuId,
                                                                       SkuCommentFilterTag primaryTag,
                                                                       SkuCommentFilterTag secondaryTag,
                                                                       int start, int pageSize) {
        // doOnNext sets the selection flags before map wraps the filter, so the emitted list
        // already reflects primaryTag. Only primaryTag drives selection; secondaryTag affects just
        // the comment request.
        Observable filterReq = SkuPageApis.INSTANCE.getCommentFilter(skuId).doOnNext(new SelectFilterTagsConsumer(primaryTag)).map(FilterToListMapper.INSTANCE).onErrorReturn(ErrorToEmptyFilterListOperator.INSTANCE);
        // Comments pass through unpadded here: no placeholder and no LoadingItem are added,
        // whatever the page size.
        Observable relatedCommentsReq = SkuPageApis.INSTANCE.getSkuRelatedComments(skuId, primaryTag != null ? primaryTag.getId() : null, secondaryTag != null ? secondaryTag.getId() : null, start, pageSize).map(ExtractCommentsMapper.INSTANCE).onErrorReturn(ErrorToEmptyCommentListOperator.INSTANCE);
        // concatDelayError subscribes to the comment request only after the filter stream
        // completes, so subscribers receive the filter list first and the comment list second. The
        // raw Observable lets both list types share one List<Object> stream.
        Observable request = Observable.concatDelayError((Iterable) CollectionsKt.listOf(new Observable[]{filterReq, relatedCommentsReq}));
        return request;
    }

    public final Observable<List<Object>> loadRelatedCommentsPadded(String skuId,
                                                                    SkuCommentFilterTag primaryTag,
                                                                    SkuCommentFilterTag secondaryTag,
                                                                    int start, int pageSize) {
        // Padding without an empty state: an empty or short page gets a LoadingItem appended, a
        // full page passes through unchanged, and errors become an empty list.
        Observable request = SkuPageApis.INSTANCE.getSkuRelatedComments(skuId, primaryTag != null ? primaryTag.getId() : null, secondaryTag != null ? secondaryTag.getId() : null, start, pageSize).map(new CommentsPaddingOnlyMapper(pageSize)).onErrorReturn(ErrorToEmptyAnyListOperator.INSTANCE);
        return request;
    }

    // Default-argument bridge: bits in mask mark the arguments that take their default values.
    public static Observable loadRelatedCommentsWithEmptyState$default(SkuCommentsRepository repository, String skuId, SkuCommentFilterTag primaryTag, SkuCommentFilterTag secondaryTag, int start, int pageSize, int mask, Object marker) {
        // Bit 1 would mark skuId, which has no default, so it is never checked. Example: mask 24
        // (8|16) keeps both tags as passed, forces start to 0 and pageSize to 20.
        if ((mask & 2) != 0) {
            primaryTag = null;
        }

        if ((mask & 4) != 0) {
            secondaryTag = null;
        }

        if ((mask & 8) != 0) {
            start = 0;
        }

        if ((mask & 16) != 0) {
            pageSize = 20;
        }

        return repository.loadRelatedCommentsWithEmptyState(skuId, primaryTag, secondaryTag, start, pageSize);
    }

    /**
     * Same mask handling as the bridge above, so a mask of 30 (2|4|8|16) loads the filter and the
     * first 20 comments with no tags.
     */
    public static Observable loadFilterAndRelatedComments$default(SkuCommentsRepository repository, String skuId, SkuCommentFilterTag primaryTag, SkuCommentFilterTag secondaryTag, int start, int pageSize, int mask, Object marker) {
        if ((mask & 2) != 0) {
            primaryTag = null;
        }

        if ((mask & 4) != 0) {
            secondaryTag = null;
        }

        if ((mask & 8) != 0) {
            start = 0;
        }

        if ((mask & 16) != 0) {
            pageSize = 20;
        }

        return repository.loadFilterAndRelatedComments(skuId, primaryTag, secondaryTag, start, pageSize);
    }

    /**
     * Same defaults again; with mask 16 only pageSize becomes 20, while the given tags and start
     * are kept.
     */
    public static Observable loadRelatedCommentsPadded$default(SkuCommentsRepository repository, String skuId, SkuCommentFilterTag primaryTag, SkuCommentFilterTag secondaryTag, int start, int pageSize, int mask, Object marker) {
        if ((mask & 2) != 0) {
            primaryTag = null;
        }

        if ((mask & 4) != 0) {
            secondaryTag = null;
        }

        if ((mask & 8) != 0) {
            start = 0;
        }

        if ((mask & 16) != 0) {
            pageSize = 20;
        }

        return repository.loadRelatedCommentsPadded(skuId, primaryTag, secondaryTag, start, pageSize);
    }

    static {
        // Created at class initialisation; the repository keeps no fields, so this one instance
        // can serve all callers.
        SkuCommentsRepository instance = new SkuCommentsRepository();
        INSTANCE = instance;
    }

    public static final SkuCommentsRepository INSTANCE;
}
