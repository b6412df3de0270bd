/*
 * Turns the signalling steps of PK, random PK, battle and link-mic sessions into custom tracking
 * events. Each public method checks its required string arguments, wraps them with a fixed type
 * tag in a ChatMessage, and passes that message to postSignal with a fixed event name. postSignal
 * builds a new HashMap with the current room id, the sender and the receiver. It adds id fields
 * that depend on the type, then optional operate and error fields, and hands the map to
 * ApmTracker. The class keeps no mutable state; the room id is read from AccountHolder on every
 * call. Every failure method except sendLinkmicReadyFail reports only when its error code is -1
 * and ignores all other codes.
 */
package alpha.apm.track;

import app.alpha.admin.AccountHolder;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless reporter: the methods neither return values nor read results, so callers can invoke
 * them in any order without affecting later calls.
 */
public final class SignalSender {
    /**
     * Shared singleton; the class declares no other fields, so each call works only on its own
     * locals and the arguments it receives.
     */
    public static final SignalSender instance = new SignalSender();

    /**
     * Converts one ChatMessage into a flat string map and forwards it under the given event name.
     * Fields common to every signal come first, then the ids that depend on the type, then the
     * operate and error fields, which apply to every type. The map is newly built for each call,
     * so entries never leak between events.
     */
    public final void postSignal(String event, ChatMessage signal) {
        // Created on every call, so concurrent or repeated calls never share entries; it is a raw
        // HashMap, so null values from the getters below are stored as given.
        HashMap map = new HashMap();
        // The room id is read when the signal is posted, not when the ChatMessage was built, and
        // is always stored as text via String.valueOf.
        map.put("room_id", String.valueOf(AccountHolder.INSTANCE.getRoomId()));
        // Sender and receiver are added for every type, before the type switch, so even signals
        // with an unknown type carry them.
        map.put("sender_id", signal.getSenderId());
        map.put("receiver_id", signal.getReceiverId());
        // The signal and its type must not be null: type.hashCode() is called directly, and a null
        // here throws before anything is tracked.
        String type = signal.getType();
        // string switch on the signal type, compiled to hash codes
        int hashCode = type.hashCode();
        // Each hash comparison is confirmed with equals, so a different string that happens to
        // share a hash adds no id fields. A type matching none of the four names skips every id
        // field and keeps only the base, operate and error entries.
        if (hashCode != 2555) {
            // Nested checks act as a four-way choice: a type reaches the BATTLE, RANDOM_PK or
            // LINK_MIC branch only after failing the earlier hash tests.
            if (hashCode != 1952138424) {
                // For example, "RANDOM_PK" fails the first two hash tests and lands in the else
                // branch below, where equals confirms it before any field is added.
                if (hashCode != 1959082743) {
                    // LINK_MIC adds at most one id; the hash, the equals and the non-empty check
                    // must all pass, so an empty string is treated the same as null and adds no
                    // linkmic_id.
                    if (hashCode == 1978102882 && type.equals("LINK_MIC") && !(signal.getAvatarUrl() == null || signal.getAvatarUrl().length() == 0)) {
                        // getAvatarUrl is the source of linkmic_id; changing which getter feeds
                        // this key changes what every link-mic event reports.
                        map.put("linkmic_id", signal.getAvatarUrl());
                    }
                } else if (type.equals("RANDOM_PK")) {
                    // RANDOM_PK reports the same two keys as PK, from the same getters; each key
                    // is added on its own, so one can be present without the other.
                    if (!(signal.getText() == null || signal.getText().length() == 0)) {
                        // battle_id comes from getText here as well as in the BATTLE and PK
                        // branches, so all three types share one key for it.
                        map.put("battle_id", signal.getText());
                    }
                    // pk_id is taken from getNickname only when it is non-empty.
                    if (!(signal.getNickname() == null || signal.getNickname().length() == 0)) {
                        map.put("pk_id", signal.getNickname());
                    }
                }
            } else if (type.equals("BATTLE") && !(signal.getText() == null || signal.getText().length() == 0)) {
                map.put("battle_id", signal.getText());
            }
        } else if (type.equals("PK")) {
            // PK reads the same getters as RANDOM_PK; keeping the two branches alike keeps their
            // events comparable.
            if (!(signal.getText() == null || signal.getText().length() == 0)) {
                map.put("battle_id", signal.getText());
            }
            if (!(signal.getNickname() == null || signal.getNickname().length() == 0)) {
                map.put("pk_id", signal.getNickname());
            }
        }
        // Added for any type whenever the level is non-null; for example a level of 2 gives
        // operate_type "2".
        if (signal.getLevel() != null) {
            // intValue() then String.valueOf stores the plain decimal text, so -1 becomes "-1".
            map.put("operate_type", String.valueOf(signal.getLevel().intValue()));
        }
        // error_code is independent of the type switch; because the failure methods pass only -1,
        // their events carry "-1" whenever getCount reflects that code.
        if (signal.getCount() != null) {
            map.put("error_code", String.valueOf(signal.getCount().intValue()));
        }
        // An empty message is skipped just like a null one, so error_msg is either absent or
        // non-empty.
        if (!(signal.getExtra() == null || signal.getExtra().length() == 0)) {
            map.put("error_msg", signal.getExtra());
        }
        // third argument is left at its default value
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, event, map, 0L, 4, null);
    }

    /**
     * Reports the start of a random PK search. It passes an empty string as the third argument,
     * where the directed PK methods pass a receiver id, and leaves every optional argument null.
     */
    public final void requestRandomPk(String senderId) {
        // Throws when senderId is null, before any message or map exists, so a null caller
        // produces no event.
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        // With no ids supplied, postSignal finds nothing to add in the RANDOM_PK branch unless
        // ChatMessage fills those getters itself.
        postSignal("request_random_pk", new ChatMessage("RANDOM_PK", senderId, "", null, null, null, null, null, null, 504, null));
    }

    /**
     * Same shape as requestRandomPk but under the success event name, so the request and its
     * success can be matched by sender and room.
     */
    public final void requestRandomPkSuccess(String senderId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        postSignal("request_random_pk_success", new ChatMessage("RANDOM_PK", senderId, "", null, null, null, null, null, null, 504, null));
    }

    /**
     * Failure counterpart of requestRandomPk. The error code and message are accepted but only
     * reported when the code is -1.
     */
    public final void requestRandomPkFail(String senderId, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        // Gate: a null code or any code other than -1 returns without tracking. For example 500
        // returns here and -1 continues to postSignal.
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String type = "RANDOM_PK";
        // Carries the error code and message in addition to the type and sender, so postSignal can
        // add error_code and error_msg.
        postSignal("request_random_pk_fail", new ChatMessage(type, senderId, "", null, null, null, null, errorCode, errorMsg, 120, null));
    }

    /**
     * Cancellation of a random PK search; it carries the same fields as the request, with a
     * different event name.
     */
    public final void cancelRandomPk(String senderId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        postSignal("request_cancel_random_pk", new ChatMessage("RANDOM_PK", senderId, "", null, null, null, null, null, null, 504, null));
    }

    /**
     * Reports a successful cancellation with only type and sender set.
     */
    public final void cancelRandomPkSuccess(String senderId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        postSignal("request_cancel_random_pk_success", new ChatMessage("RANDOM_PK", senderId, "", null, null, null, null, null, null, 504, null));
    }

    /**
     * Reports a failed cancellation only for code -1; every other code, and null, is dropped at
     * the gate.
     */
    public final void cancelRandomPkFail(String senderId, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        // The same gate as requestRandomPkFail; to report more codes, each failure method needs
        // its own change.
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String type = "RANDOM_PK";
        postSignal("request_cancel_random_pk_fail", new ChatMessage(type, senderId, "", null, null, null, null, errorCode, errorMsg, 120, null));
    }

    /**
     * Reports an incoming directed PK request. All four ids are mandatory, so the event can carry
     * battle_id and pk_id as well as sender and receiver.
     */
    public final void receivePkRequest(String senderId, String receiverId, String battleId, String pkId) {
        // The checks run in argument order, so the first null argument decides which name appears
        // in the thrown error.
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        // The type "PK" sends postSignal into the branch that reads battle_id and pk_id, with no
        // operate or error fields.
        postSignal("receive_pk_request", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * Tagged RANDOM_PK, not PK, although it takes the same four ids as receivePkRequest; the tag
     * decides which branch postSignal takes.
     */
    public final void receiveRandomPkNotifyMergeFail(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_random_pk_notify_merge_fail", new ChatMessage("RANDOM_PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * Starts a directed PK. Only sender and receiver are known, so no battle or pk id is passed.
     */
    public final void requestPk(String senderId, String receiverId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        postSignal("request_pk", new ChatMessage("PK", senderId, receiverId, null, null, null, null, null, null, 504, null));
    }

    /**
     * Success of a directed PK request; from this step on the PK methods carry battle and pk ids.
     */
    public final void requestPkSuccess(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("request_pk_success", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * Random-match notification that the PK was set up; the fields match
     * receiveRandomPkNotifyMergeFail and differ only in the event name.
     */
    public final void receiveRandomPkNotifySuccess(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_random_pk_notify_success", new ChatMessage("RANDOM_PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * The peer accepted a random PK; it is tagged RANDOM_PK and carries the four ids.
     */
    public final void receiveRandomPkResponseAgree(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_random_pk_response_agree", new ChatMessage("RANDOM_PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * The peer rejected a random PK. The payload matches the agree and timeout events, so only the
     * event name tells them apart.
     */
    public final void receiveRandomPkResponseReject(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_random_pk_response_reject", new ChatMessage("RANDOM_PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * The random PK response timed out; this is reported as its own event, not as a failure with
     * an error code.
     */
    public final void receiveRandomPkResponseTimeout(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_random_pk_response_timeout", new ChatMessage("RANDOM_PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * Directed PK failure: the four ids are checked first, and a null id throws even when the code
     * would have been filtered out.
     */
    public final void requestPkFail(String senderId, String receiverId, String battleId, String pkId, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        // Only -1 gets past this check; null or any other code ends the call with no event.
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String type = "PK";
        // Carries ids plus error code and message, so the tracked map can hold battle_id, pk_id,
        // error_code and error_msg together.
        postSignal("request_pk_fail", new ChatMessage(type, senderId, receiverId, battleId, pkId, null, null, errorCode, errorMsg, 96, null));
    }

    /**
     * Cancels an ongoing directed PK; both ids are required, unlike requestPk.
     */
    public final void cancelPk(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("request_cancel_pk", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * The cancellation succeeded; same payload as cancelPk.
     */
    public final void cancelPkSuccess(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("request_cancel_pk_success", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * Failed cancellation of a directed PK, reported only when the code is -1.
     */
    public final void cancelPkFail(String senderId, String receiverId, String battleId, String pkId, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        postSignal("request_cancel_pk_fail", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, errorCode, errorMsg, 96, null));
    }

    /**
     * The peer agreed to a directed PK.
     */
    public final void receivePkResponseAgree(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_pk_response_agree", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * The peer rejected a directed PK; its map looks the same as the agree event.
     */
    public final void receivePkResponseReject(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_pk_response_reject", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * Response timeout for a directed PK, reported without error fields.
     */
    public final void receivePkResponseTimeout(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_pk_response_timeout", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * Notification that the directed PK session succeeded.
     */
    public final void receivePkNotifySuccess(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_pk_notify_success", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * Notification of a failed merge for a directed PK; no error code is attached, unlike the fail
     * methods.
     */
    public final void receivePkNotifyMergeFail(String senderId, String receiverId, String battleId, String pkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("receive_pk_notify_merge_fail", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, null, null, null, 480, null));
    }

    /**
     * An in-PK operation. operateType is boxed so that postSignal adds operate_type alongside the
     * PK ids; for example 3 is stored as "3".
     */
    public final void requestPkOperate(String senderId, String receiverId, String battleId, String pkId, int operateType) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("request_pk_operate", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, Integer.valueOf(operateType), null, null, 416, null));
    }

    /**
     * Success of the operation; it carries the same operate type, so request and success pair up
     * in the tracked data.
     */
    public final void requestPkOperateSuccess(String senderId, String receiverId, String battleId, String pkId, int operateType) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        postSignal("request_pk_operate_success", new ChatMessage("PK", senderId, receiverId, battleId, pkId, null, Integer.valueOf(operateType), null, null, 416, null));
    }

    /**
     * Failure of a PK operation: it carries the operate type, code and message, and the gate still
     * drops every code except -1.
     */
    public final void requestPkOperateFail(String senderId, String receiverId, String battleId, String pkId, int operateType, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        Intrinsics.checkParameterIsNotNull(pkId, "pkId");
        // The gate runs after the null checks on the ids but before the message is built, so
        // filtered calls allocate nothing.
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String event = "request_pk_operate_fail";
        String sender = senderId;
        String receiver = receiverId;
        String battle = battleId;
        // This message fills every optional argument, so the map can hold battle_id, pk_id,
        // operate_type, error_code and error_msg at once.
        postSignal(event, new ChatMessage("PK", sender, receiver, battle, pkId, null, Integer.valueOf(operateType), errorCode, errorMsg, 32, null));
    }

    /**
     * Incoming link-mic ready signal; the link id is passed in the link position while the battle
     * and pk positions stay null, so only linkmic_id is added.
     */
    public final void receiveLinkmicReady(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "receive_linkmic_ready";
        // A LINK_MIC message without operate or error values produces only room, sender, receiver
        // and linkmic_id.
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * The client sent its ready signal; same payload as receiveLinkmicReady under a different
     * event name.
     */
    public final void sendLinkmicReady(String senderId, String receiverId, String linkId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        postSignal("client_send_linkmic_ready", new ChatMessage("LINK_MIC", senderId, receiverId, null, null, linkId, null, null, null, 472, null));
    }

    /**
     * Unlike every other failure method there is no -1 gate here, so every call is reported,
     * including a null code; postSignal then omits error fields that are null or empty.
     */
    public final void sendLinkmicReadyFail(String senderId, String receiverId, String linkId, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        postSignal("client_send_linkmic_ready_fail", new ChatMessage("LINK_MIC", senderId, receiverId, null, null, linkId, null, errorCode, errorMsg, 88, null));
    }

    /**
     * The peer agreed to the link-mic confirmation.
     */
    public final void receiveLinkmicConfirmAgree(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "receive_linkmic_confirm_agree";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * The peer rejected the link-mic confirmation.
     */
    public final void receiveLinkmicConfirmReject(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "receive_linkmic_confirm_reject";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * The link-mic confirmation timed out; it is reported with no error fields.
     */
    public final void receiveLinkmicConfirmTimeout(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "receive_linkmic_confirm_timeout";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * Requests a link-mic confirmation with an operate type, so the event also carries
     * operate_type.
     */
    public final void requestLinkmicConfirm(String senderId, String receiverId, String linkId, int operateType) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "request_linkmic_confirm";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, Integer.valueOf(operateType), null, null, 408, null);
        postSignal(event, chatMessage);
    }

    /**
     * Success of the confirmation request; it repeats the operate type given to the request.
     */
    public final void requestLinkmicConfirmSuccess(String senderId, String receiverId, String linkId, int operateType) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "request_linkmic_confirm_success";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, Integer.valueOf(operateType), null, null, 408, null);
        postSignal(event, chatMessage);
    }

    /**
     * Confirmation failure; reported only for code -1, with operate type, code and message.
     */
    public final void requestLinkmicConfirmFail(String senderId, String receiverId, String linkId, int operateType, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String event = "request_linkmic_confirm_fail";
        String sender = senderId;
        String receiver = receiverId;
        String link = linkId;
        postSignal(event, new ChatMessage("LINK_MIC", sender, receiver, null, null, link, Integer.valueOf(operateType), errorCode, errorMsg, 24, null));
    }

    /**
     * Notification that the link-mic connection succeeded.
     */
    public final void receiveLinkmicNotifySuccess(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "receive_linkmic_notify_success";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * Notification that the link-mic merge failed; it has no error code or message.
     */
    public final void receiveLinkmicNotifyMergeFail(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "receive_linkmic_notify_merge_fail";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * A link-mic operation request; operateType is always present because it is a primitive int.
     */
    public final void requestLinkmicOperate(String senderId, String receiverId, String linkId, int operateType) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "request_linkmic_operate";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, Integer.valueOf(operateType), null, null, 408, null);
        postSignal(event, chatMessage);
    }

    /**
     * The link-mic merge succeeded; payload without operate or error values.
     */
    public final void requestLinkmicMergeSuccess(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "request_linkmic_merge_success";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * Merge failure; only -1 is reported, and no operate type is included.
     */
    public final void requestLinkmicMergeFail(String senderId, String receiverId, String linkId, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String event = "request_linkmic_merge_fail";
        String sender = senderId;
        String receiver = receiverId;
        String link = linkId;
        postSignal(event, new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, errorCode, errorMsg, 88, null));
    }

    /**
     * Success of a link-mic operation, carrying the same operate type as the request.
     */
    public final void requestLinkmicOperateSuccess(String senderId, String receiverId, String linkId, int operateType) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "request_linkmic_operate_success";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, Integer.valueOf(operateType), null, null, 408, null);
        postSignal(event, chatMessage);
    }

    /**
     * Failure of a link-mic operation; the gate drops null and any code other than -1.
     */
    public final void requestLinkmicOperateFail(String senderId, String receiverId, String linkId, int operateType, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String event = "request_linkmic_operate_fail";
        String sender = senderId;
        String receiver = receiverId;
        String link = linkId;
        postSignal(event, new ChatMessage("LINK_MIC", sender, receiver, null, null, link, Integer.valueOf(operateType), errorCode, errorMsg, 24, null));
    }

    /**
     * Starts a link-mic request; no link id exists yet, so no linkmic_id is added.
     */
    public final void requestLinkmic(String senderId, String receiverId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        postSignal("request_linkmic", new ChatMessage("LINK_MIC", senderId, receiverId, null, null, null, null, null, null, 504, null));
    }

    /**
     * Incoming link-mic request; from here on the link-mic methods require a link id.
     */
    public final void receiveLinkmicRequest(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "receive_linkmic_request";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * Incoming response to a link-mic request; the payload does not say whether it was accepted.
     */
    public final void receiveLinkmicResponse(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "receive_linkmic_response";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * The link-mic request succeeded and now carries the link id.
     */
    public final void requestLinkmicSuccess(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "request_linkmic_success";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * The link-mic request failed; only code -1 reaches postSignal.
     */
    public final void requestLinkmicFail(String senderId, String receiverId, String linkId, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String event = "request_linkmic_fail";
        String sender = senderId;
        String receiver = receiverId;
        String link = linkId;
        postSignal(event, new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, errorCode, errorMsg, 88, null));
    }

    /**
     * Cancels a link-mic request identified by its link id.
     */
    public final void cancelLinkmic(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "request_cancel_linkmic";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * The cancellation succeeded; same fields as cancelLinkmic.
     */
    public final void cancelLinkmicSuccess(String senderId, String receiverId, String linkId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String link = linkId;
        Intrinsics.checkParameterIsNotNull(link, "linkId");
        String event = "request_cancel_linkmic_success";
        ChatMessage chatMessage = new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, null, null, 472, null);
        postSignal(event, chatMessage);
    }

    /**
     * Failed cancellation, reported only for code -1, with the link id, code and message.
     */
    public final void cancelLinkmicFail(String senderId, String receiverId, String linkId, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(linkId, "linkId");
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String event = "request_cancel_linkmic_fail";
        String sender = senderId;
        String receiver = receiverId;
        String link = linkId;
        postSignal(event, new ChatMessage("LINK_MIC", sender, receiver, null, null, link, null, errorCode, errorMsg, 88, null));
    }

    /**
     * Starts a battle request with only sender and receiver, so no battle_id is added.
     */
    public final void requestBattle(String senderId, String receiverId) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        postSignal("request_battle", new ChatMessage("BATTLE", senderId, receiverId, null, null, null, null, null, null, 504, null));
    }

    /**
     * Incoming battle request; the battle id is required, and the BATTLE branch turns it into
     * battle_id.
     */
    public final void receiveBattleRequest(String senderId, String receiverId, String battleId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String battle = battleId;
        Intrinsics.checkParameterIsNotNull(battle, "battleId");
        String event = "receive_battle_request";
        ChatMessage chatMessage = new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, null, null, 496, null);
        postSignal(event, chatMessage);
    }

    /**
     * The peer agreed to the battle.
     */
    public final void receiveBattleResponseAgree(String senderId, String receiverId, String battleId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String battle = battleId;
        Intrinsics.checkParameterIsNotNull(battle, "battleId");
        String event = "receive_battle_response_agree";
        ChatMessage chatMessage = new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, null, null, 496, null);
        postSignal(event, chatMessage);
    }

    /**
     * The peer rejected the battle.
     */
    public final void receiveBattleResponseReject(String senderId, String receiverId, String battleId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String battle = battleId;
        Intrinsics.checkParameterIsNotNull(battle, "battleId");
        String event = "receive_battle_response_reject";
        ChatMessage chatMessage = new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, null, null, 496, null);
        postSignal(event, chatMessage);
    }

    /**
     * The battle response timed out.
     */
    public final void receiveBattleResponseTimeout(String senderId, String receiverId, String battleId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String battle = battleId;
        Intrinsics.checkParameterIsNotNull(battle, "battleId");
        String event = "receive_battle_response_timeout";
        ChatMessage chatMessage = new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, null, null, 496, null);
        postSignal(event, chatMessage);
    }

    /**
     * Notification that the battle was set up.
     */
    public final void receiveBattleNotifySuccess(String senderId, String receiverId, String battleId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String battle = battleId;
        Intrinsics.checkParameterIsNotNull(battle, "battleId");
        String event = "receive_battle_notify_success";
        ChatMessage chatMessage = new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, null, null, 496, null);
        postSignal(event, chatMessage);
    }

    /**
     * Notification that the battle merge failed, with no error fields attached.
     */
    public final void receiveBattleNotifyMergeFail(String senderId, String receiverId, String battleId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String battle = battleId;
        Intrinsics.checkParameterIsNotNull(battle, "battleId");
        String event = "receive_battle_notify_merge_fail";
        ChatMessage chatMessage = new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, null, null, 496, null);
        postSignal(event, chatMessage);
    }

    /**
     * An in-battle operation; the message carries the battle id and the boxed operate type.
     */
    public final void requestBattleOperate(String senderId, String receiverId, String battleId, int operateType) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        postSignal("request_battle_operate", new ChatMessage("BATTLE", senderId, receiverId, battleId, null, null, Integer.valueOf(operateType), null, null, 432, null));
    }

    /**
     * Success of the battle operation, echoing its operate type.
     */
    public final void requestBattleOperateSuccess(String senderId, String receiverId, String battleId, int operateType) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        postSignal("request_battle_operate_success", new ChatMessage("BATTLE", senderId, receiverId, battleId, null, null, Integer.valueOf(operateType), null, null, 432, null));
    }

    /**
     * Battle operation failure; only -1 is reported, with operate type, code and message.
     */
    public final void requestBattleOperateFail(String senderId, String receiverId, String battleId, int operateType, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String event = "request_battle_operate_fail";
        String sender = senderId;
        String receiver = receiverId;
        String battle = battleId;
        postSignal(event, new ChatMessage("BATTLE", sender, receiver, battle, null, null, Integer.valueOf(operateType), errorCode, errorMsg, 48, null));
    }

    /**
     * The battle request succeeded; the battle id is now available.
     */
    public final void requestBattleSuccess(String senderId, String receiverId, String battleId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String battle = battleId;
        Intrinsics.checkParameterIsNotNull(battle, "battleId");
        String event = "request_battle_success";
        ChatMessage chatMessage = new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, null, null, 496, null);
        postSignal(event, chatMessage);
    }

    /**
     * errorCode is a primitive int here, so there is no null case; the gate is just a comparison
     * with -1.
     */
    public final void requestBattleFail(String senderId, String receiverId, String battleId, int errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        if (errorCode != -1) {
            return;
        }
        String event = "request_battle_fail";
        String sender = senderId;
        String receiver = receiverId;
        String battle = battleId;
        // The int is boxed with Integer.valueOf so it fits the same message argument that the
        // Integer-based failure methods use.
        postSignal(event, new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, Integer.valueOf(errorCode), errorMsg, 112, null));
    }

    /**
     * Cancels a battle identified by its battle id.
     */
    public final void cancelBattle(String senderId, String receiverId, String battleId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String battle = battleId;
        Intrinsics.checkParameterIsNotNull(battle, "battleId");
        String event = "request_cancel_battle";
        ChatMessage chatMessage = new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, null, null, 496, null);
        postSignal(event, chatMessage);
    }

    /**
     * The battle cancellation succeeded.
     */
    public final void cancelBattleSuccess(String senderId, String receiverId, String battleId) {
        String sender = senderId;
        Intrinsics.checkParameterIsNotNull(sender, "senderId");
        String receiver = receiverId;
        Intrinsics.checkParameterIsNotNull(receiver, "receiverId");
        String battle = battleId;
        Intrinsics.checkParameterIsNotNull(battle, "battleId");
        String event = "request_cancel_battle_success";
        ChatMessage chatMessage = new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, null, null, 496, null);
        postSignal(event, chatMessage);
    }

    /**
     * Failed battle cancellation; it takes an Integer code, so both null and codes other than -1
     * return early.
     */
    public final void cancelBattleFail(String senderId, String receiverId, String battleId, Integer errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(senderId, "senderId");
        Intrinsics.checkParameterIsNotNull(receiverId, "receiverId");
        Intrinsics.checkParameterIsNotNull(battleId, "battleId");
        if (errorCode == null || errorCode.intValue() != -1) {
            return;
        }
        String event = "request_cancel_battle_fail";
        String sender = senderId;
        String receiver = receiverId;
        String battle = battleId;
        postSignal(event, new ChatMessage("BATTLE", sender, receiver, battle, null, null, null, errorCode, errorMsg, 112, null));
    }
}
