/*
 * Drives the SKU parameter dialog. On attach it sets up the variant list and closes the dialog
 * when the cancel image is clicked. It then asks the presenter to show the variants from the
 * injected base info. The injected fields must be set before onAttach, or the dialog getter and
 * the baseInfo check throw.
 */
package sku.param;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.lanbevio.pages.param.SkuPageParamDialog;
import com.lorvodex.lanbevio.pages.sku.entities.BaseVariants;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;
import com.lorvodex.lanbevio.pages.sku.entities.VariantsItem;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SkuParamController extends BaseController<SkuParamPresenter, SkuParamController, SkuParamLinker> {

    @Inject
    public SkuBaseInfo baseInfo;

    @Inject
    public FragmentActivity activity;

    @Inject
    public SkuPageParamDialog dialog;

    /**
     * A single adapter lives as long as the controller, and its row binder is registered in
     * onAttach.
     */
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(0, null, 3, null);

    /**
     * Throws instead of returning null while the dialog is not injected.
     */
    public final SkuPageParamDialog getDialog() {
        SkuPageParamDialog skuPageParamDialog = this.dialog;
        if (skuPageParamDialog != null) {
            return skuPageParamDialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        // The binder must be registered before bindVariants fills the adapter with VariantsItem
        // rows.
        adapter.register(Reflection.getOrCreateKotlinClass(VariantsItem.class), new ParamItemBinder());
        getPresenter().initRecyclerView(adapter);
        // AutoDispose ties the click subscription to this controller's lifecycle, so the dismiss
        // handler stops with it.
        ObservableSubscribeProxy<Unit> subscribeProxy = getPresenter().cancelClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(subscribeProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ViewClickObservable.subscribe(subscribeProxy, unit -> {
            getDialog().dismiss();
            return Unit.INSTANCE;
        });
        SkuBaseInfo skuBaseInfo = this.baseInfo;
        if (skuBaseInfo != null) {
            BaseVariants variants = skuBaseInfo.getVariants();
            // Null variants leave the title and list untouched, whereas a null baseInfo throws as
            // an uninjected property.
            if (variants != null) {
                getPresenter().bindVariants(variants);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseInfo");
        throw null;
    }
}
