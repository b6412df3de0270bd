/*
 * Builds a SkuPageInfoV3 from a search goods item. It copies the item's id and title and uses its
 * image for both image fields of one SimpleImageInfo. The remaining fields are fixed to 0, empty,
 * null or false.
 */
package app.search.goods.sku;

import com.lorvodex.lanbevio.pages.sku.entities.SimpleImageInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;

import lanbevio.search.model.SearchGoodsItem;

import kotlin.collections.CollectionsKt;

public final class SkuPageInfoConverterKt {
    public static final SkuPageInfoV3 convertToSkuPageInfo(SearchGoodsItem item) {
        return new SkuPageInfoV3(item.getId(), 0, "",
                item.getTitle(), null, null, false,
                CollectionsKt.listOf(new SimpleImageInfo(item.getImage(),
                        item.getImage(), 0, 0)));
    }
}
