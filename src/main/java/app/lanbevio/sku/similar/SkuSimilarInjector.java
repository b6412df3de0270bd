/*
 * Writes each injected value straight into SkuSimilarController's field of the same name through
 * static setters. The class holds no state, and its private constructor keeps it from being
 * created. Every setter must run before the controller's onAttach, which reads all the fields and
 * fails on any left unset.
 */
package app.lanbevio.sku.similar;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.lanbevio.pages.similarv3.SimilarItemsV3Dialog;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;

import io.reactivex.Observer;

/** Sets SkuSimilarController's injected fields (SkuGoodsComponent calls one setter a field). */
public final class SkuSimilarInjector {
    private SkuSimilarInjector() {
    }

    public static void setSkuPageInfoV3(SkuSimilarController instance, SkuPageInfoV3 value) {
        instance.skuPageInfoV3 = value;
    }

    public static void setRedHeartInfo(SkuSimilarController instance, SkuRedHeartInfo value) {
        instance.redHeartInfo = value;
    }

    public static void setActivity(SkuSimilarController instance, FragmentActivity value) {
        instance.activity = value;
    }

    public static void setDialog(SkuSimilarController instance, SimilarItemsV3Dialog value) {
        instance.dialog = value;
    }

    public static void setDataModel(SkuSimilarController instance, SkuGoodsStore value) {
        instance.dataModel = value;
    }

    /**
     * This id becomes the first selectedGoodId and the pageCache key of the page's own info.
     */
    public static void setIntentGoodId(SkuSimilarController instance, String value) {
        instance.intentGoodId = value;
    }

    /**
     * Sent along with every page info fetch made for a picked item.
     */
    public static void setIntentAwardId(SkuSimilarController instance, String value) {
        instance.intentAwardId = value;
    }

    /**
     * Receives the selected goods id once, when the user confirms.
     */
    public static void setSimilarIdObserver(SkuSimilarController instance, Observer<String> value) {
        instance.similarIdObserver = value;
    }

    public static void setTrackHelper(SkuSimilarController instance, SkuTrackHelper value) {
        instance.trackHelper = value;
    }
}
