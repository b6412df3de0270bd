/*
 * Stateless click listener, shared through INSTANCE, that posts a SourceMessage tagged
 * "commit_guide" on the EventCenter bus when a row is tapped.
 */
package com.lorvodex.alpha.adapter.viewholder.message;

import android.view.View;

import app.alpha.live.message.SourceMessage;
import com.app.core.bus.EventCenter;

public final class CommitGuideClickListener implements View.OnClickListener {
    public static final CommitGuideClickListener INSTANCE = new CommitGuideClickListener();

    public final void onClick(View view) {
        EventCenter.INSTANCE.post(new SourceMessage("commit_guide"));
    }
}
