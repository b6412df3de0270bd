/*
 * Reports the write-external-storage permission state on a permission builder. The permission is
 * checked against the activity each time the tracker runs.
 */
package search.result.convert

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.lorvodex.foundation.framework.v2.XhsActivity
import app.track.event.model.PermissionBuilder

class StoragePermissionTracker(private val activity: XhsActivity) : (PermissionBuilder) -> Unit {
    override fun invoke(builder: PermissionBuilder) {
        builder.setPermissionName("storeage_permission")
        // A granted permission maps to 1; any other result maps to 2.
        val hasStoragePermission = if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) 1 else 2
        builder.setPermissionStatus(hasStoragePermission)
    }
}
