package app.alpha.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.lorvodex.skynet.utils.ServerError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServerRule;

/** The host of a live room makes a viewer an admin of the room. */
@RunWith(RobolectricTestRunner.class)
public class AdminPresenterTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();
    private final List<String> seen = new ArrayList<>();
    private final AdminView view = new AdminView() {
        @Override
        public void onMakeAdminResult(boolean success, int result, String message, int type) {
            seen.add("made:" + success + ":" + type);
        }

        @Override
        public void onCancelAdminSuccess(int type) {
            seen.add("cancelled:" + type);
        }

        @Override
        public void onMakeAdminError(Throwable error) {
            seen.add("error:" + (error instanceof ServerError ? error.getMessage() : error));
        }

        @Override
        public void onCancelAdminError(Throwable error) {
            seen.add("cancel error");
        }

        @Override
        public void setProgressShown(boolean shown) {
        }
    };

    @Test
    public void hostMakesAViewerAdmin() throws Exception {
        AdminPresenter presenter = new AdminPresenter();
        presenter.attach(view, RuntimeEnvironment.getApplication());

        server.store().me = "u2";
        presenter.makeAdmin2(101, "u1", 1);
        awaitResults(1);
        assertEquals("made:true:1", seen.get(0));
        JsonArray admins = server.store().rooms.get("101").getAsJsonArray("admins");
        assertEquals("u1", admins.get(0).getAsString());
    }

    private void awaitResults(int count) throws InterruptedException {
        for (int i = 0; i < 1500 && seen.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
