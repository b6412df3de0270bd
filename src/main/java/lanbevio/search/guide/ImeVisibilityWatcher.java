/*
 * Tracks whether the window's content area has kept its height: it listens for layout changes of
 * the content view and clears expanded once that view's bottom edge moves. expanded starts true;
 * the listener only ever sets it false, and reset sets it true again. Companion.create returns
 * null on devices it does not target, so callers must handle a missing watcher.
 */
package lanbevio.search.guide;

import android.os.Build;
import android.view.View;

import search.helpers.ErrorReporter;
import com.app.base.utils.DeviceUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImeVisibilityWatcher {
    public static final Companion Companion = new Companion(null);
    public boolean expanded = true;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Only created on API 29 devices that DeviceUtil reports as affected.
        public final ImeVisibilityWatcher create(View view) {
            return (Build.VERSION.SDK_INT == 29 && DeviceUtil.isSupported()) ? new ImeVisibilityWatcher(view, null) : null;
        }
    }

    /**
     * Static entry point the layout listener uses to write the flag on the enclosing watcher.
     */
    public static final void setExpanded(ImeVisibilityWatcher watcher, boolean expanded) {
        watcher.expanded = expanded;
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    public final void reset() {
        this.expanded = true;
    }

    public ImeVisibilityWatcher(View view, DefaultConstructorMarker marker) {
        this(view);
    }

    public ImeVisibilityWatcher(View view) {
        // 16908290 is android.R.id.content
        view.findViewById(16908290).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("SearchToolBar OnLayoutChangeListener bottom =  ");
                stringBuilder.append(bottom);
                stringBuilder.append(", oldBottom = ");
                stringBuilder.append(oldBottom);
                ErrorReporter.logMessage(stringBuilder.toString());
                // Zero bottoms are ignored, so the first layout, with oldBottom 0, does not count;
                // a move from 2000 to 1200 sets expanded false.
                if (oldBottom != bottom && bottom != 0 && oldBottom != 0) {
                    ImeVisibilityWatcher.setExpanded(ImeVisibilityWatcher.this, false);
                }
            }
        });
    }
}
