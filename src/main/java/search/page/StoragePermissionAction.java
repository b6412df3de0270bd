/*
 * Records, on a permission tracking event, whether the captured activity currently holds write
 * access to external storage, reported under a fixed permission key.
 */
package search.page;

import androidx.core.content.ContextCompat;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.PermissionBuilder;

public final class StoragePermissionAction extends Lambda implements Function1 {
    public final XhsActivity $activity;

    public StoragePermissionAction(XhsActivity xhsActivity) {
        super(1);
        this.$activity = xhsActivity;
    }

    @Override
    public Object invoke(Object permissionBuilder) {
        invoke((PermissionBuilder) permissionBuilder);
        return Unit.INSTANCE;
    }

    /**
     * checkSelfPermission returns PackageManager.PERMISSION_GRANTED, which is 0, when granted, so
     * the status is computed at the moment the event is built, not when the action was created.
     */
    public final void invoke(PermissionBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setPermission("storeage_permission");
        // 1 when storage write permission is granted, otherwise 2
        receiver.setStatus(ContextCompat.checkSelfPermission(this.$activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 ? 1 : 2);
    }
}
