package com.lorvodex.alpha.audience;

import shared.core.live.audience.AudienceControls;
import shared.core.live.audience.AudienceView;

import p.q_2;
import p.z.b.a;
import p.z.c.o_2;

/**
 * Refreshes the audience panel after user info changes; resetFold also clears the shown notice.
 */
public final class AlphaAudiencePresenterRefreshAction extends o_2 implements a<q_2> {
    public final boolean $resetFold;
    public final AlphaAudiencePresenter this$0;

    public AlphaAudiencePresenterRefreshAction(boolean z, AlphaAudiencePresenter alphaAudiencePresenter) {
        super(0);
        this.$resetFold = z;
        this.this$0 = alphaAudiencePresenter;
    }

    @Override
    public q_2 invoke() {
        // The view may already be detached, so each use checks for null before touching it.
        AudienceView view = AlphaAudiencePresenter.access$getView$p(this.this$0);
        if (view != null) {
            view.setUserInfo(this.this$0.getRoomUserInfo());
        }
        if (this.$resetFold) {
            view = AlphaAudiencePresenter.access$getView$p(this.this$0);
            if (view != null) {
                view.clearNotice();
            }
        }
        // Only super admins reload data, and while folding is enabled their controls are turned
        // off.
        if (this.this$0.getRoomUserInfo().isSuperAdmin()) {
            this.this$0.refreshData();
            if (AlphaAudiencePresenter.access$getNoticeHelper$p(this.this$0).isFoldEnabled()) {
                AudienceControls view2 = AlphaAudiencePresenter.access$getView$p(this.this$0);
                if (view2 != null) {
                    view2.setEnabled(false);
                }
            }
        }
        return q_2.a;
    }
}
