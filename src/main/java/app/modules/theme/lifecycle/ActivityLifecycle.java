/*
 * Models screen lifecycle events as a hand-written enum-like class: six real constants with names
 * and ordinals 0 to 5, plus four alias fields that point at the same objects. values, valueOf,
 * name and ordinal mirror the enum methods but know only the six real constants.
 */
package app.modules.theme.lifecycle;

/**
 * The events of a screen's life that {@code BaseActivity.lifecycle()} emits. A shown page is a
 * resumed one and a hidden page a paused one, so ON_SHOW and DISPLAYED are ON_RESUME, and ON_HIDE
 * and HIDDEN are ON_PAUSE.
 */
public final class ActivityLifecycle {
    private ActivityLifecycle() {
    }

    public static final class LifecycleEvent {
        public static final LifecycleEvent ON_CREATE = new LifecycleEvent("ON_CREATE", 0);
        public static final LifecycleEvent ON_START = new LifecycleEvent("ON_START", 1);
        public static final LifecycleEvent ON_RESUME = new LifecycleEvent("ON_RESUME", 2);
        public static final LifecycleEvent ON_PAUSE = new LifecycleEvent("ON_PAUSE", 3);
        public static final LifecycleEvent ON_STOP = new LifecycleEvent("ON_STOP", 4);
        public static final LifecycleEvent ON_DESTROY = new LifecycleEvent("ON_DESTROY", 5);
        /**
         * The aliases are the same instances, so ON_SHOW == ON_RESUME is true, ON_SHOW.name()
         * returns "ON_RESUME" and ON_HIDE.ordinal() returns 3.
         */
        public static final LifecycleEvent ON_SHOW = ON_RESUME;
        public static final LifecycleEvent DISPLAYED = ON_RESUME;
        public static final LifecycleEvent ON_HIDE = ON_PAUSE;
        public static final LifecycleEvent HIDDEN = ON_PAUSE;

        /**
         * Only the six real constants are listed, so values() has length 6 and never repeats an
         * event through an alias.
         */
        private static final LifecycleEvent[] VALUES = {
            ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
        };

        private final String name;
        private final int ordinal;

        private LifecycleEvent(String name, int ordinal) {
            this.name = name;
            this.ordinal = ordinal;
        }

        public static LifecycleEvent[] values() {
            // A clone is returned so that a caller writing into the array cannot change the table
            // valueOf searches.
            return VALUES.clone();
        }

        /**
         * Matching is by exact name over the six real constants: valueOf("ON_RESUME") returns the
         * instance ON_SHOW also holds, while valueOf("ON_SHOW") or a null name throws
         * IllegalArgumentException.
         */
        public static LifecycleEvent valueOf(String name) {
            for (LifecycleEvent event : VALUES) {
                if (event.name.equals(name)) {
                    return event;
                }
            }
            throw new IllegalArgumentException("No LifecycleEvent " + name);
        }

        public String name() {
            return name;
        }

        public int ordinal() {
            return ordinal;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
