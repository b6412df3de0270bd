package alpha.room.user;

import com.lorvodex.alpha.bean.RoomUserInfoBean;

import app.alpha.admin.AccountHolder;

public final class RoomUserInfoProvider {
    public static final RoomUserInfoProvider INSTANCE = new RoomUserInfoProvider();

    /**
     * Returns a bean only when i is 1, screen sharing is on, and the account is loading or is the
     * telrorio. Otherwise it returns null.
     */
    public final RoomUserInfoBean createRoomUserInfo(int i) {
        if ((!AccountHolder.instance.isLoading() && !AccountHolder.instance.getRole().isTelrorio()) || i != 1 || !AccountHolder.instance.isScreenSharing()) {
            return null;
        }
        // The trailing mask and marker let the bean fill the remaining fields with its defaults.
        return new RoomUserInfoBean(AccountHolder.instance.getHostUserId(), AccountHolder.instance.getHostAvatar(), null, AccountHolder.instance.getHostNickname(), false, 0, 0, 0, 0, false, false, null, null, 0, 0, 0, 0, null, null, 524276, null);
    }
}
