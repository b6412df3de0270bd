/*
 * Fails the goods-with-filters stream when the response carries a non-empty violation description,
 * raising a ViolationWordsException with that text for FilterErrorMapper to turn into a
 * placeholder.
 */
package app.search.goods.sku;

import com.lorvodex.lanbevio.entities.exception.ViolationWordsException;

import lanbevio.search.model.SearchItemsResponse;

import io.reactivex.functions.Consumer;

public final class FilterViolationChecker<T> implements Consumer<SearchItemsResponse> {
    public static final FilterViolationChecker INSTANCE = new FilterViolationChecker();

    @Override
    public  final void accept(SearchItemsResponse it) {
        if (it.getViolation().getDesc().length() > 0) {
            // rethrow never returns normally, so the leading throw only makes this branch end in a
            // throw statement.
            throw rethrow(new ViolationWordsException(it.getViolation().getDesc()));
        }
    }

    // throws the exception unchecked, as accept declares none
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
