/*
 * Immutable message carried to the dispatcher. type picks the listeners, id names the countdown,
 * and useBoolean selects whether boolValue or time is delivered.
 */
package app.countdown;

import kotlin.jvm.internal.Intrinsics;

public final class CountDownEvent {

    public final String type;

    public final long id;

    public final long time;

    public final boolean useBoolean;
    public final boolean boolValue;

    public long getId() {
        return id;
    }

    public boolean getBoolValue() {
        return boolValue;
    }

    public boolean isUseBoolean() {
        return useBoolean;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public CountDownEvent(String type, long id, long time, boolean useBoolean, boolean boolValue) {

        super();
        // type must be non-null because the dispatcher matches it against each listener's type
        // set.
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.id = id;
        this.time = time;
        this.useBoolean = useBoolean;
        this.boolValue = boolValue;
    }
}
