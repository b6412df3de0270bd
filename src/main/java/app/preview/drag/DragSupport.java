/*
 * Empty abstract base whose only members are a no-argument constructor and an overload taking a
 * Kotlin default-constructor marker that delegates to it.
 */
package app.preview.drag;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DragSupport {
    public DragSupport() {
    }

    public DragSupport(DefaultConstructorMarker marker) {
        this();
    }
}
