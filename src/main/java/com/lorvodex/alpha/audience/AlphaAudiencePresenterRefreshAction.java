/*
 * Refresh step for the audience presenter. It pushes the presenter's current room user info to the
 * view, clears the notice when resetFold is set, and for a super admin reloads the presenter's
 * data.
 */
package com.lorvodex.alpha.audience;

import shared.core.live.audience.AudienceControls;
import shared.core.live.audience.AudienceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlphaAudiencePresenterRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean resetFold;
    public final AlphaAudiencePresenter presenter;

    public AlphaAudiencePresenterRefreshAction(boolean resetFold, AlphaAudiencePresenter presenter) {
        super(0);
        this.resetFold = resetFold;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        // The view can be null. Each view call is then skipped, while the super-admin reload below
        // still runs.
        AudienceView view = AlphaAudiencePresenter.access$getView$p(this.presenter);
        if (view != null) {
            view.setUserInfo(this.presenter.getRoomUserInfo());
        }
        if (this.resetFold) {
            view = AlphaAudiencePresenter.access$getView$p(this.presenter);
            if (view != null) {
                view.clearNotice();
            }
        }
        // Example: for a super admin whose notice helper has folding enabled, the data is reloaded
        // and the controls end up disabled. With folding off, only the reload happens.
        if (this.presenter.getRoomUserInfo().isSuperAdmin()) {
            this.presenter.refreshData();
            if (AlphaAudiencePresenter.access$getNoticeHelper$p(this.presenter).isFoldEnabled()) {
                AudienceControls view2 = AlphaAudiencePresenter.access$getView$p(this.presenter);
                if (view2 != null) {
                    view2.setEnabled(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
