/*
 * Scroll and layout events only schedule a check on a main-thread handler. Each new event pushes
 * the pending check back by the delay, so the check runs once the list has been still that long.
 * check walks the attached child views, keeps those that have an adapter position and pass the
 * visibility check, and reports each key the first time it enters the reported set. bound gates
 * everything: schedule and check do nothing while unbound.
 */
package exposure;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reports the items of a RecyclerView that users see. After bind() (or start()) it checks the
 * attached item views whenever the list scrolls or lays out; an item whose view passes the
 * visibility check (by default: half of it shown) and stays so for the delay is reported once
 * through the exposure callback, keyed by what the key provider gives for it (an item without a
 * key is keyed by its position). unbind() (or stop()) detaches it and forgets what was reported.
 * The setters have several names, as the callers use them.
 */
public final class ExposureTracker<T> {

    private final RecyclerView recyclerView;
    /**
     * Uses the main looper, so check always runs on the UI thread, where the RecyclerView's
     * children can be read.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the keys already reported; a key is reported again only after unbind clears the set,
     * and the next bind then reports every item anew.
     */
    private final HashSet<Object> reported = new HashSet<>();
    /**
     * Zero by default, which still posts the check to a later turn of the looper instead of
     * running it inline.
     */
    private long delay;
    private Function2<? super Integer, ? super View, ? extends T> keyProvider;
    private Function2<? super Integer, ? super View, Boolean> visibilityCheck =
            (position, view) -> ExposureUtils.isVisible(view);
    private Function2<? super Integer, ? super View, Unit> onExposure;
    private boolean bound;

    /**
     * One shared Runnable instance, so removeCallbacks in schedule and unbind can cancel the
     * pending check.
     */
    private final Runnable checkRunnable = this::check;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            schedule();
        }
    };

    private final View.OnLayoutChangeListener layoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> schedule();

    public ExposureTracker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Also reached through setAttachDuration and setInterval; the new delay applies to checks
     * scheduled after the call.
     */
    public ExposureTracker<T> setDelay(long millis) {
        delay = millis;
        return this;
    }

    public ExposureTracker<T> setAttachDuration(long millis) {
        return setDelay(millis);
    }

    public ExposureTracker<T> setInterval(long millis) {
        return setDelay(millis);
    }

    public ExposureTracker<T> setKeyProvider(Function2<? super Integer, ? super View, ? extends T> provider) {
        keyProvider = provider;
        return this;
    }

    public ExposureTracker<T> setIdProvider(Function2<? super Integer, ? super View, ? extends T> provider) {
        return setKeyProvider(provider);
    }

    public ExposureTracker<T> setItemIdProvider(Function2<? super Integer, ? super View, ? extends T> provider) {
        return setKeyProvider(provider);
    }

    public ExposureTracker<T> attachWatchFunction(Function2<? super Integer, ? super View, ? extends T> provider) {
        return setKeyProvider(provider);
    }

    public ExposureTracker<T> setVisibilityCheck(Function2<? super Integer, ? super View, Boolean> check) {
        visibilityCheck = check;
        return this;
    }

    public ExposureTracker<T> setVisibleChecker(Function2<? super Integer, ? super View, Boolean> check) {
        return setVisibilityCheck(check);
    }

    public ExposureTracker<T> setExposureCheck(Function2<? super Integer, ? super View, Boolean> check) {
        return setVisibilityCheck(check);
    }

    public ExposureTracker<T> setExposureChecker(Function2<? super Integer, ? super View, Boolean> check) {
        return setVisibilityCheck(check);
    }

    public ExposureTracker<T> setOnExposure(Function2<? super Integer, ? super View, Unit> callback) {
        onExposure = callback;
        return this;
    }

    public ExposureTracker<T> setOnExposeListener(Function2<? super Integer, ? super View, Unit> callback) {
        return setOnExposure(callback);
    }

    public ExposureTracker<T> bind() {
        // The guard makes a repeated bind do nothing, so the listeners are never added twice.
        if (!bound) {
            bound = true;
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.addOnLayoutChangeListener(layoutListener);
            // Checks once after the delay, so items already on screen are reported without any
            // scroll.
            schedule();
        }
        return this;
    }

    public ExposureTracker<T> start() {
        return bind();
    }

    public void unbind() {
        if (!bound) {
            return;
        }
        bound = false;
        // The pending check is cancelled before the listeners are removed, so no check runs after
        // unbind.
        handler.removeCallbacks(checkRunnable);
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeOnLayoutChangeListener(layoutListener);
        reported.clear();
    }

    public void stop() {
        unbind();
    }

    private void schedule() {
        if (bound) {
            // With delay 500, scrolls at 0, 200 and 400 ms leave a single check, which runs at 900
            // ms.
            handler.removeCallbacks(checkRunnable);
            handler.postDelayed(checkRunnable, delay);
        }
    }

    /** Reports each attached item that is visible now and was not reported before. */
    private void check() {
        if (!bound) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(view);
            // NO_POSITION marks a view with no adapter position; a null from the visibility check
            // counts as not visible.
            if (position == RecyclerView.NO_POSITION || !Boolean.TRUE.equals(visibilityCheck.invoke(position, view))) {
                continue;
            }
            Object key = keyProvider == null ? null : keyProvider.invoke(position, view);
            // A null or empty-string key falls back to the position as an Integer: position 4 with
            // no provider is keyed 4.
            if (key == null || "".equals(key)) {
                key = position;
            }
            // add returns false for a known key, so the callback runs at most once per key per
            // bind; the key is recorded even when no callback is set, so a callback set later will
            // not hear about it.
            if (reported.add(key) && onExposure != null) {
                onExposure.invoke(position, view);
            }
        }
    }
}
