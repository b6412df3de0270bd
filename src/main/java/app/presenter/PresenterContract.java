/*
 * Declares a presenter contract bound to a VisibilityListener view type, with static attach and
 * detach hooks. onAttachHook only rejects a null view or context, and onDetachHook does nothing.
 */
package app.presenter;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public interface PresenterContract<V extends VisibilityListener> {

    final class Hooks {
        public static <V extends VisibilityListener> void onAttachHook(PresenterContract<V> presenterContract, V v, Context context) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            Intrinsics.checkParameterIsNotNull(context, "context");
        }

        public static <V extends VisibilityListener> void onDetachHook(PresenterContract<V> presenterContract) {
        }
    }
}
