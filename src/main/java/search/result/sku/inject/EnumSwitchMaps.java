/*
 * Maps enum ordinals to dense case numbers so switches can branch on a small int. SkuFilterOption
 * PurchaseAvailable maps to 1 and XhsOsio to 2; ActivityLifecycle ON_RESUME maps to 1 and ON_PAUSE
 * to 2.
 */
package search.result.sku.inject;

import app.search.goods.sku.SkuFilterOption;
import app.modules.theme.lifecycle.ActivityLifecycle;

public final class EnumSwitchMaps {
    /**
     * Arrays are sized by values().length, so any constant not assigned below keeps the default
     * value 0.
     */
    public static final int[] $SwitchMap$app$modules$lanbevio$search$result$sku$SkuFilterOption = new int[SkuFilterOption.values().length];
    public static final int[] $SwitchMap$app$modules$lifecycle$event$ActivityLifecycle$Event;

    static {
        $SwitchMap$app$modules$lanbevio$search$result$sku$SkuFilterOption[SkuFilterOption.PurchaseAvailable.ordinal()] = 1;
        $SwitchMap$app$modules$lanbevio$search$result$sku$SkuFilterOption[SkuFilterOption.XhsOsio.ordinal()] = 2;
        $SwitchMap$app$modules$lifecycle$event$ActivityLifecycle$Event = new int[ActivityLifecycle.LifecycleEvent.values().length];
        $SwitchMap$app$modules$lifecycle$event$ActivityLifecycle$Event[ActivityLifecycle.LifecycleEvent.ON_RESUME.ordinal()] = 1;
        $SwitchMap$app$modules$lifecycle$event$ActivityLifecycle$Event[ActivityLifecycle.LifecycleEvent.ON_PAUSE.ordinal()] = 2;
    }
}
