/*
 * Gives access to a Context and the View showing the ad.
 */
package ad.view;

import android.content.Context;
import android.view.View;

public interface AdViewHost {

    Context getContext();

    View getAdView();
}
