package stubs.server;

import static stubs.server.ApiServer.num;
import static stubs.server.ApiServer.o;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.str;
import static stubs.server.ApiStore.get;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The server side of the live rooms' IM channel (its own server can't be had; the channel's
 * replacement, com.tencent.imsdk.TIMManager, calls these): every message sent into a room's group
 * (its id is the room id), which the server lets in or not, and the messages that the server puts
 * there itself; the channel fetches the group's messages by time.
 */
final class ImRoutes {
    private static long lastTime;
    /** The message types of a comment: the chat lines whose text (desc) the chat list shows as their sender's (MsgViewHolder). */
    private static final Set<Integer> COMMENT_TYPES = Set.of(17, 35, 70);

    static void register(ApiServer s, ApiStore db) {
        // The sender is the channel's signed-in user (the one its user sign names: the store's me). A
        // gift (msg_type 32) is charged from the sender's coins (refused when they are short) at the
        // store's price, written to the room's gift log, and goes into the group with the server's
        // settle message (40: the sender's balance after paying); any other message goes in as it is,
        // but a comment holding one of the room's shield words stays out (answered as sent).
        s.on("POST", "im/group/{group_id}/messages", r -> {
            JsonObject message = r.body;
            if (num(message, "msg_type") == 32) {
                JsonObject room = LiveRoutes.room(db, r.s("group_id")), gift = message.getAsJsonObject("gift"), sender = message.getAsJsonObject("sender_profile");
                int count = Math.max(1, (int) num(gift, "gift_count")), coins = (int) num(get(db.gifts, str(gift, "gift_id")), "coins");
                // A gift from the sender's bag carries the count they own (count, the bag's own_count; a bought one 0): it is taken from the bag instead.
                if (num(gift, "count") > 0) LiveRoutes.takeFromBag(db, str(gift, "gift_id"), count); else LiveRoutes.spend(db, coins * count);
                room.getAsJsonArray("gift_log").add(o("user", db.me, "source_id", str(gift, "gift_id"), "count", count, "coins", coins, "time", System.currentTimeMillis()));
                post(db, r.s("group_id"), message);
                post(db, r.s("group_id"), o("msg_type", 40, "desc", "", "sender_profile", sender, "settle_info",
                        o("balance", db.me().get("coins"), "settle_time", System.currentTimeMillis(), "send_gift", gift, "sender_user", sender)));
            } else if (!shielded(db.rooms.get(r.s("group_id")), message)) {
                post(db, r.s("group_id"), message);
            }
            return ok(null);
        });
        s.on("GET", "im/group/{group_id}/messages", r -> db.groupMessages.getOrDefault(r.s("group_id"), new ArrayList<>()).stream()
                .filter(m -> num(m, "time") > Double.parseDouble(r.s("since"))).collect(Collectors.toList()));
    }

    /** Whether message is a comment whose text holds one of the room's shield words (make_shield_word), in any case. */
    private static boolean shielded(JsonObject room, JsonObject message) {
        if (room == null || !COMMENT_TYPES.contains((int) num(message, "msg_type"))) return false;
        String text = str(message, "desc").toLowerCase(Locale.ROOT);
        for (JsonElement word : room.getAsJsonArray("shield_word")) if (text.contains(word.getAsString().toLowerCase(Locale.ROOT))) return true;
        return false;
    }

    /** Puts a message of the server into the room's group, timed later than every one before. */
    static void post(ApiStore db, String groupId, JsonObject message) {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        db.groupMessages.computeIfAbsent(groupId, k -> new ArrayList<>()).add(o("time", lastTime, "message", message));
    }

    /** A new red packet announced in its room (message 42, whose chat line its viewers tap to grab it). */
    static void announceRedPacket(ApiStore db, String roomId, long id) {
        post(db, roomId, o("msg_type", 42, "desc", "", "sender_profile", db.userCard(db.me), "red_packet", o("id", id, "style", 0, "desc", " sent a red packet")));
    }

    /** A red packet's last share grabbed (message 43, its lucky ones, with the packet's id): told in its room, the host's too. */
    static void announceRedPacketDone(ApiStore db, JsonObject packet) {
        post(db, str(packet, "room_id"), o("msg_type", 43, "desc", "", "sender_profile", packet.get("sender"),
                "red_packet", o("id", packet.get("id"), "style", packet.get("style"), "desc", "'s red packet is all grabbed")));
    }

    /** A coupon send's news in its room (live_coupon_info: the send): 75 given out (a viewer gets the pick dialog, the host the entrance), 76 taken back, 77 all taken. */
    static void announceCoupon(ApiStore db, JsonObject sent, int type) {
        post(db, str(sent, "room_id"), o("msg_type", type, "desc", "", "live_coupon_info", o("send_id", sent.get("send_id"))));
    }

    /** A viewer's join announced in its room (message 1, whose chat line tells where they came from: the join's page_source). */
    static void announceJoin(ApiStore db, String roomId, String source) {
        post(db, roomId, o("msg_type", 1, "desc", "", "sender_profile", db.userCard(db.me), "source", source));
    }
}
