/*
 * Declares the wallet endpoints as a Retrofit interface: the coin item list for a business code,
 * the caller's coin balance, creating a top-up transaction for one item, and reading a
 * transaction's state by its id. Each call returns an RxJava Observable or Single, and the request
 * runs when that stream is subscribed. The nested helpers let a caller leave out the business code
 * or the request tag and get fixed values in their place.
 */
package com.lorvodex.alpha.api.service;

import com.lorvodex.alpha.gift.bean.CoinBean;
import com.lorvodex.alpha.gift.bean.PayStateBean;
import com.lorvodex.alpha.gift.recharge.AmountGoodsBean;
import com.lorvodex.alpha.gift.recharge.OrderBean;

import java.util.List;

import lib.common.live.api.tag.LiveRequestTag;
import lib.common.net.tag.RequestTag;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface AlphaAmountService {

    String GET_AMOUNT_LIST = "/api/sns/v2/wallet/coin/items";
    String GET_MY_COIN = "/api/sns/v1/wallet/my_coins";
    String GET_ORDER_ID = "/api/sns/v1/wallet/top_up/transaction";
    /**
     * The {transaction_id} placeholder is filled from the getPayState argument, and Retrofit
     * URL-encodes it as a single path segment.
     */
    String GET_PAY_STATE = "/api/sns/v1/wallet/top_up/transaction/{transaction_id}";


    @GET(AlphaAmountService.GET_AMOUNT_LIST)
    public Observable<List<AmountGoodsBean>> getAmountList(@Query("business") int testType);

    @GET(AlphaAmountService.GET_MY_COIN)
    public Single<CoinBean> getMyCoin();

    @GET(AlphaAmountService.GET_ORDER_ID)
    public Observable<OrderBean> getOrderId(
        @Query("item_id") long itemId,
        @Tag RequestTag requestLogger
    );

    @GET(AlphaAmountService.GET_PAY_STATE)
    public Single<PayStateBean> getPayState(@Path("transaction_id") String transaction_id);

    // Fills in the default arguments selected by the bit mask; a non-null handler is not supported.
    final class Defaults {
        /**
         * Only bit 1 is read, and it replaces business with 4. So getAmountListWithDefaults(s, 7,
         * 0, null) queries business=7, while a mask of 1 queries business=4.
         */
        public static Observable getAmountListWithDefaults(AlphaAmountService service, int business, int mask,
                Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    business = 4;
                }
                return service.getAmountList(business);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAmountList");
        }

        /**
         * Only bit 2 is read, and it swaps the caller's requestLogger for a new LiveRequestTag.
         * Bit 1 matches itemId, which has no default, so that bit is ignored.
         */
        public static Observable getOrderIdWithDefaults(AlphaAmountService service, long itemId,
                RequestTag requestLogger, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    requestLogger = new LiveRequestTag(null, null, 3, null);
                }
                return service.getOrderId(itemId, requestLogger);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderId");
        }
    }
}
