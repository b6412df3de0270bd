package stubs.server;

import static stubs.server.ApiServer.arr;
import static stubs.server.ApiServer.num;
import static stubs.server.ApiServer.o;
import static stubs.server.ApiServer.ok;
import static stubs.server.ApiServer.page;
import static stubs.server.ApiServer.str;
import static stubs.server.ApiStore.get;
import static stubs.server.ApiStore.list;
import static stubs.server.ApiStore.mark;
import static stubs.server.ApiStore.marked;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The live ("alpha") endpoints of the API server replacement: rooms, goods, coupons, gifts, wallet, draws, link-mic, PK, fans groups, rankings. */
final class LiveRoutes {
    private static final String L = "api/sns/v1/live/";

    static void register(ApiServer s, ApiStore db) {
        // ---- rooms ----
        s.on("GET", L + "rooms", r -> living(db));
        s.on("GET", L + "feed", r -> o("cards", page(cards(db), r), "has_more", cards(db).size() > page(cards(db), r).size()));
        s.on("GET", L + "feed/tag_feeds", r -> page(cards(db), r));
        s.on("GET", L + "feed/waterfall", r -> o("feeds", cards(db).stream().filter(c -> !str(c, "id").equals(r.s("room_id"))).collect(Collectors.toList()),
                "pre_feeds", new JsonArray(), "page_source", r.s("page_source"), "tag_source", r.s("tag_source")));
        s.on("POST", L + "pre", r -> {
            JsonObject mine = myRoom(db);
            if (mine == null) {
                String id = db.nextId();
                db.rooms.put(id, o("room_id", Long.parseLong(id), "id", Long.parseLong(id), "host_id", db.me, "title", str(db.me(), "nickname") + "'s live",
                        "status", 0, "notice", "", "viewers", new JsonArray(), "admins", new JsonArray(), "blocked", new JsonArray(), "selected", new JsonArray(),
                        "events", new JsonArray(), "gift_log", new JsonArray(), "reports", new JsonArray(), "shield_word", new JsonArray(), "explaining", ""));
                db.fansGroups.putIfAbsent(db.me, o("host_user_id", db.me, "name", str(db.me(), "nickname") + " fans", "members", new JsonArray()));
                mine = db.rooms.get(id);
            }
            return ok(o("room_id", mine.get("room_id"), "room", mine, "space", r.s("space")));
        });
        s.on("POST", L + "{room_id}/start", r -> { JsonObject room = host(db, r.s("room_id")); if (num(room, "status") != 1) room.addProperty("start_time", System.currentTimeMillis()); room.addProperty("status", 1);
            if (r.has("name") && !r.s("name").isEmpty()) room.addProperty("title", r.s("name")); if (r.has("notice")) room.addProperty("notice", r.s("notice"));
            JsonObject answer = room.deepCopy(); answer.addProperty("member_count", list(room, "viewers").size()); return ok(answer); });
        // The end of the live deletes the room's group (message 4), which tells the viewers still in it.
        s.on("POST", L + "{room_id}/stop", r -> { JsonObject room = host(db, r.s("room_id")); room.addProperty("status", 2); room.addProperty("stop_time", System.currentTimeMillis());
            ImRoutes.post(db, str(room, "room_id"), o("msg_type", 4, "desc", "", "group_id", str(room, "room_id"))); return room; });
        s.on("GET", L + "recovery_info", r -> { JsonObject m = myRoom(db); return o("need_recover", m != null && num(m, "status") == 1, "room_id", m == null ? 0 : m.get("room_id"), "room", m); });
        s.on("POST", L + "{room_id}/join", r -> join(db, room(db, r.s("room_id")), r.s("page_source")));
        s.on("POST", L + "host/{host_id}/join", r -> join(db, db.rooms.values().stream().filter(x -> str(x, "host_id").equals(r.s("host_id")) && num(x, "status") == 1)
                .findFirst().orElseThrow(() -> new ApiServer.ApiError(404, "host is not live")), r.s("page_source")));
        s.on("GET", L + "{room_id}/viewers", r -> { JsonObject room = room(db, r.s("room_id")); List<String> v = list(room, "viewers");
            return o("member_count", v.size(), "live_viewers", page(v, r).stream().map(u -> roomUser(db, room, u)).collect(Collectors.toList())); });
        s.on("GET", L + "{room_id}/admins", r -> { JsonObject room = room(db, r.s("room_id"));
            return o("live_admins", page(list(room, "admins"), r).stream().map(u -> roomUser(db, room, u)).collect(Collectors.toList())); });
        s.on("GET", L + "{room_id}/user_card", r -> roomUser(db, room(db, r.s("room_id")), r.s("user_id")));
        // The new admin alone (the alert's conditions) is told so (message 38), and reads their role again.
        s.on("POST", L + "{room_id}/make_admin", r -> { Object answer = setMark(db, r, "admins", true); JsonObject room = room(db, r.s("room_id"));
            ImRoutes.post(db, str(room, "room_id"), o("msg_type", 38, "desc", "", "conditions", o("user_ids", List.of(r.s("target"))),
                    "alert", o("title", "You are an admin now", "msg", str(get(db.users, str(room, "host_id")), "nickname") + " made you an admin of this live", "pass_btn", o("text", "OK"))));
            return answer; });
        s.on("POST", L + "{room_id}/cancel_make_admin", r -> setMark(db, r, "admins", false));
        s.on("POST", L + "{room_id}/block_send", r -> setMark(db, r, "blocked", true));
        s.on("POST", L + "{room_id}/cancel_block_send", r -> setMark(db, r, "blocked", false));
        s.on("POST", L + "{room_id}/kickout", r -> { setMark(db, r, "viewers", false); refreshRoom(db, room(db, r.s("room_id"))); return setMark(db, r, "kicked", true); });
        s.on("POST", L + "{room_id}/report", r -> { room(db, r.s("room_id")).getAsJsonArray("reports").add(o("type", r.s("type"), "content", r.s("content"), "target", r.s("target"), "by", db.me)); return ok(null); });
        // Every member's notice changes (message 72).
        s.on("POST", L + "{room_id}/make_notice", r -> { Object answer = set(db, r, "notice", r.s("notice"));
            ImRoutes.post(db, str(room(db, r.s("room_id")), "room_id"), o("msg_type", 72, "desc", "", "sync_info", o("notice", r.s("notice")))); return answer; });
        s.on("POST", L + "{room_id}/make_hide_viewers", r -> set(db, r, "hide_viewers", r.i("hide_viewers", 0)));
        s.on("POST", L + "{room_id}/make_camera_direction", r -> set(db, r, "direction_type", r.i("direction_type", 0)));
        s.on("POST", L + "{room_id}/push_stream", r -> set(db, r, "push_space", r.s("space")));
        s.on("POST", L + "{room_id}/make_shield_word", r -> { JsonArray w = new JsonArray(); for (String x : r.s("shield_word").split("[,\\s]+")) if (!x.isEmpty()) w.add(x);
            host(db, r.s("room_id")).add("shield_word", w); return ok(null); });
        s.on("GET", L + "{room_id}/host_setup_info", r -> { JsonObject room = room(db, r.s("room_id"));
            return o("notice", str(room, "notice"), "shield_word", room.get("shield_word"), "viewer_linkmic_switch", room.get("viewer_linkmic_switch"),
                    "host_linkmic_switch", room.get("host_linkmic_switch"), "pk_gift_switch", room.get("pk_gift_switch"), "pk_popularity_switch", room.get("pk_popularity_switch")); });
        // A follow names the room it is made in (0: none, as the before-live page's).
        s.on("POST", L + "{room_id}/follow", r -> { if (!r.s("room_id").equals("0")) room(db, r.s("room_id")); JsonObject host = get(db.users, r.s("user_id")); if (mark(db.me(), "follows", r.s("user_id"), true)) { host.addProperty("fans", num(host, "fans") + 1); newFollower(db, r.s("user_id"), true); }
            return ok(o("fstatus", "follows")); });
        s.on("POST", L + "{room_id}/unfollow", r -> { JsonObject host = get(db.users, r.s("user_id")); if (mark(db.me(), "follows", r.s("user_id"), false)) { host.addProperty("fans", num(host, "fans") - 1); newFollower(db, r.s("user_id"), false); }
            return ok(o("fstatus", "none")); });
        s.on("GET", L + "fstatus", r -> o("fstatus", db.userCard(r.s("user_id")).get("fstatus")));
        s.on("GET", L + "{room_id}/recommend", r -> recommend(db, r.s("room_id"), r.i("recommend_count", 3)));
        s.on("GET", L + "{room_id}/share", r -> { JsonObject room = room(db, r.s("room_id")); String host = str(room, "host_id");
            return ok(o("path", "live/" + r.s("room_id"), "title", str(room, "title"), "desc", str(room, "notice"), "thumb", str(room, "cover"),
                    "user_name", host, "nick_name", str(get(db.users, host), "nickname"), "webpage_url", "lanbevio://live/" + r.s("room_id"))); });
        s.on("GET", L + "{room_id}/activity", r -> room(db, r.s("room_id")).get("events"));
        s.on("GET", L + "{room_id}/entrance", r -> { JsonObject room = room(db, r.s("room_id"));
            return o("hit_coupon", sent(db, r.s("room_id")).isEmpty() ? null : o("send_id", sent(db, r.s("room_id")).get(0).get("send_id"), "done", room.has("hit_done"))); });
        s.on("POST", L + "{room_id}/hit_coupon/done", r -> set(db, r, "hit_done", r.i("time", 0)));
        s.on("GET", L + "{room_id}/before_stop", r -> { JsonObject room = room(db, r.s("room_id"));
            return o("desc", list(room, "viewers").size() + " viewers and " + room.getAsJsonArray("gift_log").size() + " gifts so far"); });
        s.on("GET", L + "{room_id}/stop_info", r -> { JsonObject room = room(db, r.s("room_id"));
            long millis = room.has("start_time") ? (room.has("stop_time") ? (long) num(room, "stop_time") : System.currentTimeMillis()) - (long) num(room, "start_time") : 0;
            return o("room_id", room.get("room_id"), "viewer_count", list(room, "viewers").size(), "gift_count", room.getAsJsonArray("gift_log").size(), "diamond_count", diamonds(room),
                    "duration", millis / 1000, "popularity_score", list(room, "viewers").size(), "new_follow_count", list(room, "new_followers").size(),
                    "host", db.userCard(str(room, "host_id")), "recommend", recommend(db, r.s("room_id"), r.i("recommend_count", 3)).get("rooms")); });
        s.on("GET", L + "{room_id}/agora", r -> { room(db, r.s("room_id")); return o("token", Integer.toHexString((r.s("room_id") + ":" + db.me).hashCode()), "uid", Math.abs(db.me.hashCode())); });
        s.on("GET", L + "{room_id}/obs_code", r -> { JsonObject room = host(db, r.s("room_id"));
            return o("obs", o("push_url", "rtmp://127.0.0.1/live", "stream_key", "room-" + r.s("room_id")), "config", o("room_id", room.get("room_id"))); });
        s.on("GET", L + "config", r -> o("recommend", o("rooms", living(db)), "notice", o("text", "")));
        s.on("GET", L + "before_live", r -> o("user_info", telrorio(db, r.has("user_id") ? r.s("user_id") : db.me), "recommend", recommend(db, "", r.i("recommend_count", 3))));
        // The host's camera filters; each filter_url answers the filter's file (a small JSON colour table).
        s.on("GET", L + "filters", r -> o("filters", arr(List.of("Natural", "Warm", "Cool").stream().map(n -> { String id = String.valueOf(List.of("Natural", "Warm", "Cool").indexOf(n) + 1);
                return o("id", id, "name", n, "cn_name", n, "strength", 0.6, "max_strength", 1.0, "source_type", 1, "icon_url", "", "md5", "", "filter_url", s.url() + L + "filters/" + id + "/file"); }).collect(Collectors.toList()))));
        s.on("GET", L + "filters/{id}/file", r -> o("id", r.s("id"), "lut", List.of(r.i("id", 0) * 10, 128, 255)));
        s.on("GET", "api/sns/v1/note/beautys", r -> arr(List.of(o("id", "smooth", "name", "Smooth", "value", 50, "entrance_type", r.s("entrance_type")), o("id", "white", "name", "Whiten", "value", 30))));
        s.on("GET", L + "real_name_verify_check", r -> o("brand_phone", db.me().has("phone"), "adult", true, "real_name_status", db.me().has("verified") ? 1 : 0));
        s.on("GET", "api/sns/v3/live/room_auth", r -> o("goods_auth", o("has_auth", !goodsOf(db, r.has("user_id") ? r.s("user_id") : db.me).isEmpty()), "coupon_auth",
                o("has_auth", db.coupons.values().stream().anyMatch(c -> str(c, "owner").equals(r.has("user_id") ? r.s("user_id") : db.me)))));
        s.on("GET", "api/sns/v1/system_service/im_user_sign", r -> o("imSign", Integer.toHexString(("im:" + db.me).hashCode()), "imExpireAt", System.currentTimeMillis() / 1000 + 86400,
                "trtcSign", Integer.toHexString(("rtc:" + db.me).hashCode()), "userId", db.me));
        s.on("GET", "api/sns/v1/gift/guide", r -> { boolean sentAny = db.rooms.values().stream().anyMatch(x -> x.getAsJsonArray("gift_log").toString().contains("\"" + db.me + "\""));
            return o("has_send_gift", sentAny, "gift_config", o("source_id", db.gifts.values().iterator().next().get("source_id"), "delay", 30)); });

        // ---- goods in the room ----
        s.on("GET", "api/sns/v3/live/{room_id}/goods/list", r -> { JsonObject room = room(db, r.s("room_id"));
            List<JsonObject> all = goodsOf(db, str(room, "host_id")).stream().filter(g -> r.i("type", 0) == 0 || num(g, "stock") > 0).collect(Collectors.toList());
            return o("total_count", all.size(), "result", page(all, r), "choose_list", selected(db, room)); });
        // goods: a JSON array, either of contract ids (the whole new selection) or of the host's changes, each {contract_id,
        // operate_type}: 2 takes the goods out of the room's selection, any other adds it.
        s.on("POST", "api/sns/v4/live/{room_id}/select_goods", r -> { JsonObject room = host(db, r.s("room_id")); JsonArray goods = JsonParser.parseString(r.s("goods")).getAsJsonArray();
            List<String> ids = goods.size() > 0 && goods.get(0).isJsonPrimitive() ? new ArrayList<>() : new ArrayList<>(list(room, "selected"));
            for (JsonElement e : goods) { String id = e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "contract_id");
                if (!e.isJsonPrimitive() && num(e.getAsJsonObject(), "operate_type") == 2) ids.remove(id); else if (db.goods.containsKey(id) && !ids.contains(id)) ids.add(id); }
            room.add("selected", ApiServer.GSON.toJsonTree(ids)); return ok(null); });
        s.on("GET", "api/sns/v3/live/{room_id}/goods", r -> o("goods", selected(db, room(db, r.s("room_id"))), "coupons", r.i("need_new_coupon", 0) == 1 ? sent(db, r.s("room_id")) : new ArrayList<>()));
        // operate_type 1 starts explaining the goods (its card to the viewers, message 54), 2 stops (message 74).
        s.on("POST", "api/sns/v4/live/{room_id}/explain_goods", r -> { JsonObject room = room(db, r.s("room_id")); String was = str(room, "explaining");
            String g = r.i("operate_type", 1) == 1 ? get(db.goods, r.s("contract_id")).get("contract_id").getAsString() : "";
            Object answer = set(db, r, "explaining", g);
            ImRoutes.post(db, str(room, "room_id"), g.isEmpty() ? o("msg_type", 74, "desc", "", "goods_info", o("goods_id", was, "contract_id", was, "item_id", was))
                    : o("msg_type", 54, "desc", "", "goods_info", o("goods_id", g, "contract_id", g, "item_id", g)));
            return answer; });
        s.on("GET", "api/sns/v2/live/{room_id}/goods/explain_info", r -> { String g = str(room(db, r.s("room_id")), "explaining");
            return o("type", g.isEmpty() ? 0 : 1, "item_info", g.isEmpty() ? new ArrayList<>() : List.of(db.goods.get(g))); });
        s.on("GET", "api/sns/v3/live/goods_info", r -> o("exist", db.goods.containsKey(r.s("contract_id")), "info", db.goods.get(r.s("contract_id"))));
        s.on("POST", "api/store/distribution/trace", r -> { JsonObject g = db.goods.get(r.s("contract_id")); if (g != null) g.addProperty("traced", num(g, "traced") + 1); return ok(null); });

        // ---- coupons ----
        s.on("GET", L + "coupon/{room_id}/all_list", r -> { List<JsonObject> c = db.coupons.values().stream().filter(x -> str(x, "owner").equals(str(room(db, r.s("room_id")), "host_id"))).map(JsonObject::deepCopy).collect(Collectors.toList());
            for (JsonObject x : c) sent(db, r.s("room_id")).stream().filter(y -> str(y, "coupon_id").equals(str(x, "coupon_id"))).findFirst().ifPresent(y -> x.addProperty("send_id", str(y, "send_id")));
            return o("total", c.size(), "list", c); });
        s.on("GET", L + "coupon/{room_id}/coupon_conditions", r -> o("conditions", arr(List.of(o("type", 8, "desc", "everyone"), o("type", 32, "desc", "fans only"))), "max_count", 1000,
                "has_fans_group", db.fansGroups.containsKey(str(room(db, r.s("room_id")), "host_id"))));
        s.on("POST", L + "coupon/send", r -> { JsonObject req = JsonParser.parseString(r.s("coupon")).getAsJsonObject();
            JsonObject c = get(db.coupons, str(req, "coupon_id")); host(db, str(req, "room_id")); String id = db.nextId();
            JsonObject sent = c.deepCopy(); sent.addProperty("send_id", Long.parseLong(id)); sent.addProperty("room_id", str(req, "room_id"));
            sent.addProperty("count", (int) num(req, "count")); sent.addProperty("receive_count", 0); sent.addProperty("conditions", (int) num(req, "conditions")); sent.addProperty("status", 1);
            sent.add("receivers", new JsonArray()); db.sentCoupons.put(id, sent); ImRoutes.announceCoupon(db, sent, 75); return o("send_id", Long.parseLong(id)); });
        s.on("GET", L + "coupon/{room_id}/receive_list", r -> sent(db, r.s("room_id")).stream().filter(c -> !marked(c, "receivers", db.me))
                .map(c -> o("send_id", c.get("send_id"), "coupon_id", c.get("coupon_id"))).collect(Collectors.toList()));
        s.on("POST", L + "coupon/{send_id}/receive", r -> { JsonObject c = get(db.sentCoupons, r.s("send_id"));
            if (num(c, "status") != 1 || num(c, "receive_count") >= num(c, "count")) return o("receive_status", 2, "status", (int) num(c, "status"));
            if (num(c, "conditions") == 32 && !marked(db.fansGroups.getOrDefault(str(c, "owner"), new JsonObject()), "members", db.me)) return o("receive_status", 3, "status", 1);
            if (!mark(c, "receivers", db.me, true)) return o("receive_status", 1, "status", 1);
            c.addProperty("receive_count", num(c, "receive_count") + 1); if (num(c, "receive_count") >= num(c, "count")) { c.addProperty("status", 2); ImRoutes.announceCoupon(db, c, 77); }
            return o("receive_status", 1, "status", (int) num(c, "status")); });
        s.on("GET", L + "coupon/{send_id}/detail", r -> { JsonObject c = get(db.sentCoupons, r.s("send_id")).deepCopy();
            c.addProperty("receive_status", marked(c, "receivers", db.me) ? 1 : 0); c.addProperty("use_status", 0); c.addProperty("fstatus", str(db.userCard(str(c, "owner")), "fstatus")); c.remove("receivers"); return c; });
        s.on("POST", L + "coupon/{send_id}/cancel_send", r -> { JsonObject c = get(db.sentCoupons, r.s("send_id")); host(db, str(c, "room_id")); c.addProperty("status", 3); ImRoutes.announceCoupon(db, c, 76); return ok(null); });
        s.on("GET", L + "{room_id}/new_user_coupon", r -> { String host = str(room(db, r.s("room_id")), "host_id");
            return o("top_desc", "For new fans", "coupons", db.coupons.values().stream().filter(c -> str(c, "owner").equals(host)).collect(Collectors.toList())); });

        // ---- gifts, red packets, wallet ----
        // The store's gifts to buy; the fans club's gifts (those with a fans_level) when the host has a club; the signed-in user's bag.
        s.on("GET", L + "gift_panel", r -> o("gifts", db.gifts.values().stream().filter(g -> num(g, "fans_level") == 0 && num(g, "source_type") == 1).collect(Collectors.toList()),
                "fans_gifts", db.fansGroups.containsKey(r.s("host_id")) ? db.gifts.values().stream().filter(g -> num(g, "fans_level") > 0).collect(Collectors.toList()) : List.of(),
                "bag", bag(db, db.me), "coins", db.me().get("coins"), "host_id", r.s("host_id"),
                "red_packets", new ArrayList<>(db.redPacketChoices.values()), "red_packet_info", "Viewers of the room grab the coins"));
        s.on("GET", "sns/v1/live/{source_id}/info", r -> get(db.gifts, r.s("source_id")));
        s.on("GET", L + "{source_id}/resource_by_id", r -> { JsonObject g = get(db.gifts, r.s("source_id")); return o("source_id", g.get("source_id"), "source_type", g.get("source_type"), "resource", g.get("resource")); });
        s.on("GET", L + "resources", r -> db.gifts.values().stream().map(g -> o("source_id", g.get("source_id"), "source_type", g.get("source_type"), "resource", g.get("resource"))).collect(Collectors.toList()));
        s.on("GET", L + "{room_id}/received_gifts", r -> { List<JsonObject> log = new ArrayList<>(); int total = 0;
            for (JsonElement e : room(db, r.s("room_id")).getAsJsonArray("gift_log")) { JsonObject x = e.getAsJsonObject(); total += (int) num(x, "coins") * (int) num(x, "count");
                log.add(o("count", x.get("count"), "user", db.userCard(str(x, "user")), "gift_info", db.gifts.get(str(x, "source_id")))); }
            return o("total_diamonds", total, "items", page(log, r)); });
        s.on("POST", L + "{room_id}/use_exposure_card", r -> { JsonObject room = room(db, r.s("room_id")); takeFromBag(db, r.s("source_id"), 1); room.addProperty("exposure", num(room, "exposure") + 1);
            room.getAsJsonArray("gift_log").add(o("user", db.me, "source_id", r.s("source_id"), "count", 1, "coins", num(get(db.gifts, r.s("source_id")), "coins"), "time", System.currentTimeMillis())); return ok(null); });
        s.on("POST", L + "{room_id}/red_packet/send", r -> { room(db, r.s("room_id")); int coins = r.i("coins", 0), count = r.i("count", 1);
            if (coins <= 0 || count <= 0 || count > coins) throw new ApiServer.ApiError(400, "bad red packet");
            spend(db, coins); String id = db.nextId();
            db.redPackets.put(id, o("id", Long.parseLong(id), "room_id", r.l("room_id"), "sender", db.userCard(db.me), "count", count, "current", count,
                    "total_coins", coins, "remaining", coins, "type", r.i("type", 0), "style", 0, "status", 1, "start_time", System.currentTimeMillis(), "waiting_seconds", 0, "receivers", new JsonArray()));
            ImRoutes.announceRedPacket(db, r.s("room_id"), Long.parseLong(id)); return ok(o("id", Long.parseLong(id))); });
        s.on("GET", L + "{room_id}/red_packets", r -> db.redPackets.values().stream().filter(p -> str(p, "room_id").equals(r.s("room_id")) && num(p, "status") == 1).map(LiveRoutes::packetDesc).collect(Collectors.toList()));
        s.on("GET", L + "red_packet/{red_packet_id}", r -> packetResult(db, get(db.redPackets, r.s("red_packet_id"))));
        s.on("POST", L + "red_packet/{red_packet_id}/receive", r -> { JsonObject p = get(db.redPackets, r.s("red_packet_id"));
            for (JsonElement e : p.getAsJsonArray("receivers")) if (str(e.getAsJsonObject(), "user_id").equals(db.me)) return packetResult(db, p);
            if (num(p, "current") <= 0) return packetResult(db, p);
            int left = (int) num(p, "remaining"), n = (int) num(p, "current"), got = n == 1 ? left : Math.max(1, left / n);
            p.addProperty("remaining", left - got); p.addProperty("current", n - 1); if (n == 1) { p.addProperty("status", 2); ImRoutes.announceRedPacketDone(db, p); }
            db.me().addProperty("coins", num(db.me(), "coins") + got);
            JsonObject rec = db.userCard(db.me); rec.addProperty("coins", got); p.getAsJsonArray("receivers").add(rec);
            return packetResult(db, p); });
        s.on("GET", "api/sns/v1/wallet/my_coins", r -> o("balance", db.me().get("coins")));
        s.on("GET", "api/sns/v2/wallet/coin/items", r -> new ArrayList<>(db.coinItems.values()));
        s.on("GET", "api/sns/v1/wallet/top_up/transaction", r -> { JsonObject item = get(db.coinItems, r.s("item_id")); String id = db.nextId();
            db.transactions.put(id, o("transaction_id", Long.parseLong(id), "item_id", item.get("item_id"), "coins", item.get("red_coin"), "cash", item.get("price"),
                    "status", 0, "desc", item.get("red_coin").getAsInt() + " coins", "sub_desc", "top up", "transaction_type", 1, "create_time", String.valueOf(System.currentTimeMillis()), "succeed_time", ""));
            return o("transaction_id", Long.parseLong(id), "product_id", "coin-" + r.s("item_id")); });
        s.on("GET", "api/sns/v1/wallet/top_up/transaction/{transaction_id}", r -> get(db.transactions, r.s("transaction_id")));
        // wish gifts
        s.on("POST", L + "gift/wishgift/select", r -> { JsonObject room = host(db, r.s("room_id")); get(db.gifts, r.s("gift_id"));
            room.add("wish", o("gift_id", r.l("gift_id"), "wish_count", r.i("wish_count", 1), "host_id", r.s("host_id"))); return ok(null); });
        s.on("GET", L + "gift/wishgift/{room_id}/selected/info", r -> wish(db, r.s("room_id")));
        s.on("GET", L + "gift/wishgift/{room_id}/current/base/wish/info", r -> wish(db, r.s("room_id")));
        s.on("GET", L + "gift/wishgift/{room_id}/current/wish/info", r -> { JsonObject w = wish(db, r.s("room_id"));
            List<JsonObject> givers = new ArrayList<>(); for (JsonElement e : room(db, r.s("room_id")).getAsJsonArray("gift_log"))
                if (w.has("gift_id") && str(e.getAsJsonObject(), "source_id").equals(str(w, "gift_id"))) givers.add(db.userCard(str(e.getAsJsonObject(), "user")));
            int off = r.i("offset", 0), lim = r.i("limit", 20); w.add("users", arr(givers.subList(Math.min(off, givers.size()), Math.min(givers.size(), off + lim)))); return w; });
        s.on("DELETE", L + "gift/wishgift/{room_id}/delete", r -> { host(db, r.s("room_id")).remove("wish"); return ok(null); });

        // ---- draws ----
        s.on("GET", L + "draw/{room_id}/draw_conditions", r -> o("goods", goodsOf(db, str(room(db, r.s("room_id")), "host_id")), "conditions", arr(List.of(o("type", 0, "desc", "comment"), o("type", 1, "desc", "fans only")))));
        s.on("POST", L + "draw/create", r -> { JsonObject d = JsonParser.parseString(r.s("lucky_draw")).getAsJsonObject(); String roomId = str(d, "room_id");
            host(db, roomId); String id = db.nextId(); d.addProperty("lucky_draw_id", Long.parseLong(id)); d.addProperty("status", 1); d.add("participants", new JsonArray());
            if (!d.has("winner_count")) d.addProperty("winner_count", 1);
            if (!d.has("start_time")) d.addProperty("start_time", System.currentTimeMillis() + 1000L * (long) num(d, "wait_time")); db.draws.put(id, d); return o("lucky_draw_id", Long.parseLong(id)); });
        s.on("GET", L + "{room_id}/lucky_draws", r -> db.draws.values().stream().filter(d -> str(d, "room_id").equals(r.s("room_id"))).map(d -> drawView(db, d)).collect(Collectors.toList()));
        s.on("GET", L + "draw/info/{lucky_draw_id}", r -> drawView(db, get(db.draws, r.s("lucky_draw_id"))));
        s.on("POST", L + "draw/{lucky_draw_id}", r -> { JsonObject d = get(db.draws, r.s("lucky_draw_id"));
            if (num(d, "status") != 1) throw new ApiServer.ApiError(409, "the draw is over");
            if (num(d, "conditions") == 1 && !marked(db.fansGroups.getOrDefault(str(room(db, str(d, "room_id")), "host_id"), new JsonObject()), "members", db.me)) throw new ApiServer.ApiError(403, "fans only");
            return ok(o("joined", mark(d, "participants", db.me, true))); });
        s.on("GET", L + "draw/{lucky_draw_id}/lucky_boys", r -> { JsonObject d = get(db.draws, r.s("lucky_draw_id"));
            if (num(d, "status") == 1) { List<String> p = list(d, "participants"); p.sort(Comparator.comparingInt(u -> (u + str(d, "lucky_draw_id")).hashCode()));
                d.add("winners", arr(p.subList(0, Math.min(p.size(), (int) num(d, "winner_count"))))); d.addProperty("status", 2); }
            return o("lucky_draw_id", d.get("lucky_draw_id"), "users", list(d, "winners").stream().map(db::userCard).collect(Collectors.toList()), "is_winner", marked(d, "winners", db.me)); });

        // ---- link-mic ----
        s.on("POST", L + "{room_id}/linkmic/apply", r -> { JsonObject room = room(db, r.s("room_id"));
            if (num(room, "viewer_linkmic_switch") == 0) throw new ApiServer.ApiError(403, "link-mic is off");
            return link(db, r.s("room_id"), db.me, "viewer", r.i("media_type", 0)); });
        s.on("POST", L + "{room_id}/linkmic/invite", r -> { JsonObject other = room(db, r.s("receive_room_id")); host(db, r.s("room_id"));
            if (num(other, "host_linkmic_switch") == 0) throw new ApiServer.ApiError(403, "the other host takes no link-mic");
            JsonObject l = link(db, r.s("room_id"), str(other, "host_id"), "host", 0); l.addProperty("receive_room_id", r.s("receive_room_id")); return l; });
        s.on("GET", L + "{room_id}/linkmic/apply_list", r -> o("list", db.links.values().stream().filter(l -> str(l, "room_id").equals(r.s("room_id")) && num(l, "status") == 0
                && (r.i("need_viewer", 1) == 1 && str(l, "kind").equals("viewer") || r.i("need_host", 1) == 1 && str(l, "kind").equals("host"))).collect(Collectors.toList())));
        s.on("GET", L + "{room_id}/linkmic/linkmic_list_for_viewer", r -> o("list", db.links.values().stream().filter(l -> str(l, "room_id").equals(r.s("room_id")) && num(l, "status") == 1).collect(Collectors.toList())));
        s.on("POST", L + "linkmic/{link_id}/host_operate_linkmic", r -> linkStatus(db, r, r.i("operate_type", 1) == 1 ? 1 : 3));
        s.on("POST", L + "linkmic/{link_id}/viewer_operate_linkmic", r -> linkStatus(db, r, r.i("operate_type", 1) == 1 ? 1 : 3));
        s.on("POST", L + "linkmic/{link_id}/cancel", r -> linkStatus(db, r, 4));
        s.on("POST", L + "linkmic/{link_id}/stop", r -> linkStatus(db, r, 2));
        s.on("POST", L + "linkmic/{link_id}/merge_stream", r -> { JsonObject l = get(db.links, r.s("link_id"));
            l.add("merge", o("image_width", r.s("image_width"), "image_height", r.s("image_height"), "location_x", r.s("location_x"), "location_y", r.s("location_y"))); return ok(null); });
        s.on("POST", L + "linkmic/{link_id}/send_merge_stream_result", r -> { get(db.links, r.s("link_id")).addProperty("merge_result", r.i("result", 0)); return ok(null); });
        s.on("POST", L + "{room_id}/linkmic/switch", r -> { JsonObject room = host(db, r.s("room_id"));
            room.addProperty("viewer_linkmic_switch", r.i("viewer_linkmic_switch", 1)); room.addProperty("host_linkmic_switch", r.i("host_linkmic_switch", 1)); return ok(null); });
        s.on("GET", L + "{room_id}/linkmic_info", r -> { JsonObject on = db.links.values().stream().filter(l -> num(l, "status") == 1 && (str(l, "room_id").equals(r.s("room_id")) || str(l, "receive_room_id").equals(r.s("room_id")))).findFirst().orElse(null);
            JsonObject pk = db.pks.values().stream().filter(p -> num(p, "status") == 1 && (str(p, "room_id").equals(r.s("room_id")) || str(p, "other_room_id").equals(r.s("room_id")))).findFirst().orElse(null);
            return o("link_mic_status", on == null ? 0 : 1, "link_id", on == null ? "" : str(on, "link_id"), "link", on, "pk_status", pk == null ? 0 : 1, "pk_id", pk == null ? 0 : pk.get("pk_id")); });

        // ---- PK ----
        s.on("GET", L + "pk/inviters", r -> living(db).stream().filter(x -> !str(x, "host_id").equals(db.me) && num(x, "pk_gift_switch") + num(x, "pk_popularity_switch") > 0)
                .map(x -> o("room_id", x.get("room_id"), "user", db.userCard(str(x, "host_id")), "type", r.i("type", 0))).collect(Collectors.toList()));
        s.on("POST", L + "pk/{room_id}/invite", r -> { host(db, r.s("room_id")); JsonObject other = living(db).stream().filter(x -> str(x, "host_id").equals(r.s("receiver_user_id"))).findFirst()
                .orElseThrow(() -> new ApiServer.ApiError(404, "that host is not live"));
            return o("pk_id", pk(db, r.s("room_id"), str(other, "room_id"), r.i("type", 0), 0).get("pk_id")); });
        s.on("POST", L + "pk/{pk_id}/host_operate_pk", r -> pkStatus(db, r.s("pk_id"), r.i("operate_type", 1) == 1 ? 1 : 3));
        s.on("POST", L + "pk/{pk_id}/cancel", r -> pkStatus(db, r.s("pk_id"), 4));
        s.on("POST", L + "pk/{pk_id}/stop", r -> pkStatus(db, r.s("pk_id"), 2));
        s.on("GET", L + "pk/{pk_id}/pk_info", r -> pkView(db, get(db.pks, r.s("pk_id"))));
        s.on("POST", L + "pk/{pk_id}/settle", r -> { JsonObject p = get(db.pks, r.s("pk_id")); p.addProperty("status", 2); return pkView(db, p); });
        s.on("POST", L + "pk/{pk_id}/send_merge_stream_result", r -> { get(db.pks, r.s("pk_id")).addProperty("merge_result", r.i("result", 0)); return ok(null); });
        s.on("POST", L + "pk/{room_id}/random_pk", r -> { JsonObject room = host(db, r.s("room_id"));
            JsonObject waiting = living(db).stream().filter(x -> num(x, "random_pk") == 1 && !str(x, "room_id").equals(r.s("room_id"))).findFirst().orElse(null);
            if (waiting == null) { room.addProperty("random_pk", 1); return ok(o("matched", false)); }
            waiting.addProperty("random_pk", 0); return ok(o("matched", true, "pk_id", pk(db, str(waiting, "room_id"), r.s("room_id"), r.i("type", 0), 1).get("pk_id"))); });
        s.on("POST", L + "pk/{room_id}/cancel_random_pk", r -> { host(db, r.s("room_id")).addProperty("random_pk", 0); return ok(null); });
        s.on("POST", L + "pk/{room_id}/switch", r -> { JsonObject room = host(db, r.s("room_id"));
            room.addProperty("pk_gift_switch", r.i("allow_gift_pk", 1)); room.addProperty("pk_popularity_switch", r.i("allow_popularity_pk", 1)); return ok(null); });

        // ---- fans groups ----
        s.on("GET", L + "fans_group/info", r -> { String host = r.i("is_host", 0) == 1 ? db.me : r.s("host_user_id"); JsonObject g = get(db.fansGroups, host);
            JsonObject card = db.userCard(host); boolean member = marked(g, "members", db.me); List<JsonObject> privileges = fansPrivileges();
            return o("info", o("avatar", str(card, "avatar"), "nickname", str(card, "nickname"), "club_name", str(g, "name"), "fans_count", list(g, "members").size(),
                            "role", host.equals(db.me) ? 0 : member ? 2 : 1, "fans_club", o("stream_id", host), "user", card),
                    "host", o("privileges", privileges),
                    "viewer", o("gift", o("id", 4, "coins", 10), "join_privileges", privileges, "up_level_privileges", privileges,
                            "my_level", o("level", fansLevel(db, host, db.me), "current_intimate", 0, "current_level_min_intimate", 0, "next_level_min_intimate", 100, "last_level", false, "next_level_has_privileges", true, "tasks", arr(List.of(o("title", "Watch 10 minutes", "desc", "once a day", "add_intimate", 5)))))); });
        s.on("GET", L + "fans_group/{room_id}/list", r -> { JsonObject g = get(db.fansGroups, r.s("host_user_id")); List<String> m = list(g, "members");
            return o("fans_list", page(m, r).stream().map(db::userCard).collect(Collectors.toList())); });
        s.on("POST", L + "fans_group/{room_id}/join", r -> { JsonObject g = get(db.fansGroups, r.s("host_user_id"));
            if (r.s("host_user_id").equals(db.me)) throw new ApiServer.ApiError(400, "a host can't join their own group");
            mark(g, "members", db.me, true); return ok(o("coupon", new JsonArray())); });
        s.on("GET", L + "fans_group/my_privileges", r -> { boolean member = marked(get(db.fansGroups, r.s("host_user_id")), "members", db.me);
            List<JsonObject> p = List.of(o("name", "Fans badge", "desc", "a badge beside your name", "owned", member), o("name", "Fans coupons", "desc", "coupons for fans only", "owned", member));
            return o("privileges", p, "list", p); });
        s.on("POST", L + "fans_group/update_name", r -> { if (r.s("new_name").isBlank()) throw new ApiServer.ApiError(400, "empty name");
            get(db.fansGroups, db.me).addProperty("name", r.s("new_name"));
            // The name passed (message 81, status 2) in the host's live room, which shows it.
            living(db).stream().filter(x -> str(x, "host_id").equals(db.me)).forEach(x -> ImRoutes.post(db, str(x, "room_id"), o("msg_type", 81, "desc", "", "group_name", o("name", r.s("new_name"), "status", 2))));
            return ok(null); });

        // ---- rankings ----
        s.on("GET", L + "{room_id}/top_host_week", r -> o("top_list", hostRanking(db), "subtract_weeks", r.s("subtract_weeks")));
        s.on("GET", L + "{room_id}/top_host_hour", r -> o("top_list", hostRanking(db)));
        for (String span : new String[] {"day", "week", "total"})
            s.on("GET", L + "{room_id}/goods_top_" + span, r -> o("tabs", List.of("day", "week", "total"), "goods", goodsOf(db, str(room(db, r.s("room_id")), "host_id")).stream()
                    .sorted(Comparator.comparingDouble(g -> -num(g, "sold"))).collect(Collectors.toList())));
    }

    // ---- helpers ----
    static JsonObject room(ApiStore db, String id) { return get(db.rooms, id); }

    /** The privileges a fans club grants, as the club's info lists them. */
    static List<JsonObject> fansPrivileges() {
        return List.of(o("icon", "https://img.invalid/fans/badge.png", "name", "Fans badge"), o("icon", "https://img.invalid/fans/coupon.png", "name", "Fans coupons"));
    }

    /** The room, when the signed-in user hosts it. */
    static JsonObject host(ApiStore db, String id) {
        JsonObject room = room(db, id);
        if (!str(room, "host_id").equals(db.me) && !marked(room, "admins", db.me)) throw new ApiServer.ApiError(403, "not the host");
        return room;
    }

    static JsonObject myRoom(ApiStore db) { return db.rooms.values().stream().filter(x -> str(x, "host_id").equals(db.me) && num(x, "status") < 2).findFirst().orElse(null); }

    static List<JsonObject> living(ApiStore db) { return db.rooms.values().stream().filter(x -> num(x, "status") == 1).collect(Collectors.toList()); }

    static List<JsonObject> cards(ApiStore db) {
        return living(db).stream().map(x -> o("id", str(x, "room_id"), "cover", str(x, "cover"), "title", str(x, "title"), "user", db.userCard(str(x, "host_id")),
                "watching_num", list(x, "viewers").size(), "link", "lanbevio://live/" + str(x, "room_id"), "hit_type", 0)).collect(Collectors.toList());
    }

    static JsonObject telrorio(ApiStore db, String user) { JsonObject c = db.userCard(user); return o("user_id", user, "avatar", c.get("avatar"), "fstatus", c.get("fstatus"), "nickname", c.get("nickname"), "nick_name", c.get("nickname")); }

    static JsonObject recommend(ApiStore db, String except, int count) {
        return o("has_recommend", living(db).stream().anyMatch(x -> !str(x, "room_id").equals(except)), "rooms", living(db).stream().filter(x -> !str(x, "room_id").equals(except)).limit(count).map(x -> o("room_id", x.get("room_id"), "title", x.get("title"), "room_title", x.get("title"), "room_cover", x.get("cover"), "host", telrorio(db, str(x, "host_id")),
                "cover", x.get("cover"), "user_info", telrorio(db, str(x, "host_id")))).collect(Collectors.toList()));
    }

    static Object join(ApiStore db, JsonObject room, String source) {
        if (num(room, "status") != 1) throw new ApiServer.ApiError(409, "the room is not live");
        if (marked(room, "kicked", db.me)) throw new ApiServer.ApiError(403, "kicked out of this room");
        boolean joined = mark(room, "viewers", db.me, true);
        ImRoutes.announceJoin(db, str(room, "room_id"), source);
        if (joined) refreshRoom(db, room);
        JsonObject answer = room.deepCopy(); answer.addProperty("member_count", list(room, "viewers").size());
        answer.addProperty("has_goods", !list(room, "selected").isEmpty());
        return o("room", answer, "role", str(room, "host_id").equals(db.me) ? 1 : marked(room, "admins", db.me) ? 2 : 0);
    }

    /** The room's data after its viewers changed (message 39, into its group): the member count, the newest three viewers, whether viewers may shop, the goods being explained. */
    static void refreshRoom(ApiStore db, JsonObject room) {
        List<String> viewers = list(room, "viewers"); String explaining = str(room, "explaining");
        ImRoutes.post(db, str(room, "room_id"), o("msg_type", 39, "desc", "", "room_data", o("member_count", viewers.size(),
                "viewers", viewers.subList(Math.max(0, viewers.size() - 3), viewers.size()).stream().map(db::userCard).collect(Collectors.toList()),
                "viewer_shopping_switch", list(room, "selected").isEmpty() ? 0 : 1, "explain_goods", explaining.isEmpty() ? null : o("type", 1, "item_info", List.of(db.goods.get(explaining))))));
    }

    /** A follow (or unfollow) of a host while the host is live counts for (or against) that live's new followers; a follow is told in its chat (message 27, the follower's line). */
    static void newFollower(ApiStore db, String host, boolean follows) { living(db).stream().filter(x -> str(x, "host_id").equals(host)).forEach(x -> { mark(x, "new_followers", db.me, follows);
        if (follows) ImRoutes.post(db, str(x, "room_id"), o("msg_type", 27, "desc", "", "sender_profile", db.userCard(db.me))); }); }

    /** The diamonds a room's host got: the coins of every gift sent in the room. */
    static int diamonds(JsonObject room) {
        int coins = 0; for (JsonElement g : room.getAsJsonArray("gift_log")) coins += (int) (num(g.getAsJsonObject(), "coins") * num(g.getAsJsonObject(), "count"));
        return coins;
    }

    static JsonObject roomUser(ApiStore db, JsonObject room, String user) {
        JsonObject c = db.userCard(user);
        c.addProperty("role", str(room, "host_id").equals(user) ? 1 : marked(room, "admins", user) ? 2 : 0);
        c.addProperty("is_block_send", marked(room, "blocked", user));
        c.addProperty("is_fans", marked(db.fansGroups.getOrDefault(str(room, "host_id"), new JsonObject()), "members", user)); c.addProperty("fans_level", fansLevel(db, str(room, "host_id"), user));
        JsonObject u = db.users.get(user); c.addProperty("fans", (int) num(u, "fans")); c.addProperty("follows", list(u, "follows").size()); c.addProperty("desc", str(u, "desc"));
        return c;
    }

    static Object setMark(ApiStore db, ApiServer.Req r, String field, boolean add) {
        JsonObject room = host(db, r.s("room_id")); get(db.users, r.s("target"));
        mark(room, field, r.s("target"), add);
        return ok(null);
    }

    static Object set(ApiStore db, ApiServer.Req r, String field, Object value) { host(db, r.s("room_id")).add(field, ApiServer.GSON.toJsonTree(value)); return ok(null); }

    static List<JsonObject> goodsOf(ApiStore db, String owner) { return db.goods.values().stream().filter(g -> str(g, "owner").equals(owner)).collect(Collectors.toList()); }

    /** The room's goods, each saying whether it is the one being explained. */
    static List<JsonObject> selected(ApiStore db, JsonObject room) {
        return list(room, "selected").stream().map(id -> { JsonObject g = db.goods.get(id).deepCopy(); g.addProperty("is_explaining", id.equals(str(room, "explaining"))); return g; }).collect(Collectors.toList());
    }

    static List<JsonObject> sent(ApiStore db, String roomId) {
        return db.sentCoupons.values().stream().filter(c -> str(c, "room_id").equals(roomId) && num(c, "status") == 1).collect(Collectors.toList());
    }

    /** A user's level in a host's fans club: 1 for a member, 0 otherwise. */
    static int fansLevel(ApiStore db, String host, String user) { return marked(db.fansGroups.getOrDefault(host, new JsonObject()), "members", user) ? 1 : 0; }

    /** A user's bag as the gift panel shows it: each gift of the store with its own_count and expire_time (the seconds left). */
    static JsonObject bag(ApiStore db, String user) {
        JsonObject bag = db.bags.getOrDefault(user, o("items", new JsonArray())); List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : bag.getAsJsonArray("items")) { JsonObject it = e.getAsJsonObject(), g = get(db.gifts, str(it, "source_id")).deepCopy();
            g.add("own_count", it.get("own_count")); g.addProperty("expire_time", Math.max(0, ((long) num(it, "expire_at") - System.currentTimeMillis()) / 1000)); items.add(g); }
        return o("items", items, "bag_update_time", (long) num(bag, "bag_update_time"));
    }

    /** Takes count of a gift from the signed-in user's bag (the gift leaves it at 0), or refuses when the bag holds fewer. */
    static void takeFromBag(ApiStore db, String giftId, int count) {
        JsonArray items = db.bags.getOrDefault(db.me, o("items", new JsonArray())).getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) { JsonObject it = items.get(i).getAsJsonObject();
            if (str(it, "source_id").equals(giftId) && num(it, "own_count") >= count) { it.addProperty("own_count", (int) num(it, "own_count") - count); if (num(it, "own_count") == 0) items.remove(i); return; } }
        throw new ApiServer.ApiError(409, "not in the bag");
    }

    static void spend(ApiStore db, int coins) {
        if (num(db.me(), "coins") < coins) throw new ApiServer.ApiError(402, "not enough coins");
        db.me().addProperty("coins", num(db.me(), "coins") - coins);
    }

    static JsonObject packetDesc(JsonObject p) { JsonObject d = p.deepCopy(); d.remove("receivers"); d.remove("remaining"); d.addProperty("current", System.currentTimeMillis()); return d; }

    /** A packet as the viewer sees it; status in the red packet dialog's terms: 2 grabbed (coins: what this viewer got), 3 still open to grab, 1 empty. */
    static JsonObject packetResult(ApiStore db, JsonObject p) {
        JsonObject mine = null;
        for (JsonElement e : p.getAsJsonArray("receivers")) if (str(e.getAsJsonObject(), "user_id").equals(db.me)) mine = e.getAsJsonObject();
        int status = mine != null ? 2 : num(p, "current") > 0 && num(p, "status") == 1 ? 3 : 1;
        JsonObject desc = packetDesc(p); desc.add("sender", db.userCard(str(p.getAsJsonObject("sender"), "user_id"))); // the sender as this viewer sees them (fstatus)
        return o("coins", mine == null ? 0 : (int) num(mine, "coins"), "status", status, "remaining", p.get("remaining"), "red_packet", desc, "receivers", p.get("receivers"));
    }

    static JsonObject wish(ApiStore db, String roomId) {
        JsonObject room = room(db, roomId);
        if (!room.has("wish")) return o("selected", false);
        JsonObject w = room.getAsJsonObject("wish").deepCopy(); int got = 0;
        for (JsonElement e : room.getAsJsonArray("gift_log")) if (str(e.getAsJsonObject(), "source_id").equals(str(w, "gift_id"))) got += (int) num(e.getAsJsonObject(), "count");
        w.addProperty("selected", true); w.addProperty("current_count", got); w.add("gift", db.gifts.get(str(w, "gift_id")));
        return w;
    }

    static JsonObject drawView(ApiStore db, JsonObject d) {
        JsonObject v = d.deepCopy(); v.remove("participants");
        v.addProperty("participant_count", list(d, "participants").size()); v.addProperty("joined", marked(d, "participants", db.me)); v.addProperty("current", System.currentTimeMillis());
        return v;
    }

    static JsonObject link(ApiStore db, String roomId, String user, String kind, int media) {
        String id = db.nextId();
        JsonObject l = o("link_id", id, "room_id", roomId, "user", db.userCard(user), "user_id", user, "kind", kind, "media_type", media, "status", 0);
        db.links.put(id, l);
        return l;
    }

    static Object linkStatus(ApiStore db, ApiServer.Req r, int status) {
        JsonObject l = get(db.links, r.s("link_id"));
        if (num(l, "status") >= 2) throw new ApiServer.ApiError(409, "the link is over");
        l.addProperty("status", status);
        return ok(l);
    }

    static JsonObject pk(ApiStore db, String roomId, String otherRoomId, int type, int status) {
        String id = db.nextId();
        JsonObject p = o("pk_id", Long.parseLong(id), "room_id", roomId, "other_room_id", otherRoomId, "type", type, "status", status, "start_time", System.currentTimeMillis());
        db.pks.put(id, p);
        return p;
    }

    static Object pkStatus(ApiStore db, String id, int status) {
        JsonObject p = get(db.pks, id);
        if (num(p, "status") >= 2) throw new ApiServer.ApiError(409, "the PK is over");
        p.addProperty("status", status); p.addProperty("start_time", System.currentTimeMillis());
        return ok(pkView(db, p));
    }

    /** A PK with both sides' scores: the coins of gifts sent in each room since it started; the winner once it's over. */
    static JsonObject pkView(ApiStore db, JsonObject p) {
        JsonObject v = p.deepCopy();
        int[] score = new int[2]; String[] side = {str(p, "room_id"), str(p, "other_room_id")};
        for (int i = 0; i < 2; i++) for (JsonElement e : room(db, side[i]).getAsJsonArray("gift_log")) {
            JsonObject g = e.getAsJsonObject(); if (num(g, "time") >= num(p, "start_time") || !g.has("time")) score[i] += (int) (num(g, "coins") * num(g, "count")); }
        v.add("sides", arr(List.of(o("room_id", side[0], "score", score[0], "user", db.userCard(str(room(db, side[0]), "host_id"))),
                o("room_id", side[1], "score", score[1], "user", db.userCard(str(room(db, side[1]), "host_id"))))));
        if (num(p, "status") == 2) v.addProperty("winner_room_id", score[0] == score[1] ? "" : score[0] > score[1] ? side[0] : side[1]);
        return v;
    }

    static List<JsonObject> hostRanking(ApiStore db) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : db.rooms.entrySet()) {
            out.add(o("room_id", e.getKey(), "user", db.userCard(str(e.getValue(), "host_id")), "score", diamonds(e.getValue())));
        }
        out.sort(Comparator.comparingDouble(x -> -num(x, "score")));
        for (int i = 0; i < out.size(); i++) out.get(i).addProperty("rank", i + 1);
        return out;
    }
}
