package app.search.goods.sku;

import com.lorvodex.lanbevio.pages.sku.entities.SimpleImageInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;

import lanbevio.search.model.SearchGoodsItem;

import kotlin.collections.CollectionsKt;

public final class SkuPageInfoConverterKt {
    /**
     * Builds a page entry from the item's id, title and image only; the image fills both
     * SimpleImageInfo sources, with zero sizes.
     */
    public static final SkuPageInfoV3 convertToSkuPageInfo(SearchGoodsItem $this$convertToSkuPageInfo) {
        return new SkuPageInfoV3($this$convertToSkuPageInfo.getId(), 0, "",
                $this$convertToSkuPageInfo.getTitle(), null, null, false,
                CollectionsKt.listOf(new SimpleImageInfo($this$convertToSkuPageInfo.getImage(),
                        $this$convertToSkuPageInfo.getImage(), 0, 0)));
    }
}
