/*
 * Turns a view's clicks into RxJava events through RxView.clicks and subscribes the given
 * consumer, returning that subscription's Disposable. The five other names delegate to bindClick
 * without change, so every variant behaves the same.
 */
package app.modules.uikit.click;

import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Runs a consumer on each click of a view; the returned disposable stops it. */
public final class ClickBinder {
    private ClickBinder() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable bindClick(View view, Consumer consumer) {
        // The consumer receives kotlin.Unit on each click; because Consumer is raw, the compiler
        // does not check that the consumer accepts that value.
        return RxView.clicks(view).subscribe(consumer);
    }

    @SuppressWarnings("rawtypes")
    public static Disposable bind(View view, Consumer consumer) {
        return bindClick(view, consumer);
    }

    @SuppressWarnings("rawtypes")
    public static Disposable click(View view, Consumer consumer) {
        return bindClick(view, consumer);
    }

    @SuppressWarnings("rawtypes")
    public static Disposable bindClicks(View view, Consumer consumer) {
        return bindClick(view, consumer);
    }

    @SuppressWarnings("rawtypes")
    public static Disposable clicks(View view, Consumer consumer) {
        return bindClick(view, consumer);
    }

    @SuppressWarnings("rawtypes")
    public static Disposable onClick(View view, Consumer consumer) {
        return bindClick(view, consumer);
    }
}
