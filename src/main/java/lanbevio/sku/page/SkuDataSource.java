/*
 * Contract for objects that expose an integer type and a name.
 */
package lanbevio.sku.page;

public interface SkuDataSource {
    int getType();
    String getName();
}
