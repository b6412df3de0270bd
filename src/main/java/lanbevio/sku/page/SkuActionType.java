/*
 * Three kinds of action, with no data beyond their names.
 */
package lanbevio.sku.page;

public enum SkuActionType {
    SKU_CLICK_MORE_PARAM, SKU_CLICK_BRAND_PARAM, SKU_CLICK_BASE_INFO_BUYABLE;

    private SkuActionType() {
    }
}
