package unnamed;

/** Hash code of a float field, as data classes combine them. */
public final class FloatHasher {
    private FloatHasher() {
    }

    public static int hash(float value) {
        return Float.hashCode(value);
    }
}
