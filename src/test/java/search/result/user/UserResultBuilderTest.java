/*
 * Builds the users tab with usersTab(), whose action stream emits one query, and drives it against
 * ApiServerRule. The first test follows a user while signed out. The tap starts the sign-in
 * screen, where a wrong password shows an error and changes nothing. The right password signs in
 * as "u1", finishes the screen and completes the pending follow on the server and in the row. The
 * second test seeds more than a page of users, makes the next-page request fail once, and checks
 * that a later scroll asks again. The After method logs out so sign-ins do not carry over.
 */
package search.result.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static search.result.ResultTabs.await;
import static search.result.ResultTabs.settle;

import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.AccountManager;

import com.google.gson.JsonObject;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.login.SignInActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Unit;

import lanbevio.search.model.SearchActionType;
import lanbevio.search.model.SearchRecommendUserBean;
import lanbevio.search.model.SearchUser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import search.model.SearchInputAction;
import search.result.ResultTabs.HostActivity;
import search.result.page.ResultType;
import stubs.server.ApiServerRule;
import stubs.server.ApiStore;

/** The users tab of the result page: shown for a query, it lists the users found; following one, signed out, opens the sign-in screen, and signing in there follows on the server. */
@RunWith(RobolectricTestRunner.class)
public class UserResultBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @After
    public void logout() {
        AccountManager.logout();
    }

    @Test
    public void aQueryListsItsUsersAndFollowingOneSignsInFirst() throws Exception {
        // The list's context is the host activity, used below for strings and the started intent.
        RecyclerView list = usersTab("Leo");
        XhsActivity activity = (XhsActivity) list.getContext();
        // Waits for at least three rows: a recommended-user row, then user rows.
        settle(list, 3);

        List<Object> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // The first row is a SearchRecommendUserBean, so user rows start at position 1.
        assertTrue(rows.get(0) instanceof SearchRecommendUserBean);
        // Holds the row's model object; the test checks its followed flag after sign-in.
        SearchUser leo = (SearchUser) rows.get(1);
        assertEquals("u2", leo.getId());

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        TextView follow = row.itemView.findViewById(R.id.mSearchUserTvFollow);
        // Signed out, the button still shows the plain follow label from the string resource.
        assertEquals(activity.getString(R.string.lanbevio_follow), follow.getText().toString());
        follow.performClick();

        // Signed out, the tap starts an intent instead of following. resolveActivity turns it into
        // the activity class name.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), activity.getPackageManager().resolveActivity(login, 0).activityInfo.name);
        // The sign-in screen is built from that same intent.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, login).setup().get();
        ((EditText) signIn.findViewById(R.id.signInPhone)).setText("13800000001");
        ((EditText) signIn.findViewById(R.id.signInPassword)).setText("wrong");
        signIn.findViewById(R.id.signInButton).performClick();
        TextView error = signIn.findViewById(R.id.signInError);
        // Waits until the error view holds text, since the sign-in answer comes back
        // asynchronously.
        await(() -> error.length() > 0);
        assertEquals("wrong password", error.getText().toString());
        assertFalse(AccountManager.isLoggedIn());
        // A failed sign-in leaves the account signed out and the user unfollowed.
        assertFalse(leo.getFollowed());

        ((EditText) signIn.findViewById(R.id.signInPassword)).setText("pw-u1");
        signIn.findViewById(R.id.signInButton).performClick();
        // The pending follow runs after sign-in succeeds; the wait ends when the server store
        // records it.
        await(() -> ApiStore.marked(server.store().me(), "follows", "u2"));
        assertTrue(AccountManager.isMe("u1"));
        // The sign-in screen finishes itself once the follow is done.
        assertTrue(signIn.isFinishing());
        // The model object read from row 1 before sign-in is now marked followed.
        assertTrue(leo.getFollowed());
        assertTrue(ApiStore.marked(server.store().me(), "follows", "u2"));
        // Lays the list out again so row 1's view shows the new label.
        settle(list, 3);
        assertEquals(activity.getString(R.string.lanbevio_followed), ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mSearchUserTvFollow)).getText().toString());
    }

    /** The users tab as the result page builds it, in a host screen, shown for that query; its list. */
    private static RecyclerView usersTab(String query) {
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        SearchResultUserLinker linker = (SearchResultUserLinker) new UserResultBuilder(new UserResultBuilder.UserResultDependency() {
            public Observable<ResultType> getNoteUpdates() { return Observable.never(); }
            // Observable.just emits the query once and completes, so the tab receives it as soon
            // as it subscribes.
            public Observable<SearchActionData> getActionEvents() { return Observable.just(new SearchActionData(query, SearchActionType.SEARCH_WORD_DEFAULT, "")); }
            public PublishSubject<SearchInputAction> getTrackEvents() { return PublishSubject.create(); }
            public XhsActivity activity() { return activity; }
            public Observable<Unit> getRefreshEvents() { return Observable.never(); }
        }).build(parent);
        parent.addView(linker.getView());
        linker.dispatchAttach(null);
        // Marks the tab visible after attaching; the list is read only after both steps.
        linker.getView().onVisibilityChanged(true);
        // Returns the list found by id inside the tab's view.
        return linker.getView().findViewById(R.id.mSearchResultListContentTRv);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aFailedNextPageIsAskedForAgainOnTheNextScroll() throws Exception {
        // Adds 21 copies of store user "u3" with ids x0 to x20 and numbered nicknames, so the
        // query matches more users than one page holds.
        for (int i = 0; i < 21; i++) {
            JsonObject user = server.store().users.get("u3").deepCopy();
            user.addProperty("userid", "x" + i);
            user.addProperty("nickname", "Leo " + i);
            server.store().users.put("x" + i, user);
        }
        RecyclerView list = usersTab("Leo");
        // 22 rows are expected from the first load.
        settle(list, 22);

        // The next page fails once: a listed user whose account is gone breaks the server's answer.
        JsonObject gone = server.store().users.get("x0").deepCopy();
        // A copy of x0 whose userid is "missing" is stored under the key "gone" before the next
        // page is asked for.
        gone.addProperty("userid", "missing");
        server.store().users.put("gone", gone);
        // A large scroll reaches the end of the list, which asks for the next page.
        list.scrollBy(0, 100000);
        // A failed page adds no row to wait for, so the test waits a fixed 500 ms of wall time.
        long failed = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > failed);
        // The failed page added nothing; the count stays at 22.
        assertEquals(22, list.getAdapter().getItemCount());

        // With the entry removed, the next request succeeds.
        server.store().users.remove("gone");
        // A one-pixel scroll is enough to make the tab ask for the same page again.
        list.scrollBy(0, -1);
        await(() -> list.getAdapter().getItemCount() > 22);
        // After the retry the count grows from 22 to 24.
        assertEquals(24, list.getAdapter().getItemCount());
    }
}
