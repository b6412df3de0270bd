/*
 * Three sort orders, each holding the lowercase string that getType returns.
 */
package app.search.goods.sku;

public enum SortOrder {
    DEFAULT("default"),
    PRICE_ASC("price_asc"),
    PRICE_DESC("price_desc");

    public final String type;

     SortOrder(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
