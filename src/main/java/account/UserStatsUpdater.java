/*
 * Changes counters on AccountManager's current user info in place and posts a UserInfoEvent on
 * EventCenter after each change.
 */
package account;

import app.account.profile.UserInfo;

import com.app.core.bus.EventCenter;
import com.app.model.event.UserInfoEvent;

public final class UserStatsUpdater {
   public static final UserStatsUpdater INSTANCE;

   static {
      UserStatsUpdater instance = new UserStatsUpdater();
      INSTANCE = instance;
   }

   public final void increaseNboards() {
      UserInfo info = AccountManager.INSTANCE.getUserInfo();
      info.setNboards(info.getNboards() + 1);
      EventCenter.INSTANCE.post(new UserInfoEvent(false, 1, null));
   }

   public final void decreaseNboards() {
      UserInfo info = AccountManager.INSTANCE.getUserInfo();
      // No lower bound is checked, so a count of 0 becomes -1.
      info.setNboards(info.getNboards() - 1);
      // Unlike the other methods, this one posts the event built with the single true argument.
      EventCenter.INSTANCE.post(new UserInfoEvent(true));
   }

   /**
    * Posts the event without changing any counter.
    */
   public final void notifyUserInfoChanged() {
      EventCenter.INSTANCE.post(new UserInfoEvent(false, 1, null));
   }

   public final void decreaseCollectedFiltersNum() {
      UserInfo info = AccountManager.INSTANCE.getUserInfo();
      info.setCollectedFiltersNum(info.getCollectedFiltersNum() - 1);
      EventCenter.INSTANCE.post(new UserInfoEvent(false, 1, null));
   }

   public final void increaseCollectedFiltersNum() {
      UserInfo info = AccountManager.INSTANCE.getUserInfo();
      info.setCollectedFiltersNum(info.getCollectedFiltersNum() + 1);
      EventCenter.INSTANCE.post(new UserInfoEvent(false, 1, null));
   }
}
