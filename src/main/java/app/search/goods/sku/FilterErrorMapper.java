/*
 * Turns a failure from the goods search with filters into a one-item list that the result list can
 * show in place of goods. The branch depends first on the throwable's type, then on the HTTP
 * status or the server error code. Every branch returns a mutable list holding exactly one
 * placeholder, retry or network-error item, so the stream continues after the failure.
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

import retrofit2.HttpException;

public final class FilterErrorMapper<T, R> implements Function<Throwable, List<? extends Object>> {
    public static final FilterErrorMapper INSTANCE = new FilterErrorMapper();

    @Override
    public final List<Object> apply(Throwable it) {
        // HTTP status 500 or above gives the server-unavailable placeholder, and any lower status,
        // such as 404, gives a NetworkErrorItem.
        if (it instanceof HttpException) {
            Object httpItem = ((HttpException) it).code() >= 500 ? new EmptyPlaceholderItem(com.lorvodex.lanbevio.R.drawable.empty_placeholder_search_note, com.lorvodex.lanbevio.R.string.lanbevio_server_unavailable, null, 4, null) : new NetworkErrorItem();
            return CollectionsKt.mutableListOf(new Object[]{httpItem});
        } else if (it instanceof ServerError) {
            // Only error code -9901 maps to UserEmptyRetryItem, and every other server error code
            // shows the net-error placeholder.
            Object serverItem = ((ServerError) it).getErrorCode() == -9901 ? new UserEmptyRetryItem() : new EmptyPlaceholderItem(com.lorvodex.lanbevio.R.drawable.empty_placeholder_search_goods, com.lorvodex.lanbevio.R.string.lanbevio_net_error_desc, null, 4, null);
            return CollectionsKt.mutableListOf(new Object[]{serverItem});
        } else if (it instanceof ViolationWordsException) {
            // A null message becomes an empty string so the placeholder always gets text. The
            // message text is passed in place of a string resource, with 0 in that slot.
            String message = it.getMessage();
            if (message == null) {
                message = "";
            }
            Object error = new EmptyPlaceholderItem(com.lorvodex.lanbevio.R.drawable.empty_placeholder_search_goods, 0, message, 2, null);
            return CollectionsKt.mutableListOf(new EmptyPlaceholderItem[] { (EmptyPlaceholderItem) error});
        } else {
            if (it instanceof ListDataEmptyException) {
                Object empty = new EmptyPlaceholderItem(com.lorvodex.lanbevio.R.drawable.empty_placeholder_search_goods, com.lorvodex.lanbevio.R.string.lanbevio_result_sku_empty_tip, null, 4, null);
                return CollectionsKt.mutableListOf(new EmptyPlaceholderItem[] { (EmptyPlaceholderItem) empty});
            } else {
                return CollectionsKt.mutableListOf(new NetworkErrorItem[] { new NetworkErrorItem()});
            }
        }
    }
}
