/*
 * Runnable that starts the presenter's initial loading. It asks the room repository for the
 * audience config and then for the live events of the same room id, with both requests issued in
 * one run call. The config callback stores the notice fold duration on the notice helper and, for
 * a normal user, passes control to the presenter's normal-user handling. The events callback hands
 * the event list to the view if one is present.
 */
package com.lorvodex.alpha.audience;

import com.lorvodex.alpha.bean.AudienceConfig;
import com.lorvodex.alpha.bean.LiveEventBean;

import java.util.List;

import shared.core.live.audience.AudienceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlphaAudiencePresenterStartTask implements Runnable {
    public final AlphaAudiencePresenter presenter;

    public AlphaAudiencePresenterStartTask(AlphaAudiencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // The callback is declared inside run so it can reach the task's presenter through
        // AlphaAudiencePresenterStartTask.this.
        final class AlphaAudiencePresenterConfigCallback extends Lambda<Unit> implements Function1<AudienceConfig, Unit> {
            public AlphaAudiencePresenterConfigCallback() {
                super(1);
            }

            @Override
            public Unit invoke(AudienceConfig audienceConfig) {
                // Fold seconds are stored first, so they are set whether or not the user is
                // normal.
                AlphaAudiencePresenter.access$getNoticeHelper$p(AlphaAudiencePresenterStartTask.this.presenter)
                        .setFoldSeconds(audienceConfig.getNotice().getNoticeFoldSeconds());
                if (AlphaAudiencePresenterStartTask.this.presenter.getRoomUserInfo().isNormalUser()) {
                    AlphaAudiencePresenter.access$handleNormalUser(AlphaAudiencePresenterStartTask.this.presenter);
                }
                return Unit.INSTANCE;
            }
        }

        AlphaAudiencePresenter.access$getRoomRepository$p(this.presenter).fetchAudienceConfig(this.presenter.getRoomId(), new AlphaAudiencePresenterConfigCallback());
        final class AlphaAudiencePresenterEventCallback extends Lambda implements Function1 {
            public AlphaAudiencePresenterEventCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Raw Function1 entry point. The cast checks only that the argument is a List; a
                // non-List fails with ClassCastException.
                invoke((List<LiveEventBean>) o);
                return Unit.INSTANCE;
            }

            public final void invoke(List<LiveEventBean> list) {
                AudienceView view = AlphaAudiencePresenter.access$getView$p(AlphaAudiencePresenterStartTask.this.presenter);
                // With no view present, the event list is simply dropped.
                if (view != null) {
                    view.setEvents(list);
                }
            }
        }

        AlphaAudiencePresenter.access$getRoomRepository$p(this.presenter).fetchLiveEvents(this.presenter.getRoomId(), new AlphaAudiencePresenterEventCallback());
    }
}
