package unnamed;

/** Hash code of an int field, as data classes combine them. */
public final class IntHasher {
    private IntHasher() {
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    public static int a(int value) {
        return hash(value);
    }
}
