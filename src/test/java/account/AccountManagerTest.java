/*
 * Drives AccountManager's shared singleton through a visitor login, a user login and a logout,
 * checking the state queries after each step. The test reads global state, so its sequence depends
 * on the order of the calls.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.account.profile.UserInfo;
import io.reactivex.observers.TestObserver;

/** The signed-in state: a session makes the app activated, a session with a user id logged in. */
public class AccountManagerTest {

    @Test
    public void loginAndLogoutSetTheStateTheCallersRead() {
        // Subscribed before the first login, so it records every status change.
        TestObserver<Integer> status = AccountManager.INSTANCE.getStatusObservable().test();
        UserInfo visitor = new UserInfo();
        visitor.sessionId = "s1";
        AccountManager.login(visitor);
        assertTrue(AccountManager.isActivated());
        // A visitor login (a session with no user id) activates the app but does not count as
        // logged in.
        assertFalse(AccountManager.isLoggedIn());
        // An empty id never matches, even while the current user id is empty.
        assertFalse(AccountManager.isMe(""));

        UserInfo user = new UserInfo();
        user.sessionId = "s2";
        user.userid = "u1";
        AccountManager.login(user);
        assertTrue(AccountManager.isLogin());
        assertTrue(AccountManager.isCurrentUser("u1"));
        assertFalse(AccountManager.isMe("u2"));

        AccountManager.logout();
        assertFalse(AccountManager.isActivated());
        assertFalse(AccountManager.isCurrentUser("u1"));
        // After logout the user id reads as an empty string, not null.
        assertEquals("", AccountManager.getUserInfo().getUserid());
        // Every login emits STATUS_LOGIN, even when already logged in.
        status.assertValues(AccountManager.STATUS_LOGIN, AccountManager.STATUS_LOGIN, AccountManager.STATUS_LOGOUT);
    }
}
