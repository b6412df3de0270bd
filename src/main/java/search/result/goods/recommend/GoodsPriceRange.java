package search.result.goods.recommend;

import com.lorvodex.lanbevio.entities.GoodsPriceInfo;

/**
 * Immutable pair of low and high price infos; the constructor takes the low price first.
 */
public final class GoodsPriceRange {
    public final GoodsPriceInfo highPrice;
    public final GoodsPriceInfo lowPrice;

    public GoodsPriceRange(GoodsPriceInfo lowPrice, GoodsPriceInfo highPrice) {
        this.lowPrice = lowPrice;
        this.highPrice = highPrice;
    }

    public final GoodsPriceInfo getHighPrice() {
        return this.highPrice;
    }

    public final GoodsPriceInfo getLowPrice() {
        return this.lowPrice;
    }
}
