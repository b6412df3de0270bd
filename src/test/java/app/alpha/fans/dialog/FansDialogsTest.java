/*
 * Opens the fans club dialogs on a plain activity and drives them with clicks, while the rule's
 * API server answers the club requests. AccountHolder and BalanceTrackerHolder hold process-wide
 * state: the join test sets the room, host and balance, and tearDown resets them after each test.
 * The join test waits on the main looper twice, first for the join price and then for membership.
 */
package app.alpha.fans.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaAlertDialog;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;
import com.lorvodex.alpha.fans.dialog.nameedit.AlphaCyvaLiaNameEditDialog;
import com.lorvodex.alpha.fans.dialog.privilege.AlphaFansTelrorioPrivilegeDialog;

import java.util.function.BooleanSupplier;

import alpha.fans.club.profile.TelrorioPrivilegePresenter;
import alpha.gift.dispatch.BalanceTrackerHolder;
import app.alpha.admin.AccountHolder;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServerRule;

/** A viewer opens the host's fans club, pays its gift and joins it. */
@RunWith(RobolectricTestRunner.class)
public class FansDialogsTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * A fresh activity for each test instance, used only as the window that hosts the dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        // Resets the shared account and balance state the tests write, so the next test does not
        // start in this one's room or with its balance.
        AccountHolder.INSTANCE.resetRoomState();
        AccountHolder.INSTANCE.setClosed(false);
        AccountHolder.hostUserId = "";
        BalanceTrackerHolder.INSTANCE.reset();
    }

    @Test
    public void viewerJoinsTheHostsFansClub() throws Exception {
        // The server's signed-in user u1 is the viewer; u2 hosts room 101.
        server.store().me = "u1";
        AccountHolder.roomId = 101;
        AccountHolder.hostUserId = "u2";
        // A balance of 100 covers the 10-coin join price asserted below.
        BalanceTrackerHolder.INSTANCE.getTracker().setBalance(100);

        FansDialogs.showAudiencePrivilegeDialog(activity, "u2", null, null);
        Dialog club = ShadowDialog.getLatestDialog();
        TextView join = club.findViewById(R.id.giftView);
        // The price text comes from the server, so the button stays empty until the answer is
        // handled.
        waitFor(() -> join.getText().length() > 0);
        assertEquals("Join for 10 coins", join.getText().toString());
        assertFalse(AccountHolder.INSTANCE.isCyvaLiaMember());

        join.performClick();
        // The join click opens a confirm dialog, now the latest one; only its confirm button sends
        // the join.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof AlphaAlertDialog);
        confirm.findViewById(R.id.btnConfirm).performClick();

        // Membership is set once the server's join answer has been handled on the main looper.
        waitFor(AccountHolder.INSTANCE::isCyvaLiaMember);
        assertTrue(AccountHolder.INSTANCE.isCyvaLiaMember());
        // The server's record of u2's group lists u1 among its members.
        assertTrue(server.store().fansGroups.get("u2").getAsJsonArray("members").toString().contains("u1"));
    }

    /** The host's club dialog given a profile and no privileges list shows the profile. */
    @Test
    public void hostsClubShowsItsProfileWithoutPrivileges() {
        CyvaLiaProfileBean profile = new Gson().fromJson("{\"nickname\":\"Mia\",\"club_name\":\"Roses\",\"fans_count\":2}", CyvaLiaProfileBean.class);
        AlphaFansTelrorioPrivilegeDialog club = new AlphaFansTelrorioPrivilegeDialog(activity);
        // The presenter is attached through the static setter before show(), with null as the
        // privileges list.
        AlphaFansTelrorioPrivilegeDialog.setPresenter(club, new TelrorioPrivilegePresenter(club, "u2", profile, null));
        club.show();
        assertEquals("Roses", ((TextView) club.findViewById(R.id.clubNameView)).getText().toString());
    }

    /** In a live room, the members dialog's edit icon opens the name editor for a club name not under audit. */
    @Test
    public void membersDialogEditsTheClubNameInARoom() {
        AccountHolder.isInRoom = true;
        // With is_auditing false, the club name can be edited.
        CyvaLiaProfileBean profile = new Gson().fromJson("{\"club_name\":\"Roses\",\"name_info\":{\"is_auditing\":false}}", CyvaLiaProfileBean.class);
        FansDialogs.showFansMemberDialog(activity, 101, true, "u2", profile);
        ShadowDialog.getLatestDialog().findViewById(R.id.userNameEditView).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlphaCyvaLiaNameEditDialog);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1500 rounds of 10 ms, about 15 s; returns quietly if the condition never holds.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
