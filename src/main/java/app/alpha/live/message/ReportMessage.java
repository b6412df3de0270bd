/*
 * Event for a user report. The constructor rejects a null userId or reportContent, and the event
 * keeps neither value.
 */
package app.alpha.live.message;

import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ReportMessage extends BaseEvent {

    public ReportMessage(String userId, String reportContent) {
        super();
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(reportContent, "reportContent");
    }
}
