/*
 * Immutable tag pairing an integer type with a name, with value equality over both.
 */
package app.ad.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TagBean {
    private final String name;
    private final int type;

    public TagBean() {
        // Mask 3 sets both bits, so the default tag has type 0 and an empty name.
        this(0, null, 3, null);
    }

    public TagBean(int type, String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.type = type;
        this.name = name;
    }

    /**
     * Bit 1 of mask defaults type to 0 and bit 2 defaults name to an empty string; for example,
     * mask 2 keeps type and empties name. The marker is not read.
     */
    public /* synthetic */ TagBean(int type, String name, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : type, (mask & 2) != 0 ? "" : name);
    }

    public final String getName() {
        return this.name;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TagBean) {
                TagBean other = (TagBean) obj;
                if (this.type == other.type && Intrinsics.areEqual(this.name, other.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Type times 31 plus the name hash, with a null name counting as 0, so two tags equal
        // under equals get the same hash.
        return this.type * 31 + (this.name != null ? this.name.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TagBean(type=");
        sb.append(this.type);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
