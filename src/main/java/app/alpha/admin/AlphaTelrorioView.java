/*
 * Declares the callbacks that a Telrorio-role screen receives. They cover room lifecycle (opened,
 * data loaded, live ended, peer left, finish), messages and dialogs (warnings, errors, toasts,
 * notices, alerts, task details, user dialogs), link and red-packet state, and access to the room
 * and user models. RedPacketDefaults lets a caller pass a bitmask that forces flags off before the
 * call is handed to updateRedPacket.
 */
package app.alpha.admin;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lorvodex.alpha.bean.LiveEventBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLeftCenterMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImTaskDetailBean;
import com.lorvodex.alpha.im.msg.bean.receive.RoomData;

import app.presenter.VisibilityListener;
import app.alpha.room.im.message.RoomMessageModel;
import app.alpha.user.UserModel;

import java.util.List;

/**
 * Interface dedicated for manage view events for the Telrorio role.
 */
public interface AlphaTelrorioView extends VisibilityListener {
  void showWarning(@NonNull String s);
  void setLinkEnabled(boolean linkEnabled);
  void onLiveEnd();
  boolean isRoomEncrypted();
  void showLeftCenterMessage(@NonNull AlphaImLeftCenterMessage message);
  void onRoomInvite(long inviteId, @NonNull String nickname, @NonNull String image, @NonNull Bundle bundle);
  void finish();
  void onPeerLeft(long raiderId);
  void onRoomOpened();
  void updateRedPacket(int step, long receiverId, boolean isLocal, boolean isRemote);
  void onRoomDataLoaded(@NonNull RoomData roomData);

  void showTaskDetails(@NonNull List<AlphaImTaskDetailBean> beans, @NonNull String taskId);
  void showError(@NonNull String errorMsg);
  void showToast(@NonNull String msg);
  void showAlertDialog(int arg, @NonNull AlphaImAlertDialogBean dialogBean);
  void showLiveEvents(List<LiveEventBean> list);
  @NonNull RoomMessageModel getRoomModel();
  @NonNull UserModel getUserModel();
  void hideLoading();
  void showNotice(@NonNull String notice);
  void refreshRoom();
  boolean isNetTipEnabled();
  void showUserDialog(long roomId, @NonNull String userId, @NonNull String myUserId, @NonNull Bundle data);


  final class RedPacketDefaults {
    /**
     * Bit 4 of mask forces isLocal to false and bit 8 forces isRemote to false; other bits change
     * nothing. For example, mask 12 sends both flags as false, while mask 4 clears only isLocal. A
     * non-null handler throws UnsupportedOperationException and the view is never called.
     */
    public static void updateRedPacketDefaults(AlphaTelrorioView view, int step, long receiverId, boolean isLocal, boolean isRemote, int mask, Object handler) {
      if (handler == null) {
        if ((mask & 4) != 0) {
          isLocal = false;
        }

        if ((mask & 8) != 0) {
          isRemote = false;
        }

        view.updateRedPacket(step, receiverId, isLocal, isRemote);
      } else {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateRedPacket");
      }
    }
  }
}
