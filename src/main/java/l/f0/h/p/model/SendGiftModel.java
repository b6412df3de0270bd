/*
 * A gift send tied to its sender. It is stamped with the current time and given a count when
 * built, and it supplies the key that groups combo sends.
 */
package l.f0.h.p.model;

import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;

public class SendGiftModel extends SendGiftBase {
    public final MsgSenderProfile sender;

    public SendGiftModel(MsgGiftInfo msgGiftInfo, MsgSenderProfile msgSenderProfile, boolean sent) {
        super(msgGiftInfo);
        this.sender = msgSenderProfile;
        setTimestamp(System.currentTimeMillis());
        MsgGiftInfo gift = getGift();
        // A null gift counts as one; priority stays at the base default of 3.
        setCount(gift != null ? gift.getGiftCount() : 1);
        setSent(sent);
    }

    /* Gift id, sender id and combo id joined together. */
    @Override
    public String getComboKey() {
        // No separator goes between the parts, and a missing gift or sender writes the text null.
        // For example, gift 12, user u7 and combo 3 give 12u73, while a null gift gives null, then
        // the user id, then null.
        StringBuilder builder = new StringBuilder();
        MsgGiftInfo gift = getGift();
        builder.append(String.valueOf(gift != null ? gift.getGiftId() : null));
        MsgSenderProfile profile = this.sender;
        builder.append(profile != null ? profile.getUserId() : null);
        MsgGiftInfo comboGift = getGift();
        builder.append(String.valueOf(comboGift != null ? comboGift.getComboId() : null));
        return builder.toString();
    }

    public final MsgSenderProfile getSender() {
        return sender;
    }
}
