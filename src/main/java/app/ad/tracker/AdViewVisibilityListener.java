/*
 * Callback contract for attaching and detaching a view.
 */
package app.ad.tracker;

import android.view.View;

public interface AdViewVisibilityListener {

    void attachView(View view);

    void detachView(View view);
}
