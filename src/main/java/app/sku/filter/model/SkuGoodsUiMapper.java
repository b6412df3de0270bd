/*
 * Builds the ordered list of items for the goods page. The page info always comes first, then the
 * red-heart info when it has data, then the base info once it holds the brand and the vendor list.
 * The base info and its vendor info are changed in place, so callers see the brand and vendors set
 * on their own objects. With no base info the list ends after the first one or two items, and the
 * brand and vendors are dropped.
 */
package app.sku.filter.model;

import com.lorvodex.lanbevio.pages.sku.entities.BaseVendorInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuVendorInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuGoodsUiMapper {
    public static final SkuGoodsUiMapper INSTANCE = new SkuGoodsUiMapper();

    public final List<Object> getGoodsUiListV3(SkuPageInfoV3 goodsInfo, SkuRedHeartInfo redHeartInfo, List<SkuVendorInfo> vendorList) {
        Intrinsics.checkParameterIsNotNull(goodsInfo, "goodsInfo");
        Intrinsics.checkParameterIsNotNull(redHeartInfo, "redHeartInfo");
        Intrinsics.checkParameterIsNotNull(vendorList, "vendorList");
        List goodsList = new ArrayList();
        goodsList.add(goodsInfo);
        // The red-heart info is skipped only when both rank and score info are null.
        if (!(redHeartInfo.getRankInfo() == null && redHeartInfo.getScoreInfo() == null)) {
            goodsList.add(redHeartInfo);
        }
        SkuBaseInfo baseInfo = goodsInfo.getBaseInfo();
        if (baseInfo != null) {
            baseInfo.setBrand(goodsInfo.getBrand());
            BaseVendorInfo vendorInfo = baseInfo.getVendorInfo();
            if (vendorInfo != null) {
                vendorInfo.setVendorList(vendorList);
            }
            goodsList.add(baseInfo);
        }
        return goodsList;
    }
}
