/*
 * Immutable holder for a single float offset, set once in the constructor.
 */
package lanbevio.search.guide;

public final class OffsetHolder {
    public final float offset;

    public OffsetHolder(float offset) {
        this.offset = offset;
    }

    public final float getOffset() {
        return this.offset;
    }
}
