/*
 * A list of related products whose lookup and removal methods act only on SkuPageRelatedProduct
 * values. Each Object overload checks the type and passes the value to the typed overload, which
 * calls the ArrayList method. Any other type, null included, gives false or -1 without searching.
 */
package app.sku.filter.model;

import com.lorvodex.lanbevio.pages.sku.entities.SkuPageRelatedProduct;

import java.util.ArrayList;

public final class SkuRelatedProductItem extends ArrayList<SkuPageRelatedProduct> {
    public boolean contains(SkuPageRelatedProduct skuPageRelatedProduct) {
        return super.contains(skuPageRelatedProduct);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof SkuPageRelatedProduct) {
            // The cast picks the typed overload rather than this one, so the call does not
            // recurse.
            return contains((SkuPageRelatedProduct) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(SkuPageRelatedProduct skuPageRelatedProduct) {
        return super.indexOf(skuPageRelatedProduct);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof SkuPageRelatedProduct) {
            return indexOf((SkuPageRelatedProduct) obj);
        }
        return -1;
    }

    public int lastIndexOf(SkuPageRelatedProduct skuPageRelatedProduct) {
        return super.lastIndexOf(skuPageRelatedProduct);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof SkuPageRelatedProduct) {
            return lastIndexOf((SkuPageRelatedProduct) obj);
        }
        return -1;
    }

    /**
     * Removes by position and returns the removed item. An index outside the list throws from
     * ArrayList.
     */
    public final SkuPageRelatedProduct removeItem(int i) {
        return removeAt(i);
    }

    public boolean remove(SkuPageRelatedProduct skuPageRelatedProduct) {
        return super.remove(skuPageRelatedProduct);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof SkuPageRelatedProduct) {
            return remove((SkuPageRelatedProduct) obj);
        }
        return false;
    }

    public SkuPageRelatedProduct removeAt(int i) {
        // super.remove(int) removes by position, unlike the object overload above.
        return super.remove(i);
    }

    @Override
    public final int size() {
        // Goes through getSize so both methods report the same count.
        return getSize();
    }
}
