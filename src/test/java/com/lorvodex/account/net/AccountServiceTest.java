/*
 * Runs the account API against the stub server in one ordered sequence, with plain JUnit and no
 * Robolectric runner. Each step relies on the session the previous one left: the sign-in, the
 * refused password, the bind info read and unbound, and the sign-out. Server calls block on the
 * first emission, while AccountManager is updated locally alongside them.
 */
package com.lorvodex.account.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.skynet.utils.ServerError;

import org.junit.Rule;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import account.AccountManager;
import app.account.profile.AccountBindInfo;
import app.account.profile.UserInfo;
import stubs.server.ApiServerRule;

/** A known phone signs in, reads and unbinds its account info, and signs out; a wrong password is refused. */
public class AccountServiceTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void signInReadUnbindAndSignOut() {
        // A service proxy whose requests go to the stub server.
        AccountService account = XhsApi.getEdithApi(AccountService.class);
        Map<String, String> form = new HashMap<>();
        form.put("phone", "13800000002");
        form.put("password", "pw-u2");

        UserInfo user = account.loginByPassword(form).blockingFirst();
        assertEquals("u2", user.getUserid());
        // The API call does not change local session state; login records the user in
        // AccountManager.
        AccountManager.login(user);
        assertTrue(AccountManager.isLoggedIn());
        assertTrue(AccountManager.isMe("u2"));

        // The same form with only the password changed; the server answers with an error
        // mentioning "wrong password".
        form.put("password", "wrong");
        try {
            account.loginByPassword(form).blockingFirst();
            throw new AssertionError("a wrong password signed in");
        } catch (ServerError e) {
            // String.valueOf turns a null message into "null", so a missing message fails the
            // check instead of throwing.
            assertTrue(e.getMessage(), String.valueOf(e.getMessage()).contains("wrong password"));
        }

        AccountBindInfo bind = account.getBindInfo().blockingFirst();
        assertEquals("13800000002", bind.getPhone());
        account.unBind("phone").blockingFirst();
        // After unbinding, the phone reads back as an empty string, not null.
        assertEquals("", account.getBindInfo().blockingFirst().getPhone());

        assertTrue(account.logout().blockingFirst().getSuccess());
        // Local sign-out follows the server sign-out, mirroring the sign-in order.
        AccountManager.logout();
        assertFalse(AccountManager.isLoggedIn());

    }
}
