/*
 * Reduces a SkuComments response to its item list with no padding or placeholder. The comment page
 * can then be emitted as a plain List next to the filter list in a concatenated stream.
 */
package sku.comments;

import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuComments;

import java.util.List;

import io.reactivex.functions.Function;

public final class ExtractCommentsMapper implements Function<SkuComments, List<SkuCommentInfo>> {
    @Override
    public final List<SkuCommentInfo> apply(SkuComments it) {
        return it.getItems();
    }

    static {
        ExtractCommentsMapper instance = new ExtractCommentsMapper();
        INSTANCE = instance;
    }

    public static final ExtractCommentsMapper INSTANCE;
}
