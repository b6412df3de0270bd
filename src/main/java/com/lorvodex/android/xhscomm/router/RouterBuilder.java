/*
 * Collects a link, extras and start options, then turns them into a VIEW intent limited to the
 * app's package and starts it. toIntent layers values in a fixed order: query parameters, then the
 * extras set through the with methods, then the raw link under key_raw_url, so each later layer
 * overwrites equal keys. open adds the new-task flag outside an activity and reports a missing
 * screen as false.
 */
package com.lorvodex.android.xhscomm.router;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.ActivityOptionsCompat;

/**
 * One page link with its extras. {@link #open} starts the app's screen whose intent filter takes
 * the link (a VIEW intent kept inside this app); a link that no screen takes opens nothing.
 */
public final class RouterBuilder {
    private final Uri uri;
    private final Bundle extras = new Bundle();
    private Bundle options;

    RouterBuilder(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public RouterBuilder withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public RouterBuilder withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public RouterBuilder with(Bundle bundle) {
        if (bundle != null) {
            // putAll overwrites keys already set by earlier with calls.
            extras.putAll(bundle);
        }
        return this;
    }

    /** Options of the start, such as a shared-element transition from the opening view. */
    public RouterBuilder withOptionsCompat(ActivityOptionsCompat options) {
        // Null clears options set earlier; the Bundle form is what startActivity takes.
        this.options = options == null ? null : options.toBundle();
        return this;
    }

    public Intent toIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        // The link's query parameters are the page's arguments; extras given by name win.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        // Example: a link with query id=5 plus withString of id to 7 ends with id 7.
        intent.putExtras(extras);
        // The opened page reads the link it was opened with from this extra.
        intent.putExtra("key_raw_url", uri.toString());
        return intent;
    }

    /** Starts the page; false when no screen of the app takes this link. */
    public boolean open(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = toIntent(context);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
