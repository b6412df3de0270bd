/*
 * Sets the controller's three injected fields, base info, activity and dialog, with one static
 * setter each. The component calls these setters with values from its providers.
 */
package sku.param;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.lanbevio.pages.param.SkuPageParamDialog;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;

import dagger.MembersInjector;

public final class SkuParamController_MembersInjector implements MembersInjector<SkuParamController> {

    @Override
    public void injectMembers(SkuParamController instance) {
        injectBaseInfo(instance, instance.baseInfo);
        injectActivity(instance, instance.activity);
        injectDialog(instance, instance.dialog);
    }

    /**
     * Each setter writes straight into the public field and does not check the value for null.
     */
    public static void injectBaseInfo(SkuParamController instance, SkuBaseInfo baseInfo) {
        instance.baseInfo = baseInfo;
    }

    public static void injectActivity(SkuParamController instance, FragmentActivity activity) {
        instance.activity = activity;
    }

    public static void injectDialog(SkuParamController instance, SkuPageParamDialog dialog) {
        instance.dialog = dialog;
    }
}
