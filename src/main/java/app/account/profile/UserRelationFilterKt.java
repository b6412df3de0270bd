/*
 * Decides whether a user relation entry should be displayed.
 */
package app.account.profile;

import com.lorvodex.account.entities.UserRelationInfo;

import java.util.Collection;

public final class UserRelationFilterKt {
    /**
     * Returns false for null input, or when the head image collection is null or empty and the
     * relation text is empty. For example, no images with text "x" gives true, and no images with
     * "" gives false.
     */
    public static final boolean shouldShow(UserRelationInfo userRelationInfo) {
        if (userRelationInfo == null) {
            return false;
        }
        Collection headImage = userRelationInfo.getHeadImage();
        boolean noHeadImage = headImage == null || headImage.isEmpty();
        // hidden only when there is neither a head image nor relation text
        if (noHeadImage && userRelationInfo.getRelationInfo().length() == 0) {
            return false;
        }
        return true;
    }
}
