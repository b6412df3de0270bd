/*
 * Checks that a PresenterLifecycle keeps the view and the context given to attach, and that
 * onDetach clears both and ends a stream bound to the presenter through AutoDispose.
 */
package app.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.uber.autodispose.AutoDispose;

import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PresenterLifecycleTest {

    /**
     * A minimal view that only remembers the last progress flag it was given.
     */
    static final class ProgressView implements VisibilityListener {
        boolean shown;

        @Override
        public void setProgressShown(boolean shown) {
            this.shown = shown;
        }
    }

    /**
     * Adds nothing to PresenterLifecycle; it only fixes the view type to ProgressView.
     */
    static final class ProgressPresenter extends PresenterLifecycle<ProgressView> {
    }

    @Test
    public void attachHoldsTheViewAndDetachEndsScopedStreams() {
        Context context = RuntimeEnvironment.getApplication();
        ProgressPresenter presenter = new ProgressPresenter();
        ProgressView view = new ProgressView();
        presenter.attach(view, context);
        assertSame(view, presenter.getView());
        assertSame(context, presenter.getContext());

        PublishSubject<Boolean> progress = PublishSubject.create();
        // The presenter serves as the AutoDispose scope, so this subscription lasts only until the
        // presenter's lifecycle ends.
        progress.as(AutoDispose.<Boolean>autoDisposable(presenter))
                .subscribe(shown -> presenter.getView().setProgressShown(shown));
        progress.onNext(true);
        assertTrue(view.shown);

        presenter.onDetach();
        assertNull(presenter.getView());
        assertNull(presenter.getContext());
        // No observers left shows that onDetach disposed the subscription itself, beyond just
        // clearing the view.
        assertFalse(progress.hasObservers());
    }
}
