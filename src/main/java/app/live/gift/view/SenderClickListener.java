/*
 * Handles a tap on a gift sender. When isEncrypted is set, it shows a toast and stops; otherwise
 * it posts an EventBus event carrying the sender's user id.
 */
package app.live.gift.view;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.android.xhscomm.event.Event;

import app.core.comm.event.EventBus;
import l.f0.h.p.model.SendGiftModel;
import app.core.alpha.utils.Toast;

public final class SenderClickListener implements OnClickListener {
    /**
     * SmallGiftView.bindGift passes the second value of its display-name lookup here.
     */
    public final boolean isEncrypted;
    public final SendGiftModel model;

    public SenderClickListener(boolean isEncrypted, SendGiftModel sendGiftModel) {
        this.isEncrypted = isEncrypted;
        this.model = sendGiftModel;
    }

    public final void onClick(View view) {
        String userId = null;
        if (this.isEncrypted) {
            Toast.show(Toast.INSTANCE, R.string.alpha_encrypt_dialog_title, 0, 2, null);
            return;
        }
        Bundle bundle = new Bundle();
        MsgSenderProfile sender = this.model.getSender();
        if (sender != null) {
            userId = sender.getUserId();
        }
        // The id is null when the model has no sender; the event is posted anyway.
        bundle.putString("user_id", userId);
        EventBus.post(new Event("com.lorvodex.xhs.user.dialog", bundle));
    }
}
