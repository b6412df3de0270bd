/*
 * Fills the permission part of a screenshot event with whether the given activity holds
 * write-external-storage permission. SkuTracker.trackScreenshot builds one per call.
 */
package app.search.goods.sku;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PermissionBuilder;

public final class StoragePermissionAction extends Lambda<Unit> implements Function1<PermissionBuilder, Unit> {
    public final XhsActivity activity;

    public StoragePermissionAction(XhsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(PermissionBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPermissionName("storeage_permission");
        // Status is 1 when the check returns PERMISSION_GRANTED and 2 for any other result. The
        // check runs when invoke runs, not when the object is built.
        builder.setPermissionStatus(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ? 1 : 2);
        return Unit.INSTANCE;
    }
}
