/*
 * Static setters the component uses to write the adapter, repository and activity into a
 * RecommendUserController's fields; each overwrites the previous value, and none checks for null,
 * which the component does before calling them.
 */
package recommend.user;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import search.result.user.UserResultRepository;
import dagger.MembersInjector;

public final class RecommendUserInjector {
    public static void setAdapter(RecommendUserController instance, MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setRepo(RecommendUserController instance, UserResultRepository repo) {
        instance.repo = repo;
    }

    public static void setActivity(RecommendUserController instance, XhsActivity activity) {
        instance.activity = activity;
    }
}
