/*
 * Holds a name and a Bundle and never changes which Bundle it holds. A missing Bundle is replaced
 * by an empty one, so getData never returns null, though the Bundle itself stays mutable.
 */
package com.lorvodex.android.xhscomm.event;

import android.os.Bundle;

/** A named event with its data, sent through EventBus to the listeners registered for its name. */
public class Event {
    private final String name;
    private final Bundle data;

    public Event(String name) {
        this(name, null);
    }

    public Event(String name, Bundle data) {
        this.name = name;
        this.data = data == null ? new Bundle() : data;
    }

    public String getName() {
        return name;
    }

    public Bundle getData() {
        return data;
    }
}
