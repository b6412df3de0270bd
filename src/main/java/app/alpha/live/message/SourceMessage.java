/*
 * Event carrying a source string that must be non-null at construction. The nested Companion has
 * only constructors and no other members.
 */
package app.alpha.live.message;

import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SourceMessage extends BaseEvent {

    public final String source;

    static {
        new Companion(null);
    }

    public final String getSource() {
        return source;
    }

    public SourceMessage(String source) {
        super();
        Intrinsics.checkParameterIsNotNull(source, "from");
        this.source = source;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
