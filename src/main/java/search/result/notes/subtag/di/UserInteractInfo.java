/*
 * Holds, in final fields, the content view, anchor view, user and pos of one interaction; the
 * adapter's anchor-click subject carries it. Equality, hashing and the string form all cover the
 * four fields.
 */
package search.result.notes.subtag.di;

import android.view.View;

import lanbevio.search.model.SearchUser;

import kotlin.jvm.internal.Intrinsics;

/**
 * Interaction info for a recommended user in the search result.
 */
public final class UserInteractInfo {

    public final View contentView;
    public final View anchorView;
    public final SearchUser user;
    public final int pos;

    public final View getAnchorView() {
        return anchorView;
    }

    public final View getContentView() {
        return contentView;
    }

    public final int getPos() {
        return pos;
    }

    public final SearchUser getUser() {
        return user;
    }

    /**
     * Rejects a null view or user, so every instance has all three set; pos is stored as given,
     * with no range check.
     */
    public UserInteractInfo(View contentView, View anchorView, SearchUser user, int pos) {
        Intrinsics.checkParameterIsNotNull(contentView, "contentView");
        Intrinsics.checkParameterIsNotNull(anchorView, "anchorView");
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.contentView = contentView;
        this.anchorView = anchorView;
        this.user = user;
        this.pos = pos;
    }

    public boolean equals(Object o) {
        // The same reference short-circuits to true; otherwise all four fields must match, with
        // the views and user compared by equals and pos by value.
        if (this != o) {
            if (o instanceof UserInteractInfo) {
                UserInteractInfo other = (UserInteractInfo)o;
                if (Intrinsics.areEqual(this.contentView, other.contentView) && Intrinsics.areEqual(this.anchorView, other.anchorView) && Intrinsics.areEqual(this.user, other.user) && this.pos == other.pos) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        View view = this.contentView;
        // The null branches give 0, though the constructor keeps these fields non-null. For
        // example, hashes 1, 2, 3 and pos 4 give ((1*31+2)*31+3)*31+4 = 31810.
        int contentHash = view != null ? view.hashCode() : 0;
        view = this.anchorView;
        int anchorHash = view != null ? view.hashCode() : 0;
        SearchUser searchUser = this.user;
        int userHash = searchUser != null ? searchUser.hashCode() : 0;
        return ((contentHash * 31 + anchorHash) * 31 + userHash) * 31 + this.pos;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The output begins with ResultRecommendUserInteractInfo, not the class name, so search
        // logs for that prefix.
        builder.append("ResultRecommendUserInteractInfo(contentView=");
        builder.append(this.contentView);
        builder.append(", anchorView=");
        builder.append(this.anchorView);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", pos=");
        builder.append(this.pos);
        builder.append(")");
        return builder.toString();
    }
}
