/*
 * A SendGiftModel that carries a mutable combo count.
 */
package l.f0.h.p.model;

import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;

public final class ComboSendGift extends SendGiftModel {
    public int comboCount;

    public ComboSendGift(int comboCount, MsgGiftInfo msgGiftInfo, MsgSenderProfile msgSenderProfile, boolean sent) {
        super(msgGiftInfo, msgSenderProfile, sent);
        this.comboCount = comboCount;
    }

    public ComboSendGift(int comboCount, SendGiftModel sendGiftModel) {
        // Copies only the gift, sender and sent flag. The base constructor sets a fresh timestamp
        // and recomputes count from the gift. Tag, priority, state and key take their defaults
        // rather than the source's values.
        this(comboCount, sendGiftModel.getGift(), sendGiftModel.getSender(), sendGiftModel.isSent());
    }

    public final void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    public final int getComboCount() {
        return comboCount;
    }
}
