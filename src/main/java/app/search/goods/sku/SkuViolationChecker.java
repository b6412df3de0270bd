/*
 * Raises a ViolationWordsException carrying the response's violation description whenever that
 * description is non-empty, so GoodsErrorMapper in searchGoods shows the text as a placeholder. An
 * empty description lets the response pass unchanged.
 */
package app.search.goods.sku;

import com.lorvodex.lanbevio.entities.exception.ViolationWordsException;

import lanbevio.search.model.SearchItemsResponse;

import io.reactivex.functions.Consumer;

public final class SkuViolationChecker<T> implements Consumer<SearchItemsResponse> {
    public static final SkuViolationChecker INSTANCE = new SkuViolationChecker();

    @Override
    public final void accept(SearchItemsResponse response) {
        if (response.getViolation().getDesc().length() > 0) {
            throw rethrow(new ViolationWordsException(response.getViolation().getDesc()));
        }
    }

    // throws the exception unchecked, as accept declares none
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
