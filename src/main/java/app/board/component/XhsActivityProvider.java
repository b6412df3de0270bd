/*
 * Supplies the activity BoardController opens the user page from, read from the module's
 * activity() on each get() and cached per component by BoardComponent through DoubleCheck.
 */
package app.board.component;

import app.board.component.PoiCollectSuccessBuilder.PoiCollectSuccessScope;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XhsActivityProvider implements Factory<XhsActivity> {
    public final PoiCollectSuccessScope module;

    public XhsActivityProvider(PoiCollectSuccessScope appModule) {
        this.module = appModule;
    }

    public static XhsActivityProvider create(PoiCollectSuccessScope appModule) {
        XhsActivityProvider xhsActivityProvider = new XhsActivityProvider(appModule);
        return xhsActivityProvider;
    }

    public static XhsActivity provideActivity(PoiCollectSuccessScope appModule) {
        XhsActivity activity = appModule.activity();
        // A null activity throws a NullPointerException with this message, so this path never
        // injects a null activity into the controller.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }

    @Override
    public XhsActivity get() {
        return provideActivity(this.module);
    }
}
