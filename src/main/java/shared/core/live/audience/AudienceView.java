/*
 * Lists what the audience room presenter asks of its screen, grouped into the room, the video,
 * chat, notices, follow and share, and goods and rewards. It joins AudienceControls and
 * VisibilityListener and answers both inherited methods through defaults at the end. Implementers
 * supply only the abstract methods. An implementer that overrides a default cuts the presenter
 * calls that go through it off from the method it routes to.
 */
package shared.core.live.audience;

import android.os.Bundle;

import com.lorvodex.alpha.bean.HistoryChatMessage;
import com.lorvodex.alpha.bean.LiveEventBean;
import com.lorvodex.alpha.bean.LiveFeedInfo;
import com.lorvodex.alpha.bean.LiveRoomBean;
import com.lorvodex.alpha.bean.NewcomerCouponInfo;
import com.lorvodex.alpha.bean.RecommendTelrorio;
import com.lorvodex.alpha.bean.RoomUserInfoBean;
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLeftCenterMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLotteryResultMessage;
import com.lorvodex.alpha.im.msg.bean.receive.RoomData;
import com.lorvodex.alpha.linkmic.clean.view.AudienceLinkControlView;
import com.lorvodex.alpha.mixrtc.VideoContainer;

import java.util.List;

import app.module.alpha.role.UserRole;
import app.presenter.VisibilityListener;

/**
 * The audience room's screen as its presenter drives it: the room, its chat, goods, notices, the
 * end of the live and the exit dialogs. The default methods are the presenter's shorter names for
 * what the screen already does.
 */
public interface AudienceView extends AudienceControls, VisibilityListener {

    // ---- the room ----
    void onRoomLoaded(LiveRoomBean roomBean);

    /**
     * meRole is the viewer's own role in the room.
     */
    void updateRoomInfo(LiveRoomBean roomBean, UserRole meRole);

    void updateRoomData(RoomData roomData);

    void onRoleChanged(UserRole newRole);

    void resetRoom(boolean reconnect);

    void refreshRoomList();

    void updateFeedList(boolean refresh, List<LiveFeedInfo> list, int index);

    void showPreRoomEntrance(String currentRoomId, String preRoomIcon, String preRoomId);

    void showSquareEntrance(boolean show);

    void showLoadingView(boolean show);

    void showErrorDialog();

    void showContinueLiveDialog();

    // ---- the video: the live stream (RTMP), or the RTC room while linking mic ----
    VideoContainer switchToRtmpView();

    VideoContainer switchToTrtcView();

    AudienceLinkControlView linkControlPanel();

    void switchToAnchor();

    void onLiveEnd();

    /**
     * roomId is a long here but a String in showExitConfirmDialog, so callers convert between the
     * two.
     */
    void showLiveEnd(long roomId, String source);

    void showExitConfirmDialog(RoomUserInfoBean telrorioUserInfo, String roomId);

    void showExitRecommendDialog(long roomId, List<RecommendTelrorio> recommendList);

    // ---- chat and input ----
    void initChat(long roomId, String telrorioUserId, UserRole meRole, List<HistoryChatMessage> list);

    void removeUserMessages(String userId);

    void closeMsgPanel();

    void showInputDialog();

    void showInputWithText(String text);

    void showInputWithAt(String text);

    void dismissInputDialog();

    void showSayHiGuide(List<String> list);

    void showTip(String toastString);

    void setPraiseEnabled(boolean enabled);

    // ---- notices, guides and dialogs ----
    void setNotice(String notice);

    void onNoticeChanged(String notice);

    void clearNotice();

    void showViolationDialog();

    void showLeftCenterNotice(AlphaImLeftCenterMessage msg);

    void showAudienceGuide(int type, long id, int duration);

    /**
     * The only query here; every other method either returns nothing or hands back a view or
     * container to use.
     */
    boolean isGuideShowing();

    void showInteractGuideDialog(AlphaImDialogBean dialogBean);

    void showMakeAdminDialog(int type, AlphaImAlertDialogBean alertDialogBean);

    void showUserCard(long roomId, String userId, String telrorioId, Bundle bundle);

    void showLiveEvents(List<LiveEventBean> list);

    void dismissRankingDialog();

    // ---- follow and share ----
    void onFollowSuccess(String fstatus);

    void onFollowFailure(Throwable error);

    void onFollowStatusChanged(boolean followed);

    void onShareAction(String action);

    void onShareSuccess();

    // ---- goods, coupons, gifts, red packets and draws ----
    void reloadGoods();

    void hideGoodsViews();

    void startGoodsPlayBack(MsgGoodsCardInfo bean, String playBackUrl, int startTime, int endTime);

    /**
     * Takes the same playback url and times as startGoodsPlayBack, but no goods card.
     */
    void openPlayBackPage(String playBackUrl, int startTime, int endTime);

    void stopGoodsPlayBack();

    void onGoodsPlayBackEnd(boolean showToast);

    void showNewcomerCoupon(NewcomerCouponInfo couponInfo);

    void sendCouponWord(String word);

    void updateCoinBalance(int balance);

    void updateRedPacket(int count, long redPacketId, boolean removed, boolean receive);

    void updateRedPacketCount(int count);

    void updateLottery(int count, long lotteryId, boolean needReturnPosition, boolean receive);

    void showLotteryOpenAnimator(AlphaImLotteryResultMessage lotteryMsg);

    void sendLotteryWord(String word);

    void hideLotteryBox();

    // ---- the presenter's names for the above ----
    default void hideGoods() {
        // Implementations only need hideGoodsViews; hideGoods always follows it.
        hideGoodsViews();
    }

    default void setUserInfo(UserRole role) {
        // The presenter's user info call lands in onRoleChanged, so only the role is passed on.
        onRoleChanged(role);
    }

    default void setEvents(List<LiveEventBean> list) {
        // Forwards the list unchanged to showLiveEvents.
        showLiveEvents(list);
    }

    /** The viewer's controls here are the likes (double taps and the praise button). */
    @Override
    default void setEnabled(boolean enabled) {
        // Only setPraiseEnabled is called, so no other control follows this switch.
        setPraiseEnabled(enabled);
    }

    @Override
    default void setProgressShown(boolean shown) {
        // VisibilityListener's progress flag maps directly onto the loading view.
        showLoadingView(shown);
    }
}
