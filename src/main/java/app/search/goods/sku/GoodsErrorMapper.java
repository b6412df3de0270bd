/*
 * Turns a failure from the plain goods search into a one-item list shown in place of goods, so the
 * stream ends with that item instead of an error. It follows the same branches as
 * FilterErrorMapper but has no HttpException case, so an HTTP failure of any status falls through
 * to NetworkErrorItem.
 */
package app.search.goods.sku;

import com.lorvodex.lanbevio.entities.exception.ListDataEmptyException;
import com.lorvodex.lanbevio.entities.exception.ViolationWordsException;
import com.lorvodex.skynet.utils.ServerError;

import java.util.List;

import app.search.loading.EmptyPlaceholderItem;
import app.search.loading.NetworkErrorItem;
import app.search.loading.UserEmptyRetryItem;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;

public final class GoodsErrorMapper<T, R> implements Function<Throwable, List<? extends Object>> {
    public static final GoodsErrorMapper INSTANCE = new GoodsErrorMapper();

    @Override
    public final List<Object> apply(Throwable it) {
        if (it instanceof ServerError) {
            // Only error code -9901 yields UserEmptyRetryItem, and all other server error codes
            // show the net-error placeholder.
            Object item = ((ServerError) it).getErrorCode() == -9901 ? new UserEmptyRetryItem() : new EmptyPlaceholderItem(com.lorvodex.lanbevio.R.drawable.empty_placeholder_search_goods, com.lorvodex.lanbevio.R.string.lanbevio_net_error_desc, null, 4, null);
            return CollectionsKt.mutableListOf(new Object[] { item});
        } else if (it instanceof ViolationWordsException) {
            // A null message becomes an empty string, and the text is passed in place of a string
            // resource, with 0 in that slot.
            String message = it.getMessage();
            if (message == null) {
                message = "";
            }
            Object error = new EmptyPlaceholderItem(com.lorvodex.lanbevio.R.drawable.empty_placeholder_search_goods, 0, message, 2, null);
            return CollectionsKt.mutableListOf(new EmptyPlaceholderItem[] { (EmptyPlaceholderItem) error});
        } else {
            // An empty-list failure shows the same empty-result tip that SkuResultMapper shows for
            // a page with no items.
            if (it instanceof ListDataEmptyException) {
                Object empty = new EmptyPlaceholderItem(com.lorvodex.lanbevio.R.drawable.empty_placeholder_search_goods, com.lorvodex.lanbevio.R.string.lanbevio_result_sku_empty_tip, null, 4, null);
                return CollectionsKt.mutableListOf(new EmptyPlaceholderItem[] { (EmptyPlaceholderItem) empty});
            } else {
                return CollectionsKt.mutableListOf(new NetworkErrorItem[] { new NetworkErrorItem()});
            }
        }
    }
}
