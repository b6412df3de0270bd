/*
 * Names two SKU filter options, PurchaseAvailable and XhsOsio.
 */
package app.search.goods.sku;

public enum SkuFilterOption {
    PurchaseAvailable,
    XhsOsio
}
