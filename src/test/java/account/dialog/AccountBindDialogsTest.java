/*
 * Checks, under Robolectric, that publishing as a user who needs verification is stopped when the
 * config asks for it. The test then checks that a dialog appears whose "Bind now" button closes it
 * and opens the bind-phone page. Account and config state are global, so each test resets them
 * afterwards.
 */
package account.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import account.AccountManager;
import app.account.profile.UserInfo;
import config.ConfigCenter;

@RunWith(RobolectricTestRunner.class)
public class AccountBindDialogsTest {

    @After
    public void reset() {
        // Clears the logged-in user and the config so later tests start from a clean global state.
        AccountManager.logout();
        ConfigCenter.setConfig(null);
    }

    @Test
    public void publishingUnverifiedAsksToBindAPhoneAndOpensTheBindPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = new UserInfo();
        user.userid = "u2";
        user.sessionId = "session.u2";
        user.needVerifyId = true;
        AccountManager.login(user);

        // The default config does not require verification, so publishing is not intercepted.
        assertFalse(AccountBindDialogs.interceptPublishForVerify(activity, true));
        ConfigCenter.getConfig().verifyIdOnPublish = true;
        // A false argument means no interception, even when the config requires verification.
        assertFalse(AccountBindDialogs.interceptPublishForVerify(activity, false));
        // The user needs verification, the config asks for it and the argument is true, so
        // publishing is intercepted and the dialog is shown.
        assertTrue(AccountBindDialogs.interceptPublishForVerify(activity, true));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button bind = findButton(dialog.getWindow().getDecorView(), "Bind now");
        bind.performClick();
        assertFalse(dialog.isShowing());
        // The started activity's data string must be the bind page's link.
        assertEquals("xhsdiscover://page_bindphone", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Depth-first search over the view tree for the first Button whose text equals text; returns
     * null when none matches.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
