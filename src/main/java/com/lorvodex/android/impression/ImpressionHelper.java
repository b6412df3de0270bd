package com.lorvodex.android.impression;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import exposure.ExposureUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Reports each item of a list once when it has been seen: shown (by the visibility check; by
 * default at least half of its height on screen) for at least the minimum duration. Items are told apart by
 * the key provider (by default their position); a key is reported once until the helper is
 * unbound. bind/start begin watching the list's scrolling and its items; unbind/stop end it and
 * forget the keys seen. The setters also stand under the callers' other names.
 */
public class ImpressionHelper<T> {
    private final RecyclerView recyclerView;
    private long minDuration;
    private Function2<? super Integer, ? super View, Boolean> visibilityCheck;
    private Function2<? super Integer, ? super View, String> keyProvider;
    private Function2<? super Integer, ? super View, Unit> callback;
    private final Set<String> seen = new HashSet<>();
    private final Set<String> pending = new HashSet<>();
    private boolean bound;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            check();
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    recyclerView.post(ImpressionHelper.this::check);
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            };

    public ImpressionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** How long, in milliseconds, an item must stay shown to count as seen. */
    public void setMinDuration(long millis) {
        this.minDuration = millis;
    }

    public void setInterval(long millis) {
        setMinDuration(millis);
    }

    public void setDelayMillis(long millis) {
        setMinDuration(millis);
    }

    public void setTimeThreshold(long millis) {
        setMinDuration(millis);
    }

    /** Whether the item at a position, with its view, counts as shown. */
    public void setVisibilityCheck(Function2<? super Integer, ? super View, Boolean> check) {
        this.visibilityCheck = check;
    }

    public void setValidator(Function2<? super Integer, ? super View, Boolean> check) {
        setVisibilityCheck(check);
    }

    public void setVisibleChecker(Function2<? super Integer, ? super View, Boolean> check) {
        setVisibilityCheck(check);
    }

    public void setVisibilityChecker(Function2<? super Integer, ? super View, Boolean> check) {
        setVisibilityCheck(check);
    }

    public void setFilter(Function2<? super Integer, ? super View, Boolean> check) {
        setVisibilityCheck(check);
    }

    /** The key that tells the item at a position apart from the others. */
    public void setKeyProvider(Function2<? super Integer, ? super View, String> provider) {
        this.keyProvider = provider;
    }

    public void setIdProvider(Function2<? super Integer, ? super View, String> provider) {
        setKeyProvider(provider);
    }

    public void setIdentifier(Function2<? super Integer, ? super View, String> provider) {
        setKeyProvider(provider);
    }

    /** Called with the position and view of each item seen. */
    public void setImpressionCallback(Function2<? super Integer, ? super View, Unit> callback) {
        this.callback = callback;
    }

    public void setOnImpression(Function2<? super Integer, ? super View, Unit> callback) {
        setImpressionCallback(callback);
    }

    public void setListener(Function2<? super Integer, ? super View, Unit> callback) {
        setImpressionCallback(callback);
    }

    public void setImpressionAction(Function2<? super Integer, ? super View, Unit> callback) {
        setImpressionCallback(callback);
    }

    public void bind() {
        if (bound) {
            return;
        }
        bound = true;
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
        recyclerView.post(this::check);
    }

    public void start() {
        bind();
    }

    public void unbind() {
        bound = false;
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeOnChildAttachStateChangeListener(attachListener);
        seen.clear();
        pending.clear();
    }

    public void stop() {
        unbind();
    }

    private void check() {
        if (!bound) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final View child = recyclerView.getChildAt(i);
            final int position = recyclerView.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isShown(position, child)) {
                continue;
            }
            final String key = keyOf(position, child);
            if (seen.contains(key) || pending.contains(key)) {
                continue;
            }
            if (minDuration <= 0) {
                report(key, position, child);
            } else {
                pending.add(key);
                recyclerView.postDelayed(() -> {
                    if (pending.remove(key) && bound && child.getParent() == recyclerView
                            && recyclerView.getChildAdapterPosition(child) == position && isShown(position, child)) {
                        report(key, position, child);
                    }
                }, minDuration);
            }
        }
    }

    private String keyOf(int position, View child) {
        return keyProvider != null ? keyProvider.invoke(position, child) : String.valueOf(position);
    }

    private boolean isShown(int position, View child) {
        if (visibilityCheck != null) {
            return Boolean.TRUE.equals(visibilityCheck.invoke(position, child));
        }
        return ExposureUtils.isVisible(child, 0.5f, false);
    }

    private void report(String key, int position, View child) {
        seen.add(key);
        if (callback != null) {
            callback.invoke(position, child);
        }
    }
}
