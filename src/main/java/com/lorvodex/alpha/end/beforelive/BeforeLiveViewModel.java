/*
 * Screen state for a room before it goes live. loadBeforeLiveInfo fetches room info through
 * UserInfoLoader, and RoomInfoCallback stores each non-null result in roomInfoLiveData. Two
 * Transformations.map chains derive the recommend list and the user info from it, and the
 * user-info mapping also copies the follow status into fstatusLiveData. LiveData map results are
 * computed only while observed, so fetchFstatus, the trackers and followTelrorio see a null user
 * until an observer is attached. followTelrorio reads the shared status to choose between the
 * forbidden and requesting signals.
 */
package com.lorvodex.alpha.end.beforelive;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.lorvodex.alpha.bean.BeforeLiveInfoBean;
import com.lorvodex.alpha.bean.TelrorioInfo;
import com.lorvodex.alpha.bean.TelrorioUserInfo;
import com.lorvodex.alpha.bean.RecommendTelrorio;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.alpha.live.user.UserInfoLoader;
import app.core.live.track.GiftTracker;
import lib.core.live.track.RecommendTracker;
import lib.core.live.utils.FollowStatusUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BeforeLiveViewModel extends ViewModel {

    @NotNull
    public final LiveData<List<RecommendTelrorio>> recommendLiveData;

    @NotNull
    public final LiveData<TelrorioUserInfo> userInfoLiveData;

    @NotNull
    public final MutableLiveData<String> fstatusLiveData;

    @NotNull
    public final MutableLiveData<Boolean> requestingLiveData;

    @NotNull
    public final MutableLiveData<Boolean> forbiddenLiveData;

    /**
     * Written only by RoomInfoCallback, which never stores null.
     */
    public final MutableLiveData<BeforeLiveInfoBean> roomInfoLiveData = new MutableLiveData<>();

    public final UserInfoLoader repository;

    {
        // The instance initializer runs after this field is set, so both maps wrap an existing
        // source.
        LiveData liveData = Transformations.map((roomInfoLiveData), RecommendListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.map(room\u2026 else arrayListOf()\n    }");
        recommendLiveData = liveData;
        // apply runs later, when a new value reaches an observed map, so fstatusLiveData is
        // already assigned even though it is created further down.
        LiveData liveData2 = Transformations.map((roomInfoLiveData), new Function<BeforeLiveInfoBean, TelrorioUserInfo>() {
            @Override
            public TelrorioUserInfo apply(BeforeLiveInfoBean beforeLiveInfoBean) {
                // Each new room info resets the status from its user info, or to null, before
                // fetchFstatus may overwrite it.
                fstatusLiveData.setValue(beforeLiveInfoBean == null ? null : beforeLiveInfoBean.getUserInfo() == null ? null : beforeLiveInfoBean.getUserInfo().getFstatus());
                return beforeLiveInfoBean.getUserInfo();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData2, "Transformations.map(room\u2026        it.userInfo\n    }");
        userInfoLiveData = liveData2;
        fstatusLiveData = new MutableLiveData<>();
        requestingLiveData = new MutableLiveData<>();
        forbiddenLiveData = new MutableLiveData<>();
        {
            repository = new UserInfoLoader();
        }
    }

    @NotNull
    public final LiveData<List<RecommendTelrorio>> getRecommendLiveData() {
        return recommendLiveData;
    }

    @NotNull
    public final LiveData<TelrorioUserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    @NotNull
    public final MutableLiveData<String> getFstatusLiveData() {
        return fstatusLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getRequestingLiveData() {
        return requestingLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getForbiddenLiveData() {
        return forbiddenLiveData;
    }

    /**
     * The page-load event is recorded before the fetch starts, whatever the fetch returns.
     */
    public final void loadBeforeLiveInfo(@NotNull String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        GiftTracker.INSTANCE.trackPageLoad(userId);
        repository.fetchBeforeLiveInfo(userId, new RoomInfoCallback());
    }

    /**
     * Nothing is fetched until the observed user info carries a user id.
     */
    public final void fetchFstatus() {
        TelrorioUserInfo value = userInfoLiveData.getValue();
        String userId = value == null ? null : value.getUserId();
        if (userId == null) {
            return;
        }
        repository.fetchFollowStatus(userId, new FstatusCallback());
    }
    /**
     * position must be a valid index into the current list, or get throws. A null list or a null
     * item makes this a no-op.
     */
    public final void trackRecommendClick(int position) {
        List<RecommendTelrorio> recommends = recommendLiveData.getValue();
        if (recommends == null) return;
        RecommendTelrorio recommendTelrorio = recommends.get(position);
        if (recommendTelrorio == null) {
            return;
        }
        RecommendTracker tracker = RecommendTracker.INSTANCE;
        TelrorioUserInfo value = userInfoLiveData.getValue();
        // hostId starts as the empty default and becomes the host id only when it is present; missing
        // ids, status and icon are sent as empty strings.
        String hostId = "";
        String userId = value == null ? null : value.getUserId();
        // This fallback runs while hostId is still empty, before it can be reassigned below, so a
        // missing user id becomes empty rather than the host id.
        if (userId == null) userId = hostId;
        // The room id goes out as its decimal string, for example 12345 becomes "12345".
        long rid = recommendTelrorio.getRoomId();
        TelrorioInfo telrorioInfo = recommendTelrorio.getTelrorioInfo();
        if (telrorioInfo != null) {
            String telrorioId = telrorioInfo.getUserId();
            if (telrorioId != null) hostId = telrorioId;
        }
        String fstatus = recommendTelrorio.getFstatus();
        if (fstatus == null) fstatus = "";
        String iconType = recommendTelrorio.getIconType();
        if (iconType == null) iconType = "";
        tracker.trackRecommendClick(userId, String.valueOf(rid), hostId, fstatus, iconType);
    }

    /**
     * Same field defaults as trackRecommendClick, but the item is passed in rather than looked up
     * by position.
     */
    public final void trackRecommendShow(@NotNull RecommendTelrorio recommend) {
        Intrinsics.checkParameterIsNotNull(recommend, "recommend");
        RecommendTracker tracker = RecommendTracker.INSTANCE;
        TelrorioUserInfo value = userInfoLiveData.getValue();
        String hostId = "";
        String userId = value == null ? null : value.getUserId();
        if (userId == null) userId = hostId;
        long rid = recommend.getRoomId();
        TelrorioInfo telrorioInfo = recommend.getTelrorioInfo();
        if (telrorioInfo != null) {
            String telrorioId = telrorioInfo.getUserId();
            if (telrorioId != null) hostId = telrorioId;
        }
        String fstatus = recommend.getFstatus();
        if (fstatus == null) fstatus = "";
        String iconType = recommend.getIconType();
        if (iconType == null) iconType = "";
        tracker.trackRecommendShow(userId, String.valueOf(rid), hostId, fstatus, iconType);
    }

    public final void trackLiveEntry() {
        RecommendTracker tracker = RecommendTracker.INSTANCE;
        TelrorioUserInfo value = userInfoLiveData.getValue();
        String userId = value == null ? null : value.getUserId();
        if (userId == null) userId = "";
        tracker.trackLiveEntry(userId);
    }

    /**
     * Returns silently without a non-empty user id or a known status. An already followed status
     * raises forbiddenLiveData. Otherwise it raises requestingLiveData and records a follow event.
     */
    public final void followTelrorio() {
        TelrorioUserInfo value = userInfoLiveData.getValue();
        String userId = value == null ? null : value.getUserId();
        if (userId == null || userId.isEmpty()) {
            return;
        }
        String fstatus = fstatusLiveData.getValue();
        if (fstatus == null) {
            return;
        }
        if (FollowStatusUtils.INSTANCE.isFollowed(fstatus)) {
            forbiddenLiveData.setValue(true);
            return;
        }
        requestingLiveData.setValue(true);
        GiftTracker giftTracker = GiftTracker.INSTANCE;
        TelrorioUserInfo value2 = userInfoLiveData.getValue();
        String trackedId = value2 == null ? null : value2.getUserId();
        if (trackedId == null) trackedId = "";
        giftTracker.trackFollow(trackedId);
    }

    /**
     * Only records the cancel event, with an empty id when no user info is observed.
     */
    public final void cancelFollow() {
        GiftTracker giftTracker = GiftTracker.INSTANCE;
        TelrorioUserInfo value = userInfoLiveData.getValue();
        String userId = value == null ? null : value.getUserId();
        if (userId == null) userId = "";
        giftTracker.trackCancelFollow(userId);
    }

    /**
     * Arity-1 callback given to fetchBeforeLiveInfo; it forwards the loaded info and returns Unit.
     */
    private final class RoomInfoCallback extends Lambda<Unit> implements Function1<BeforeLiveInfoBean, Unit> {
        RoomInfoCallback() {
            super(1);
        }

        @Override
        public Unit invoke(BeforeLiveInfoBean beforeLiveInfoBean) {
            onInfoLoaded(beforeLiveInfoBean);
            return Unit.INSTANCE;
        }
        public void onInfoLoaded(@Nullable BeforeLiveInfoBean infoBean) {
            // A null result is dropped, so the previous room info and everything derived from it
            // stay as they were.
            if (infoBean == null) {
                return;
            }
            roomInfoLiveData.setValue(infoBean);
        }
    }

    /**
     * Receives the status from fetchFollowStatus and replaces whatever the user-info mapping last
     * stored.
     */
    private final class FstatusCallback extends Lambda<Unit> implements Function1<String, Unit> {
        FstatusCallback() {
            super(1);
        }

        @Override
        public Unit invoke(String fstatus) {
            onFstatusLoaded(fstatus);
            return Unit.INSTANCE;
        }
        public void onFstatusLoaded(@Nullable String fstatus) {
            // A null status is stored as is, and followTelrorio then does nothing until a status
            // arrives.
            fstatusLiveData.setValue(fstatus);
        }

    }
}
