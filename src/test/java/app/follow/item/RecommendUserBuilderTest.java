/*
 * Opens the recommended users screen with a keyword and a search id in its intent, against a stub
 * server whose store the test first fills with extra users. The ResultTabs helpers settle, lay out
 * and wait on the list. The test checks the title and the first user, scrolls to the end to fetch
 * a second page, taps follow on the first row, and checks both the server's follow mark and that
 * the row count stayed the same.
 */
package app.follow.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static search.result.ResultTabs.await;
import static search.result.ResultTabs.layOut;
import static search.result.ResultTabs.logIn;
import static search.result.ResultTabs.settle;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.user.recommend.SearchResultRecommendUserActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import account.AccountManager;
import lanbevio.search.model.SearchUser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServerRule;
import stubs.server.ApiStore;

/** The recommended users screen ("view all"): its RecommendUserBuilder list shows its title and the users of a keyword, follows one on the server and loads the next page at the end. */
@RunWith(RobolectricTestRunner.class)
public class RecommendUserBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @After
    public void logout() {
        // Pairs with the logIn at the start of the test, so the account set there does not carry
        // into later tests.
        AccountManager.logout();
    }

    @Test
    public void theScreenListsFollowsAndPagesTheUsersOfAKeyword() throws Exception {
        logIn("u1");
        // Adds 22 copies of user u3 with ids x0 to x21 and nicknames "Leo 0" to "Leo 21". These
        // match the keyword well beyond one page. Each is a Gson deepCopy, so changing its id and
        // name leaves u3's own record as it was.
        for (int i = 0; i < 22; i++) {
            JsonObject user = server.store().users.get("u3").deepCopy();
            user.addProperty("userid", "x" + i);
            user.addProperty("nickname", "Leo " + i);
            server.store().users.put("x" + i, user);
        }
        Intent intent = new Intent().putExtra("keyword", "Leo").putExtra("search_id", "s1");
        SearchResultRecommendUserActivity activity = Robolectric.buildActivity(SearchResultRecommendUserActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.userList);
        settle(list, 20);
        assertEquals("Recommended users", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        SearchUser leo = (SearchUser) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0);
        // The first row is u2 from the store's own data, not one of the copies added above.
        assertEquals("u2", leo.getId());

        // Scrolling far past the end reaches the last row, which is what makes the list ask for
        // the next page.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() > 20);
        layOut(list);
        // More than 20 rows shows that the second page arrived; after it the list holds 23.
        assertEquals(23, list.getAdapter().getItemCount());

        TextView follow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mSearchUserTvFollow);
        follow.performClick();
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        // The follow result comes back asynchronously, so the test waits until the first item's
        // followed flag turns true.
        await(() -> ((SearchUser) adapter.getItems().get(0)).getFollowed());
        assertTrue(ApiStore.marked(server.store().me(), "follows", "u2"));
        // The follow updates the existing item in place, so the row count stays at 23.
        assertEquals(23, adapter.getItemCount());
        activity.finish();
    }
}
