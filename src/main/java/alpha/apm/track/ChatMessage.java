/*
 * Immutable chat message record. Type, sender id and receiver id must be non-null, while text,
 * nickname, avatar URL, level, count and extra may be null. A second constructor takes a bit mask
 * that forces chosen optional fields to null and then delegates to the main constructor.
 */
package alpha.apm.track;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage {

    public final String text;

    public final Integer count;

    public final String extra;

    public final String avatarUrl;

    public final Integer level;

    public final String nickname;

    public final String receiverId;

    public final String senderId;

    public final String type;

    /**
     * The three required strings are checked before any field is assigned. The optional values are
     * stored exactly as given, nulls included.
     */
    public ChatMessage(String type, String senderId, String receiverId, String text, String nickname, String avatarUrl, Integer level, Integer count, String extra) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        this.type = type;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.text = text;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.level = level;
        this.count = count;
        this.extra = extra;
    }

    public final String getText() {
        return this.text;
    }

    public final Integer getCount() {
        return this.count;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getReceiverId() {
        return this.receiverId;
    }

    public final String getSenderId() {
        return this.senderId;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Bits 8, 16, 32, 64, 128 and 256 null out text, nickname, avatarUrl, level, count and extra,
     * in that order. Bits 1, 2 and 4 are never read, so type and both ids always reach the null
     * checks. Example: mask 24 (8+16) drops text and nickname but keeps avatarUrl.
     */
    public ChatMessage(String type, String senderId, String receiverId, String text, String nickname, String avatarUrl, Integer level, Integer count, String extra, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, senderId, receiverId, (mask & 8) != 0 ? null : text, (mask & 16) != 0 ? null : nickname, (mask & 32) != 0 ? null : avatarUrl, (mask & 64) != 0 ? null : level, (mask & 128) != 0 ? null : count, (mask & 256) != 0 ? null : extra);
    }
}
