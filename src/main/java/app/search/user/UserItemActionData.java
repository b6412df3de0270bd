/*
 * Immutable event for a tap on a user row, carrying the ClickType, the adapter position at tap
 * time and the SearchUser bound at that moment. equals, hashCode and toString treat it as a value
 * over all three fields.
 */
package app.search.user;

import lanbevio.search.model.SearchUser;

import kotlin.jvm.internal.Intrinsics;

public final class UserItemActionData {
    public final ClickType type;
    /**
     * Taken from the controller's position supplier when the tap happens, so it is -1 if the tap
     * came before any bind.
     */
    public final int position;
    public final SearchUser data;

    public UserItemActionData(ClickType type, int position, SearchUser data) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.type = type;
        this.position = position;
        this.data = data;
    }

    public final SearchUser getData() {
        return this.data;
    }

    public final int getPosition() {
        return this.position;
    }

    public final ClickType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserItemActionData) {
                UserItemActionData userItemActionData = (UserItemActionData) obj;
                // Intrinsics.areEqual is a null-tolerant equals; type and data go through it, and
                // position is compared by value.
                if (Intrinsics.areEqual(this.type, userItemActionData.type) && this.position == userItemActionData.position && Intrinsics.areEqual(this.data, userItemActionData.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ClickType clickType = this.type;
        int i = 0;
        // Uses the usual multiplier 31: for a type hash of 7, position 2 and data hash 5, the
        // result is (7*31+2)*31+5 = 6794.
        int hashCode = (((((clickType != null ? clickType.hashCode() : 0)) * 31) + this.position) * 31);
        SearchUser searchUser = this.data;
        if (searchUser != null) {
            i = searchUser.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserItemActionData(type=");
        sb.append(this.type);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
