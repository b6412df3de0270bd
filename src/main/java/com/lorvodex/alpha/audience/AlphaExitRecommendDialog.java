/*
 * Shows a centered dialog, placed near the top of the screen, that lists recommended rooms in a
 * horizontal RecyclerView next to close and exit-live buttons. The base dialog drives setup:
 * initView builds the list, its adapter and exposure tracking, and initData wires the two buttons.
 * Room taps, room exposures and button presses go to caller-set callbacks and to GiftTracker, and
 * each tracking event is tagged with the liveId given at construction. Listener fields are read
 * only when an event fires, so they may be assigned after construction, and a null listener is
 * skipped. AccountHolder's playing flag is set true in show and false in dismiss.
 */
package com.lorvodex.alpha.audience;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.base.AlphaBaseCustomCenterDialog;
import com.lorvodex.alpha.bean.TelrorioInfo;
import com.lorvodex.alpha.bean.RecommendTelrorio;
import com.lorvodex.alpha.end.adapter.LiveRecommendTelrorioAdapter;
import com.lorvodex.alpha.util.SimpleHorizontalItemDecoration;

import java.util.List;

import app.alpha.admin.AccountHolder;
import app.core.live.track.GiftTracker;
import exposure.ExposureTracker;
import lib.core.utils.screen.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 推荐弹窗
 */
public final class AlphaExitRecommendDialog extends AlphaBaseCustomCenterDialog {
    /**
     * Id of the current live session; it is turned into a string and sent as the first argument of
     * every click and exposure tracking call.
     */
    public final long liveId;
    /**
     * Backs both the adapter and the exposure callback, which indexes it by adapter position; the
     * two stay aligned only while this list is not changed after initView.
     */
    public final List<RecommendTelrorio> recommendList;

    /**
     * Receives the tapped room's id and its fstatus, with a null fstatus passed as an empty
     * string; the wildcard type lets a function over supertypes of Long and String be stored.
     */
    @Nullable
    public Function2<? super Long, ? super String, Unit> telrorioClickListener;

    /**
     * Invoked by the exit button; that path does not call dismiss, so closing the dialog is left
     * to the listener.
     */
    @Nullable
    public Function0<Unit> exitLiveListener;

    /**
     * Invoked by the close button just before the dialog dismisses itself.
     */
    @Nullable
    public Function0<Unit> closeListener;

    public AlphaExitRecommendDialog(long liveId, @NotNull List<RecommendTelrorio> recommendList,
                                    @NotNull Context context) {
        super(context, false, false, 4, null);
        this.liveId = liveId;
        this.recommendList = recommendList;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.alpha_dialog_exit_recommend;
    }

    @Override
    public void applyWindowParams() {
        super.applyWindowParams();
        Window window = getWindow();
        if (window != null) {
            // pinned to the top, 210dp down
            LayoutParams attributes = window.getAttributes();
            // The y offset below is counted from the top edge of the screen. Changing the gravity
            // changes what y is measured from.
            attributes.gravity = Gravity.TOP;
            attributes.y = ScreenUtils.dpToPx(210.0f);
            window.setAttributes(attributes);
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView() {
        // Outside taps are ignored, so the dialog closes through the close button or through code
        // that calls dismiss.
        setCanceledOnTouchOutside(false);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.roomRecycler);
        Context context = recyclerView.getContext();
        // Orientation 0 is RecyclerView's horizontal constant and reverse layout is off, so rooms
        // scroll sideways in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.addItemDecoration(new SimpleHorizontalItemDecoration(0.0f, 10.0f));
        // The adapter reports taps through a Kotlin Function1; this anonymous class forwards each
        // tap to onTelrorioClick and returns Unit as that interface requires.
        recyclerView.setAdapter(new LiveRecommendTelrorioAdapter(false, this.recommendList,
                new Function1<RecommendTelrorio, Unit>() {

            public final void onTelrorioClick(@NotNull RecommendTelrorio recommendTelrorio) {
                String fstatus = recommendTelrorio.getFstatus();
                // fstatus is normalised once and reused for both the listener and the tracking
                // call, so both see the same non-null value.
                if (fstatus == null) {
                    fstatus = "";
                }
                Function2<Long, String, Unit> telrorioClickListener = getTelrorioClickListener();
                if (telrorioClickListener != null) {
                    telrorioClickListener.invoke(recommendTelrorio.getRoomId(), fstatus);
                }
                // Click tracking runs after the listener whether or not a listener is set.
                GiftTracker instance = GiftTracker.INSTANCE;
                String valueOf = String.valueOf(liveId);
                String valueOf2 = String.valueOf(recommendTelrorio.getRoomId());
                TelrorioInfo telrorioInfo = recommendTelrorio.getTelrorioInfo();
                String userId;
                // An empty userId is sent when either telrorioInfo or its userId is null.
                if (telrorioInfo == null || (userId = telrorioInfo.getUserId()) == null) {
                    userId = "";
                }
                String iconType = recommendTelrorio.getIconType();
                if (iconType == null) {
                    iconType = "";
                }
                instance.trackRecommendTelrorioClick(valueOf, valueOf2, userId, fstatus, iconType);
            }

            @Override
            public Unit invoke(RecommendTelrorio recommendTelrorio) {
                onTelrorioClick(recommendTelrorio);
                return Unit.INSTANCE;
            }
        }));
        // Exposure tracking is attached to the same RecyclerView, looked up again by id, and is
        // started last, after the adapter and callback are set.
        ExposureTracker exposureTracker = new ExposureTracker((RecyclerView) findViewById(R.id.roomRecycler));
        exposureTracker.setOnExposure(new Function2<Integer, View, Unit>() {
            @Override
            public Unit invoke(Integer position, View view) {
                // The exposure position is used directly as an index into recommendList, which
                // lines up because the adapter was built from this same list; for example position
                // 2 maps to the third room.
                RecommendTelrorio recommendTelrorio = recommendList.get(position);
                GiftTracker instance = GiftTracker.INSTANCE;
                String valueOf = String.valueOf(liveId);
                String valueOf2 = String.valueOf(recommendTelrorio.getRoomId());
                TelrorioInfo telrorioInfo = recommendTelrorio.getTelrorioInfo();
                String userId;
                // Uses the same null-to-empty rules as the click path, so the click and exposure
                // events for a room carry matching fields.
                if (telrorioInfo == null || (userId = telrorioInfo.getUserId()) == null) {
                    userId = "";
                }
                String fstatus = recommendTelrorio.getFstatus();
                if (fstatus == null) {
                    fstatus = "";
                }
                String iconType = recommendTelrorio.getIconType();
                if (iconType == null) {
                    iconType = "";
                }
                instance.trackRecommendTelrorioExposure(valueOf, valueOf2, userId, fstatus, iconType);
                return Unit.INSTANCE;
            }
        });
        exposureTracker.start();
    }

    @Override
    public void initData() {
        ((ImageView) findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close notifies the caller first and then dismisses, which also clears the
                // playing flag in the overridden dismiss.
                Function0<Unit> closeListener = getCloseListener();
                if (closeListener != null) {
                    closeListener.invoke();
                }
                dismiss();
            }
        });
        ((Button) findViewById(R.id.btnExitLive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the callback runs here; the dialog stays open unless the listener dismisses
                // it.
                Function0<Unit> exitLiveListener = getExitLiveListener();
                if (exitLiveListener != null) {
                    exitLiveListener.invoke();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The flag is set after super.show and stays true until dismiss resets it.
        AccountHolder.INSTANCE.setPlaying(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        AccountHolder.INSTANCE.setPlaying(false);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final Function2<Long, String, Unit> getTelrorioClickListener() {
        // The cast narrows the wildcard type for callers; calling the result with a Long and a
        // String always fits the stored function's ? super bounds.
        return (Function2<Long, String, Unit>) this.telrorioClickListener;
    }

    @Nullable
    public final Function0<Unit> getExitLiveListener() {
        return this.exitLiveListener;
    }

    @Nullable
    public final Function0<Unit> getCloseListener() {
        return this.closeListener;
    }

    public final void setTelrorioClickListener(@Nullable Function2<? super Long, ? super String, Unit> listener) {
        this.telrorioClickListener = listener;
    }

    public final void setExitLiveListener(@Nullable Function0<Unit> listener) {
        this.exitLiveListener = listener;
    }

    public final void setCloseListener(@Nullable Function0<Unit> listener) {
        this.closeListener = listener;
    }
}
