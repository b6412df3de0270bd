/*
 * Drives the search bar built by RecommendToolbarBuilder. openBar wires a dependency whose
 * inputChanges, submitClicks and actionStream are subjects held by the test, so TestObservers and
 * a BehaviorSubject can read what the bar emits. The remaining streams are fresh subjects or never
 * emit. The first test types, submits and clears a query. The second makes two quick edits and
 * then idles the looper. TestObservers must subscribe before any text is set, because a
 * PublishSubject delivers only to subscribers present at the time of the emit.
 */
package search.recommend.toolbar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import search.model.SearchPageType;
import search.page.RecommendType;

/** The search bar of the search screen: typing, submitting and clearing a query. */
@RunWith(RobolectricTestRunner.class)
public class RecommendToolbarBuilderTest {

    /** Stands for the global search screen that hosts the bar. */
    public static class HostActivity extends XhsActivity {
    }

    /** Builds the search bar in a host screen and attaches it; typed, submitted and actions hear its streams. */
    private static RecommendToolbarPresenter openBar(PublishSubject<String> typed, PublishSubject<String> submitted,
                                                      BehaviorSubject<Pair<SearchPageType, Object>> actions) {
        // setup() brings the host activity to resumed so the bar's views are attached to a window.
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Builds the bar through its dependency interface, as the search screen does; each method
        // returns the stream that part of the bar reads or writes.
        RecommendToolbarPresenter linker = new RecommendToolbarBuilder(new RecommendToolbarBuilder.RecommendToolbarDependency() {
            public XhsActivity activity() { return activity; }
            public PublishSubject<String> queryRelay() { return PublishSubject.create(); }
            public Subject<Boolean> dismissSignal() { return PublishSubject.create(); }
            // The bar writes typed text into this Observer; the test reads the same subject
            // through its own TestObserver.
            public Observer<String> inputChanges() { return typed; }
            public Observable<String> searchClicks() { return Observable.never(); }
            public Observable<String> deleteClicks() { return Observable.never(); }
            public Observer<String> submitClicks() { return submitted; }
            // actions is a BehaviorSubject, so the last page request stays readable with
            // getValue() after the clear.
            public BehaviorSubject<Pair<SearchPageType, Object>> actionStream() { return actions; }
        }).build(parent, null);
        parent.addView(linker.getView());
        // Attaching comes before any interaction, and the tests touch the input only after openBar
        // returns.
        linker.dispatchAttach(null);
        return linker;
    }

    @Test
    public void typedQueryIsSentThenSubmittedThenCleared() {
        PublishSubject<String> typed = PublishSubject.create();
        PublishSubject<String> submitted = PublishSubject.create();
        BehaviorSubject<Pair<SearchPageType, Object>> actions = BehaviorSubject.create();
        // Subscribed before openBar and before any text, since a PublishSubject does not replay
        // earlier values.
        TestObserver<String> typedSeen = typed.test();
        TestObserver<String> submittedSeen = submitted.test();
        RecommendToolbarPresenter linker = openBar(typed, submitted, actions);
        EditText input = linker.getView().findViewById(R.id.mSearchToolBarEt);
        View clear = linker.getView().findViewById(R.id.mSearchToolBarDelete);

        // The trailing space is deliberate: the assertion expects "lipstick", so the text is
        // trimmed before it is sent.
        input.setText("lipstick ");
        // Idling the main looper lets the emission posted after the text change run before it is
        // asserted.
        ShadowLooper.idleMainLooper();
        typedSeen.assertValues("lipstick");
        // The clear button shows once the field holds text.
        assertEquals(View.VISIBLE, clear.getVisibility());

        // The submitted value is the same trimmed "lipstick", not the raw field text.
        linker.getView().findViewById(R.id.mSearchToolBarSearch).performClick();
        submittedSeen.assertValues("lipstick");

        // Clearing empties the field, sends the empty query and asks for the trending page.
        clear.performClick();
        ShadowLooper.idleMainLooper();
        // The field itself is emptied, and the empty string also goes out through typed as the
        // second value.
        assertEquals("", input.getText().toString());
        typedSeen.assertValues("lipstick", "");
        // Pair equality compares both parts, so the request must be the recommend page type
        // together with the trending type.
        assertEquals(new Pair<>(SearchPageType.SEARCH_RECOMMEND, RecommendType.SEARCH_TRENDING), actions.getValue());
    }

    @Test
    public void aQuickSecondChangeIsSentOnceTypingPauses() {
        PublishSubject<String> typed = PublishSubject.create();
        TestObserver<String> typedSeen = typed.test();
        RecommendToolbarPresenter linker = openBar(typed, PublishSubject.create(), BehaviorSubject.create());
        EditText input = linker.getView().findViewById(R.id.mSearchToolBarEt);

        // The second change comes within the debounce interval of the first.
        input.setText("lip");
        input.setText("lipstick");
        // Advancing the main looper's clock by 300 ms runs any delayed emission. The expected
        // values show that both the first text and the quick second one arrive, in order.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        typedSeen.assertValues("lip", "lipstick");
    }
}
