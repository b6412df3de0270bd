/*
 * Inflates the host's coupon panel, attaches a CouponPresenter, and works the coupon manager list
 * and the send dialog against the stub server as user u2 in room 101. The panel hands out its
 * manager view through a listener during attach. The test then shows that view, waits for the
 * room's two coupons, gives the first one out and stops it. Every wait steps the main looper and
 * lays out the root, so RecyclerView rows exist to be read and clicked.
 */
package app.alpha.coupon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.coupon.AlphaSendCouponDialog;
import com.lorvodex.alpha.coupon.TelrorioCouponManagerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.alpha.admin.AccountHolder;
import app.presenter.Releasable;
import coupon.presenter.CouponPresenter;
import stubs.server.ApiServerRule;

/** The host opens the room's coupon list, gives a coupon out to viewers who follow, and can stop it. */
@RunWith(RobolectricTestRunner.class)
public class CouponPanelTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void hostGivesOutACouponFromTheRoomsList() throws Exception {
        // Makes u2 the signed-in user the server answers for, and the next line sets room 101 for
        // the presenter's calls.
        server.store().me = "u2";
        AccountHolder.roomId = 101;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = activity.getLayoutInflater().inflate(R.layout.alpha_layout_coupon_panel, null);
        activity.setContentView(root);
        CouponPanel panel = new CouponPanel(root);
        Releasable[] manager = new Releasable[1];
        // The manager view is captured here. The listener is a Kotlin function, so it returns
        // Unit.
        panel.setManagerReadyListener(view -> { manager[0] = view; return kotlin.Unit.INSTANCE; });
        CouponPresenter presenter = new CouponPresenter();
        panel.setPresenter(presenter);
        presenter.attach(panel, activity);

        // attach is expected to have fired the listener already, so manager[0] is set.
        TelrorioCouponManagerView managerView = (TelrorioCouponManagerView) manager[0];
        managerView.show();
        RecyclerView list = managerView.findViewById(R.id.couponManagerList);
        // Waits for both coupons to be loaded and for both rows to be laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2, root);
        assertEquals("10 off 99", text(list.getChildAt(0), R.id.textCouponName));
        assertEquals("30 off 299", text(list.getChildAt(1), R.id.textCouponName));

        // Clicking the first row's button opens the send dialog that the panel keeps.
        list.getChildAt(0).findViewById(R.id.btnCoupon).performClick();
        AlphaSendCouponDialog dialog = panel.getSendCouponDialog();
        waitFor(dialog::isShowing, root);
        ((EditText) dialog.findViewById(R.id.couponCountEdit)).setText("5");
        // The keyword option is tapped before the keyword is typed into its field.
        dialog.findViewById(R.id.keyWordTextView).performClick();
        ((EditText) dialog.findViewById(R.id.keyWordEdit)).setText("spring");
        dialog.findViewById(R.id.sendCouponBtn).performClick();
        waitFor(() -> !server.store().sentCoupons.isEmpty(), root);

        // The store keeps each sent coupon as it was posted. The first one is the coupon just
        // given.
        JsonObject sent = server.store().sentCoupons.values().iterator().next();
        assertEquals("k1", sent.get("coupon_id").getAsString());
        assertEquals(5, sent.get("count").getAsInt());
        // The request carries the count 5 typed in, and conditions 4 with the keyword option
        // picked.
        assertEquals(4, sent.get("conditions").getAsInt());
        // While the coupon is out, its row's button reads Stop.
        waitFor(() -> "Stop".contentEquals(text(list.getChildAt(0), R.id.btnCoupon)), root);

        list.getChildAt(0).findViewById(R.id.btnCoupon).performClick();
        // Clicking Stop changes the stored coupon's status to 3, and then the button goes back to
        // Give out.
        waitFor(() -> sent.get("status").getAsInt() == 3, root);
        waitFor(() -> "Give out".contentEquals(text(list.getChildAt(0), R.id.btnCoupon)), root);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Each round sleeps, runs the looper's tasks and lays the root out at 1080 by 1920, since rows
     * are only created during layout. After up to 1500 rounds, about 15 s, the final assert fails
     * if the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition, View root) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        assertTrue(condition.getAsBoolean());
    }
}
