package l.f0.h.p.model;

import com.lorvodex.alpha.im.msg.bean.common.MsgGiftInfo;

public abstract class SendGiftBase {

    public final MsgGiftInfo gift;

    public long timestamp;

    public String tag;

    public int count;

    public int priority;

    public boolean sent;
    /** Seconds a dock shows the gift after its last combo step (the gift's dock delay, 3 unless set). */
    public int state = 3;
    /** The dock's decoration image for the gift, if it has one. */
    public String key;

    public SendGiftBase(MsgGiftInfo msgGiftInfo) {
        this.gift = msgGiftInfo;
        // Every send starts at priority 3 until setPriority changes it.
        this.priority = 3;
    }

    public final String getTag() {
        return tag;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setSent(boolean sent) {
        this.sent = sent;
    }

    public final int getCount() {
        return count;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final int getPriority() {
        return priority;
    }

    public final MsgGiftInfo getGift() {
        return gift;
    }

    /**
     * Subclasses define the key. SendGiftModel joins the gift id, sender id and combo id.
     */
    public abstract String getComboKey();

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isSent() {
        return sent;
    }
}
