/*
 * Declares one boolean test that an implementation runs on a parsed Uri.
 */
package deeplink.router.core.api.matcher;

import android.net.Uri;

/** Tells whether the app's router has a page for a link; the router registers it on the EventBus. */
public interface UriMatcher {

    boolean matches(Uri uri);
}
