/*
 * Drives the toolbar that ToolbarBuilder builds, inside a Robolectric host activity. The test
 * feeds toolbar states through a BehaviorSubject, which it gives as the dependency's icon-state
 * source, and then reads back icon and title visibility. Taps go out through a PublishSubject,
 * which it gives as the click observer. The router's view is added to a parent and attached before
 * any state is pushed, because every assertion reads views found under that view.
 */
package lanbevio.toolbar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The page toolbar built by ToolbarBuilder shows the states it is given and reports its taps. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarBuilderTest {

    /** Stands for the SKU or place page that hosts the toolbar. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void showsEachStateAndSendsTaps() {
        // setup() takes the activity through create, start and resume, so it can serve as the
        // Context for the parent layout and the dependency.
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        BehaviorSubject<ToolbarUIState> states = BehaviorSubject.create();
        PublishSubject<ToolbarClickAction> clicks = PublishSubject.create();
        // The TestObserver subscribes before any tap because a PublishSubject replays nothing, so
        // a tap sent before subscribing would never be seen.
        TestObserver<ToolbarClickAction> taps = clicks.test();
        FrameLayout parent = new FrameLayout(activity);
        PageToolbarRouter router = new ToolbarBuilder(new ToolbarBuilder.ToolbarDependency() {
            public XhsActivity activity() { return activity; }
            public Observable<ToolbarUIState> toolbarIconState() { return states; }
            // Observable.never() gives an alpha stream that never emits, so alpha changes play no
            // part in this test.
            public Observable<Float> alphaChangeObservable() { return Observable.never(); }
            public Observer<ToolbarClickAction> toolbarClickObserver() { return clicks; }
        }).build(parent, null);
        parent.addView(router.getView());
        // The router is attached before any state is pushed, because the assertions expect the
        // toolbar to react to the states that follow.
        router.dispatchAttach(null);
        ImageView back = router.getView().findViewById(R.id.leftOneIv);
        ImageView more = router.getView().findViewById(R.id.rightOneIv);
        TextView title = router.getView().findViewById(R.id.midOneTv);

        // The SKU page's toolbar: back and more, no title.
        states.onNext(ToolbarUIStateFactory.INSTANCE.getSkuToolbarModel());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(View.GONE, router.getView().findViewById(R.id.rightTwoIv).getVisibility());

        more.performClick();
        // Idling the main looper runs any work the click posted to the main thread before the
        // recorded taps are checked.
        ShadowLooper.idleMainLooper();
        taps.assertValues(ToolbarClickAction.TOOLBAR_CLICK_RIGHT_ONE);

        // A titled state changes only what differs: the title appears and the more icon goes.
        states.onNext(PageToolbarModelFactory.createTitledModel("Lipstick"));
        assertEquals("Lipstick", title.getText().toString());
        assertEquals(View.GONE, more.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
    }
}
