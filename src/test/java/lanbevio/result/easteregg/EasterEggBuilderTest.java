/*
 * Writes a file holding only the GIF header into the cache directory, so the animation that the
 * easter egg data points at exists on disk. The overlay is built with EasterEggBuilder on the
 * window's decor view and attached. A tap on its cancel view must do three things: send close
 * feedback for the egg id to the stub server, detach and remove the overlay, and emit an
 * EasterEggEvent on the action subject.
 */
package lanbevio.result.easteregg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import lanbevio.search.model.OneBoxItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.result.convert.EasterEggAction;
import search.result.convert.EasterEggEvent;
import search.result.convert.FollowEventData;
import stubs.server.ApiServerRule;

/** The easter egg overlay of a onebox card: it covers the window while its animation is cached; Close tells the server and removes it. */
@RunWith(RobolectricTestRunner.class)
public class EasterEggBuilderTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the search result screen whose onebox card starts the overlay. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void closingTheOverlayTellsTheServerAndRemovesIt() throws Exception {
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        File animation = new File(activity.getCacheDir(), "egg.gif");
        try (FileOutputStream out = new FileOutputStream(animation)) {
            out.write("GIF89a".getBytes());
        }
        // The animation is given as a file URI to the file written above, under the egg id "egg7".
        OneBoxItem.EasterEggData egg = new OneBoxItem.EasterEggData("egg7", "", Uri.fromFile(animation).toString());
        PublishSubject<FollowEventData> actions = PublishSubject.create();
        // PublishSubject does not replay, so the recorder subscribes before anything can be
        // emitted; subscribing after the click would miss the event.
        TestObserver<FollowEventData> sent = actions.test();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        EasterEggLinker overlay = new EasterEggBuilder(new EasterEggBuilder.EasterEggDependency() {
            public XhsActivity activity() { return activity; }
            public Subject<FollowEventData> getActionSubject() { return actions; }
            // Returns a new subject on every call, and nothing in this test watches it.
            public PublishSubject<Boolean> getHighLightSubject() { return PublishSubject.create(); }
            public OneBoxItem.EasterEggData getEasterEggData() { return egg; }
        }).build(decor);
        decor.addView(overlay.getView());
        overlay.dispatchAttach(null);
        // The overlay is a direct child of the decor view, so it covers the whole window.
        assertSame(decor, overlay.getView().getParent());

        overlay.getView().findViewById(R.id.cancelView).performClick();
        // Polls until the stub server has recorded feedback under the egg id, at most 300 rounds
        // of sleep plus 10 ms of main-looper time.
        for (int i = 0; i < 300 && !server.store().oneboxFeedback.containsKey("egg7"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        JsonObject feedback = server.store().oneboxFeedback.get("egg7");
        assertEquals("close", feedback.get("action").getAsString());
        // By the time the feedback has arrived, the overlay is also off the decor view and
        // detached.
        assertNull(overlay.getView().getParent());
        assertFalse(overlay.isAttached());
        // The first value recorded on the action subject is the close event, and it carries the
        // very data object that was passed in.
        EasterEggEvent closed = (EasterEggEvent) sent.values().get(0);
        assertEquals(EasterEggAction.SEARCH_ONEBOX_EASTEREGG_CLOSE, closed.getType());
        assertSame(egg, closed.getData());
    }
}
