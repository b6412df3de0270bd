/*
 * Checks the login gate around an action. Run while signed out, LoginActionManager holds the
 * action and starts the login page. After login and resolve(true), the action runs once. A second
 * gated action then runs at once, with no login page. The After hook logs out so account state
 * does not leak into other tests.
 */
package login.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import account.AccountManager;
import app.account.profile.UserInfo;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    @After
    public void reset() {
        AccountManager.logout();
    }

    @Test
    public void anActionThatNeedsSignInWaitsForTheLoginPageThenRuns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger runs = new AtomicInteger();

        // setGuard and setAction chain, so execute runs with both the guard and the action in
        // place.
        LoginActionManager.instance.setGuard(new DelayLoginAction(activity, 3))
                .setAction(() -> { runs.incrementAndGet(); return Unit.INSTANCE; })
                .execute();

        assertEquals(0, runs.get());
        // The started intent must carry the login link and the login source 3 given to
        // DelayLoginAction; -1 is only the fallback if that extra is missing.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("xhsdiscover://login", login.getDataString());
        assertEquals(3, login.getIntExtra("loginSource", -1));

        UserInfo user = new UserInfo();
        user.userid = "u2";
        user.sessionId = "session.u2";
        // The test logs in first, then calls resolve(true) to release the held action, and checks
        // the run count only after both.
        AccountManager.login(user);
        LoginActionManager.instance.resolve(true);
        assertEquals(1, runs.get());

        LoginActionManager.instance.setGuard(new DelayLoginAction(activity, 3))
                .setAction(() -> { runs.incrementAndGet(); return Unit.INSTANCE; })
                .execute();
        assertEquals(2, runs.get());
        // Null means the second execute started no activity; the first intent was already taken by
        // getNextStartedActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
