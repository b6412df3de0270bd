/*
 * Writes the context and the POI detail straight into a UserCardController's fields. PageComponent
 * calls the two static methods, and injectMembers does nothing.
 */
package poi.detail.basicinfo;

import android.content.Context;

import dagger.MembersInjector;
import poi.model.PoiDetail;

public final class ControllerMembersInjector implements MembersInjector<UserCardController> {
    @Override
    public void injectMembers(UserCardController instance) {
    }

    public static void injectContext(UserCardController instance, Context context) {
        instance.context = context;
    }

    public static void injectPoiInfo(UserCardController instance, PoiDetail poiInfo) {
        instance.poiInfo = poiInfo;
    }
}
