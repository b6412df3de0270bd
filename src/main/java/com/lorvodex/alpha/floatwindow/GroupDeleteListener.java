/*
 * Listens on MessageBus for group-delete messages. When the deleted group is the live room that
 * FloatWindowManager holds, it reports the duration through the manager and stops listening.
 */
package com.lorvodex.alpha.floatwindow;

import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDeleteGroupMessage;

import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import lib.app.alpha.room.im.GiftMessageListener;
import lib.app.alpha.room.im.MessageBus;
import alpha.floatwindow.FloatWindowManager;

public final class GroupDeleteListener implements GiftMessageListener {
    @Override
    public Set<Integer> getMsgTypes() {
        return SetsKt.setOf(4);
    }

    @Override
    public void onMessages(List<? extends AlphaBaseImMessage> msgs) {
        Intrinsics.checkParameterIsNotNull(msgs, "msgs");
        for (AlphaBaseImMessage alphaBaseImMessage : msgs) {
            // A message of any other class gives null and ends the loop, so messages after it in
            // the same list are not examined.
            AlphaImDeleteGroupMessage alphaImDeleteGroupMessage = (AlphaImDeleteGroupMessage) (!(alphaBaseImMessage instanceof AlphaImDeleteGroupMessage) ? null : alphaBaseImMessage);
            if (alphaImDeleteGroupMessage == null) {
                return;
            }
            // The group of the live room shown in the float window was deleted.
            if (Intrinsics.areEqual(alphaImDeleteGroupMessage.getGroupId(), FloatWindowManager.INSTANCE.getLiveId())) {
                FloatWindowManager.INSTANCE.reportDuration();
                MessageBus.INSTANCE.removeListener(this);
            }
        }
    }
}
