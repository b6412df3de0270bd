/*
 * Four page sections, kept as plain constants with no data.
 */
package lanbevio.sku.page;

public enum SkuSection {
    TOP_INFO, RELATED_PRODUCE, FILTER_TAG, RELATED_NOTES;

    private SkuSection() {
    }
}
