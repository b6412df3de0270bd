/*
 * Implemented by pages that register with ShareCenter; both methods must be provided, since
 * neither has a default.
 */
package share.screenshot;

import android.app.Activity;
import android.net.Uri;

/** Hears the screenshot shares of ShareCenter: an image saved for sharing, a share sent. */
public interface ShareCallback {
    void onImageSaved(Activity activity, String imagePath);

    void onShared(Uri uri);
}
