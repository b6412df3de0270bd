package unnamed;

/** Hash code of a long field, as data classes combine them. */
public final class LongHasher {
    private LongHasher() {
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }

    public static int a(long value) {
        return hash(value);
    }
}
