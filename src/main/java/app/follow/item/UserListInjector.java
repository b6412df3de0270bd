/*
 * Static setters that write each of the controller's four dependencies straight into its public
 * fields. Nothing here checks for null, so a missing value only surfaces when a controller getter
 * or a direct field read reaches it.
 */
package app.follow.item;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.MembersInjector;

public final class UserListInjector {
    public static void injectActivity(UserListController instance, XhsActivity activity) {
        instance.activity = activity;
    }

    public static void injectAdapter(UserListController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectTrackHelper(UserListController instance, RecommendTracker trackHelper) {
        instance.trackHelper = trackHelper;
    }

    public static void injectRepo(UserListController instance, UserSearchPager repo) {
        instance.repo = repo;
    }
}
