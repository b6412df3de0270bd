/*
 * Static setters that write dependency values into SkuActionController's fields, called by
 * DaggerTagFilterComponent during injection. Each takes the controller and one value and assigns
 * it directly; setTitle stores into intentAwardId, setEvents into similarItemsObserver,
 * setDelegate into dataModel and setPresenter into trackHelper, so a setter's name does not match
 * the field it writes.
 */
package sku.topinfo;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import lanbevio.sku.page.SkuDataModel;
import lanbevio.sku.page.SkuTrackHelper;

import dagger.MembersInjector;

import io.reactivex.subjects.PublishSubject;

public final class TagFilterMembersInjector implements MembersInjector<SkuActionController> {
    public void injectMembers(SkuActionController skuActionController) {
    }

    public static void setActivity(SkuActionController skuActionController, XhsActivity xhsActivity) {
        skuActionController.activity = xhsActivity;
    }

    public static void setTitle(SkuActionController skuActionController, String str) {
        skuActionController.intentAwardId = str;
    }

    public static void setEvents(SkuActionController skuActionController, PublishSubject<String> publishSubject) {
        skuActionController.similarItemsObserver = publishSubject;
    }

    public static void setDelegate(SkuActionController skuActionController, SkuDataModel skuDataModel) {
        skuActionController.dataModel = skuDataModel;
    }

    public static void setPresenter(SkuActionController skuActionController, SkuTrackHelper skuTrackHelper) {
        skuActionController.trackHelper = skuTrackHelper;
    }
}
