/*
 * Reports the write-external-storage permission state on a permission builder. The state is read
 * from the activity each time the class is invoked.
 */
package app.search.result.track

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.lorvodex.foundation.framework.v2.XhsActivity
import app.track.event.model.PermissionBuilder

class StoragePermissionTrack(private val activity: XhsActivity) : (PermissionBuilder) -> Unit {

    override fun invoke(builder: PermissionBuilder) {
        builder.permissionName("storeage_permission")
        // The status is 1 when the permission is granted and 2 in every other case.
        builder.status(if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) 1 else 2)
    }
}
