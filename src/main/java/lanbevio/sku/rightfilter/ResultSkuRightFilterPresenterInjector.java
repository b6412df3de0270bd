/*
 * Sets the multi-type adapter on a right-filter results presenter; member injection calls it with
 * the adapter to use.
 */
package lanbevio.sku.rightfilter;

import com.lorvodex.lanbevio.search.result.sku.item.right_filter.page.ResultSkuRightFilterPresenter;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.MembersInjector;

public final class ResultSkuRightFilterPresenterInjector {
    public static void injectAdapter(ResultSkuRightFilterPresenter instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }
}
