/*
 * Registers the search, place, product page, skin, sign-in, account, flag and ad paths on the
 * given server, each handler answering from the in-memory store with Gson JSON built through
 * o(...). Search paths pass the store's notes, products, places or users through find with the
 * keyword, then the helpers below filter them by tag (tagsMatch), sort them, copy them and cut one
 * page. Writes such as follow, dislike, want, score, coupon claim and skin change go to db.me, the
 * user that the sign-in and register handlers switch to. Note searches also add to the per-word
 * counts in db.words, which trending, placeholder, suggestion and related-word answers are then
 * built from.
 */
package stubs.server;

import static stubs.server.ApiServer.find;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The search, page (SKU, place, skin), user, sign-in and system endpoints of the API server
 * replacement. Sign-in answers as a plain stand-in: any known user signs in. Ads are served from
 * the store: splash ads, ad resources and their files, landing pages, the debug preview; ad monitor
 * reports are kept there.
 */
final class PageRoutes {
    private static final String S = "api/sns/v1/search/", P = "api/store/ps/", PG = "api/sns/v1/page/";
    /** The note filters' video tag (its id, which the app's FilterTag.isVideoTag knows): notes of type video. */
    private static final String VIDEO_TAG = "\u89c6\u9891\u7b14\u8bb0";

    static void register(ApiServer s, ApiStore db) {
        // ---- notes and users ----
        s.on("GET", "api/sns/v10/search/notes", r -> { List<JsonObject> hits = notes(db, r.s("keyword"), r.s("filters"), r.s("sort"));
            count(db, r.s("keyword"));
            return o("items", page(hits, r).stream().map(n -> noteOrAd(db, n)).collect(Collectors.toList()),
                    "total_count", String.valueOf(hits.size()), "search_id", r.has("search_id") ? r.s("search_id") : db.nextId(), "word_request_id", r.s("word_request_id")); });
        // The filter bar's groups: the notes' tags (each with the other tags of its notes as its sub-tag words), and the
        // hidden note type group (video, photo) that the bar's video/photo buttons and sorts rest on.
        s.on("GET", "api/sns/v2/search/filter", r -> { List<JsonObject> hits = notes(db, r.s("keyword"), "", "");
            List<JsonObject> tags = tagsOf(hits);
            for (JsonObject t : tags) { List<String> words = tagsOf(filterNotes(hits, str(t, "id"), "")).stream().map(w -> str(w, "id")).filter(w -> !w.equals(str(t, "id"))).collect(Collectors.toList());
                if (!words.isEmpty()) t.add("word_list", ApiServer.arr(words)); }
            return List.of(o("id", "tags", "title", "Tags", "filter_tags", tags), o("id", "filter_note_type", "title", "Note type", "invisible", true, "filter_tags", List.of(
                    o("id", VIDEO_TAG, "title", "video", "count", hits.stream().filter(n -> str(n, "type").equals("video")).count()),
                    o("id", "\u666e\u901a\u7b14\u8bb0", "title", "normal", "count", hits.stream().filter(n -> str(n, "type").equals("normal")).count())))); });
        s.on("GET", "api/sns/v4/search/recommend", r -> o("search_cpl_id", db.nextId(), "word_request_id", r.s("word_request_id"),
                "items", suggest(db, r.s("keyword")).stream().map(w -> o("text", w, "title", w, "type", "query")).collect(Collectors.toList())));
        // The onebox cards over the note results: the users and places whose name holds the query.
        s.on("GET", "api/sns/v4/search/notes/recommend_info", r -> { String k = r.s("keyword").toLowerCase(); List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : db.users.values()) if (!k.isEmpty() && str(u, "nickname").toLowerCase().contains(k)) out.add(o("model_type", "onebox", "onebox", o("id", str(u, "userid"),
                    "type", "user", "title", str(u, "nickname"), "desc", str(u, "desc"), "image", str(u, "images"), "link", "lanbevio://user/" + str(u, "userid"),
                    "followed", marked(db.me(), "follows", str(u, "userid")))));
            for (JsonObject p : db.pois.values()) if (!k.isEmpty() && str(p, "name").toLowerCase().contains(k)) out.add(o("model_type", "onebox", "onebox", o("id", str(p, "id"),
                    "type", "poi", "title", str(p, "name"), "desc", str(p, "address"), "tag", str(p, "category"), "image", str(p, "banner"), "link", poiLink(p, ""))));
            // The brand zone booked for the keyword (ApiStore.brandZones) comes first.
            if (db.brandZones.containsKey(k)) out.add(0, o("model_type", "ads", "ads", db.brandZones.get(k)));
            return out; });
        s.on("POST", S + "notes/recommend_info/feedback", r -> { JsonObject egg = r.body.has("onebox") && r.body.getAsJsonObject("onebox").has("easter_egg")
                ? r.body.getAsJsonObject("onebox").getAsJsonObject("easter_egg") : null;
            if (egg != null) db.oneboxFeedback.put(str(egg, "id"), egg);
            return ok(null); });
        s.on("GET", "api/sns/v4/search/trending", r -> o("title", "Trending", "type", "trending", "word_request_id", db.nextId(), "queries", trending(db)));
        s.on("GET", S + "board_list", r -> o("boards", db.boards.values().stream().map(b -> o("id", b.get("id"), "title", b.get("title"), "type", b.get("type"))).collect(Collectors.toList()), "word_request_id", db.nextId()));
        s.on("GET", S + "board_info", r -> o("word_request_id", db.nextId(), "items", list(get(db.boards, r.s("board_id")), "queries").stream()
                .map(q -> o("display_title", q, "query", q, "icon", "", "link", "appdiscover://search/result?keyword=" + q.replace(" ", "%20"))).collect(Collectors.toList())));
        // The trending page's billboard (a list of BillboardData): the first board as a banner, then every board as an entry.
        s.on("GET", S + "leaderboard_entrance", r -> { List<JsonObject> out = new ArrayList<>();
            db.boards.values().stream().findFirst().ifPresent(b -> out.add(o("type", "banner", "id", b.get("id"), "title", b.get("title"),
                    "link", "lanbevio://search/board?board_id=" + str(b, "id"), "image_info", o("url", "asset:///board/" + str(b, "id") + ".png"))));
            db.boards.values().forEach(b -> out.add(o("type", "board", "id", b.get("id"), "title", b.get("title"), "leaderboard_name", b.get("title"))));
            return out; });
        s.on("GET", "api/sns/v3/search/user", r -> o("users", page(users(db, r.s("keyword")), r)));
        s.on("GET", S + "user/suggest", r -> o("type_name", "Recommended users", "users", page(users(db, r.s("keyword")), r), "search_id", r.s("search_id")));
        s.on("POST", "api/sns/v1/user/follow", r -> { get(db.users, r.s("target_user_id")); mark(db.me(), "follows", r.s("target_user_id"), true); return ok(null); });
        s.on("POST", "api/sns/v1/user/unfollow", r -> { get(db.users, r.s("target_user_id")); mark(db.me(), "follows", r.s("target_user_id"), false); return ok(null); });
        s.on("GET", S + "placeholder", r -> o("placeholders", trending(db).stream().limit(3).collect(Collectors.toList()), "is_new_user", r.s("is_new_user")));
        s.on("DELETE", "api/sns/v1/recommend", r -> { mark(db.me(), "disliked", r.s("note_id").isEmpty() ? r.s("target_id") : r.s("note_id"), true); return ok(null); });
        s.on("GET", "api/sns/v1/localfeed/map/hot_poi", r -> db.pois.values().stream().sorted(Comparator.comparingInt(p -> -list(p, "notes").size())).map(PageRoutes::poiItem).collect(Collectors.toList()));
        s.on("GET", "api/sns/v1/localfeed/map/search_poi", r -> page(find(db.pois.values(), r.s("keyword"), p -> true), r).stream().map(PageRoutes::poiItem).collect(Collectors.toList()));
        s.on("GET", "api/sns/v2/note/get_note_by_image", r -> { JsonObject n = db.notes.get(r.s("note_id"));
            List<JsonObject> like = n == null ? new ArrayList<>(db.notes.values()) : db.notes.values().stream().filter(x -> x != n && shares(x, n)).collect(Collectors.toList());
            List<JsonObject> items = new ArrayList<>(); int at = r.i("cursor", 0);
            if (n != null && at == 0) for (JsonObject g : db.products.values()) if (shares(g, n)) items.add(o("type", "goods", "goods", imageGoods(g)));
            for (JsonObject x : page(like, r)) { JsonObject v = noteItem(db, x); v.addProperty("cursorScore", String.valueOf(++at)); items.add(o("type", "note", "note", v)); }
            return o("anchors", List.of(o("id", r.has("anchor_id") && !r.s("anchor_id").isEmpty() ? r.s("anchor_id") : "a0", "file_id", r.s("file_id"), "x", 0, "y", 0, "width", 1080, "height", 1440)), "items", items); });
        s.on("GET", "api/sns/v3/user/info", r -> userInfo(db, r.s("user_id")));
        s.on("GET", "api/sns/v3/note/user/{uid}", r -> { List<JsonObject> mine = db.notes.values().stream().filter(n -> str(n, "user").equals(r.s("uid"))).collect(Collectors.toList());
            return o("notes", page(mine, r).stream().map(n -> noteItem(db, n)).collect(Collectors.toList()), "total_notes_count", mine.size()); });

        // ---- goods search ----
        s.on("GET", P + "products/v3", r -> { List<JsonObject> hits = products(db, r.s("keyword"), r.s("filters"), r.s("sort"), r.s("store_id"));
            return o("items", page(hits, r).stream().map(PageRoutes::goodsCard).collect(Collectors.toList()), "total_count", String.valueOf(hits.size()), "search_id", r.has("search_id") ? r.s("search_id") : db.nextId(), "show_mode", 0,
                "show_newcomer_coupon", db.coupons.values().stream().anyMatch(c -> !marked(c, "claimed", db.me)),
                "recommend_query", r.i("page", 1) > 1 ? null : relatedWords(db, r.s("keyword"))); });
        s.on("GET", S + "entity_goods", r -> { List<JsonObject> hits = products(db, r.s("keyword"), r.s("filters"), r.s("sort"), "");
            return o("items", page(hits, r).stream().map(PageRoutes::skuCard).collect(Collectors.toList()), "total_count", hits.size(), "search_id", r.s("search_id")); });
        s.on("GET", S + "goods/filter", r -> List.of(o("id", "tags", "title", "Tags", "filter_tags", tagsOf(products(db, r.s("keyword"), "", "", "")))));
        s.on("GET", P + "filters/v2", r -> o("filter_groups", List.of(o("id", "tags", "title", "Tags", "filter_tags", tagsOf(products(db, r.s("keyword"), "", "", "")))),
                "count", products(db, r.s("keyword"), r.s("filters"), "", "").size()));
        // The stores selling the query's goods, as the goods tab's vendor row (one "vendors" block of store cards with their event banner).
        s.on("GET", P + "recommend_info/v2", r -> { List<JsonObject> hits = products(db, r.s("keyword"), "", "", "");
            List<JsonObject> stores = hits.stream().map(p -> str(p, "seller_id")).distinct().map(v -> o("id", v, "title", v, "desc", hits.stream().filter(p -> str(p, "seller_id").equals(v)).count() + " goods",
                    "icon", "https://img.invalid/s/" + v.hashCode() + ".png", "banner_url", "https://img.invalid/s/" + v.hashCode() + "-banner.png",
                    "link", "xhsdiscover://instore_search/result?store_id=" + v.replace(" ", "%20"))).collect(Collectors.toList());
            return stores.isEmpty() ? List.of() : List.of(o("model_type", "vendors", "vendors", stores)); });
        // The goods tab's coupon widget, in the fields the client reads; expired 0 marks one I have claimed, 1 one still to claim.
        s.on("GET", P + "coupon/widget/v2", r -> o("title", "Coupons", "track_id", db.nextId(), "coupons", db.coupons.values().stream().map(c -> o("id", str(c, "coupon_id"),
                "title", str(c, "name"), "face_value", (int) num(c, "amount"), "description", str(c, "desc"), "range", str(c, "type_desc"), "currency_unit", "¥",
                "expired", marked(c, "claimed", db.me) ? 0 : 1, "button_info", o("default_text", "Claim", "claimed_text", "Claimed"))).collect(Collectors.toList())));
        s.on("POST", P + "coupon/claim", r -> { List<String> got = new ArrayList<>();
            for (String id : r.s("coupon_id_list").split(",")) if (db.coupons.containsKey(id.trim()) && mark(db.coupons.get(id.trim()), "claimed", db.me, true)) got.add(id.trim());
            if (got.isEmpty()) throw new ApiServer.ApiError(409, "nothing left to claim");
            return o("coupon_id", String.join(",", got)); });
        s.on("GET", P + "tabdot/query", r -> o("show", !marked(db.me(), "dots", "goods_tab"), "keyword", r.s("keyword")));
        s.on("GET", P + "tabdot/cancel", r -> { mark(db.me(), "dots", "goods_tab", true); return ok(null); });
        s.on("GET", P + "filter/reddot/cancel", r -> { mark(db.me(), "dots", "goods_filter", true); return ok(null); });
        s.on("GET", P + "placeholder", r -> o("placeholders", db.products.values().stream().limit(2).map(p -> str(p, "title")).collect(Collectors.toList())));
        s.on("GET", P + "trending/v3", r -> o("trending", o("title", "Trending in the store", "queries", trending(db)), "category", o("title", "Categories", "items", tagsOf(new ArrayList<>(db.products.values()))), "word_request_id", db.nextId()));
        s.on("GET", P + "in_store_trending/v1", r -> o("type", "store", "title", r.s("store_id"), "queries", db.products.values().stream()
                .filter(p -> str(p, "seller_id").equals(r.s("store_id")) || r.s("store_id").isEmpty()).map(p -> o("title", str(p, "title"), "type", "query")).collect(Collectors.toList())));

        // ---- places ----
        s.on("GET", S + "poi_tab_filter", r -> poiTabFilter(pois(db, r), r));
        s.on("GET", S + "poi_tab_list", r -> { List<JsonObject> hits = pois(db, r);
            if ("distance".equals(r.s("sort_by")) && r.has("geo")) hits.sort(Comparator.comparingDouble(p -> distance(p, r.s("geo"))));
            if ("hot".equals(r.s("sort_by"))) hits.sort(Comparator.comparingInt(p -> -list(p, "notes").size()));
            List<JsonObject> pg = page(hits, r); int start = r.i("cursor", 0); List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < pg.size(); i++) rows.add(poiTabItem(pg.get(i), start + i + 1, r.s("geo")));
            return o("info_list", rows); });
        s.on("GET", PG + "basic_info", r -> { JsonObject p = get(db.pois, r.s("poi_id"));
            JsonObject detail = p.deepCopy(); detail.addProperty("category", placeCategory(str(p, "category")));
            JsonArray asked = new JsonArray(); for (JsonElement e : p.getAsJsonArray("questions")) asked.add(o("id", str(e.getAsJsonObject(), "id"),
                    "question_id", str(e.getAsJsonObject(), "question_id"), "question", str(e.getAsJsonObject(), "question_content")));
            Map<String, Long> around = db.pois.values().stream().filter(x -> x != p).collect(Collectors.groupingBy(x -> str(x, "category_id"), TreeMap::new, Collectors.counting()));
            List<JsonObject> aroundTags = around.entrySet().stream().map(e -> o("id", e.getKey(), "name", e.getKey(), "count", e.getValue(),
                    "link", poiLink(p, "/around") + "&category_id=" + e.getKey())).collect(Collectors.toList());
            return o("poi_detail", detail, "question_info", o("list", asked, "total", asked.size()), "site_around_tags", aroundTags,
                    "note_tags", tagsOf(notesOf(db, p)), "tag_level_info", o("status", marked(p, "wanted", db.me) ? "marked" : "todo"),
                    "tag_score_info", score(p, db.me), "share_info", o("title", str(p, "name"), "link", poiLink(p, ""))); });
        s.on("GET", PG + "banner_list", r -> { JsonObject p = findPage(db, r.s("page_id")); List<JsonObject> pics = notesOf(db, p).stream()
                .map(n -> o("url", str(n, "image"), "width", 1080, "height", 1440, "type", "image", "noteInfo", o("id", str(n, "id"), "title", str(n, "title")))).collect(Collectors.toList());
            return o("items", page(pics, r), "total_num", pics.size()); });
        s.on("GET", PG + "page_notes", r -> { List<JsonObject> n = notesOf(db, get(db.pois, r.s("poi_id"))).stream()
                .filter(x -> r.s("tag_id").isEmpty() || list(x, "tags").contains(r.s("tag_id"))).collect(Collectors.toList());
            return o("note_list", page(n, r).stream().map(x -> noteItem(db, x)).collect(Collectors.toList()), "total_count", n.size()); });
        s.on("GET", PG + "useful_comment/list", r -> { JsonArray q = get(db.pois, r.s("poi_id")).getAsJsonArray("questions"); List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : q) all.add(e.getAsJsonObject()); return o("contents", page(all, r), "total_count", all.size()); });
        s.on("GET", PG + "useful_comment/detail", r -> { for (JsonObject p : db.pois.values()) for (JsonElement e : p.getAsJsonArray("questions"))
                if (str(e.getAsJsonObject(), "id").equals(r.s("id"))) { JsonObject d = e.getAsJsonObject().deepCopy();
                    d.addProperty("questioner_name", str(get(db.users, str(d, "questioner_id")), "nickname")); d.addProperty("answerer_name", str(get(db.users, str(d, "answerer_id")), "nickname")); return d; }
            throw new ApiServer.ApiError(404, "no question " + r.s("id")); });
        s.on("GET", PG + "brand_user", r -> { JsonObject c = db.userCard(r.s("user_id")); return o("id", r.s("user_id"), "image", c.get("image"), "nickname", c.get("nickname"),
                "info", str(get(db.users, r.s("user_id")), "desc"), "desc", str(get(db.users, r.s("user_id")), "desc"), "fstatus", c.get("fstatus")); });
        s.on("GET", PG + "get_room_list", r -> { JsonObject p = get(db.pois, r.s("poi_id")); return o("rooms", p.get("rooms"), "link", poiLink(p, "/rooms")); });
        s.on("GET", PG + "get_child_poi", r -> { List<JsonObject> kids = db.pois.values().stream().filter(p -> str(p, "parent").equals(r.s("poi_id"))).map(p -> {
                JsonObject k = poiItem(p); k.addProperty("category", placeCategory(str(p, "category"))); k.addProperty("discuss_num", list(p, "notes").size()); if (r.has("geo")) k.addProperty("distance", distance(p, r.s("geo"))); return k; }).collect(Collectors.toList());
            // The child scene list counts its pages from 0.
            int size = r.i("page_size", 10), from = Math.min(kids.size(), r.i("page_index", 0) * size);
            return o("list", kids.subList(from, Math.min(kids.size(), from + size)), "total_hits", kids.size()); });
        s.on("GET", PG + "around_site/list", r -> { JsonObject at = get(db.pois, r.s("poi_id")); double max = r.has("distance") ? Double.parseDouble(r.s("distance")) : 1e9;
            String here = num(at, "latitude") + "," + num(at, "longitude");
            List<JsonObject> near = db.pois.values().stream().filter(p -> p != at && (r.s("category_id").isEmpty() || str(p, "category_id").equals(r.s("category_id"))) && distance(p, here) <= max)
                    .sorted(Comparator.comparingDouble(p -> distance(p, here))).map(p -> { JsonObject k = poiItem(p); k.addProperty("distance", Math.round(distance(p, here))); k.addProperty("link", poiLink(p, "")); return k; }).collect(Collectors.toList());
            return o("info_list", page(near, r), "count", near.size()); });
        s.on("GET", PG + "get_recommend_dish", r -> { List<JsonObject> d = new ArrayList<>(); for (JsonElement e : get(db.pois, r.s("poi_id")).getAsJsonArray("dishes")) {
                JsonObject x = e.getAsJsonObject().deepCopy(); x.addProperty("related_note", list(x, "notes").size()); x.remove("notes"); d.add(x); } return d; });
        s.on("GET", PG + "get_dish_related_note", r -> { for (JsonElement e : get(db.pois, r.s("poi_id")).getAsJsonArray("dishes"))
                if (str(e.getAsJsonObject(), "dish_id").equals(r.s("dish_id"))) return page(list(e.getAsJsonObject(), "notes"), r).stream().map(id -> noteItem(db, db.notes.get(id))).collect(Collectors.toList());
            throw new ApiServer.ApiError(404, "no dish " + r.s("dish_id")); });

        // ---- pages: scores, wants, SKUs ----
        s.on("POST", PG + "set_tag_score", r -> { int v = r.i("tag_score", -1); if (v < 0 || v > 5) throw new ApiServer.ApiError(400, "score is 0 to 5");
            JsonObject p = findPage(db, r.s("tag_id")); if (!p.has("scores")) p.add("scores", new JsonObject()); p.getAsJsonObject("scores").addProperty(db.me, v); return v; });
        s.on("POST", PG + "collect_tag", r -> { JsonObject p = findPage(db, r.s("tag_id")); boolean want = "marked".equals(r.s("status"));
            mark(p, "wanted", db.me, want); return o("status", want ? "marked" : "todo", "count", list(p, "wanted").size()); });
        s.on("GET", "api/sns/v2/page/goods/info", r -> { JsonObject k = get(db.skus, r.s("page_id")); JsonObject v = k.deepCopy(); v.remove("comments"); v.remove("wanted");
            v.add("score_info", score(k, db.me)); v.addProperty("want", marked(k, "wanted", db.me)); v.addProperty("want_count", list(k, "wanted").size());
            // The product page's names (SkuPageInfoV3): title, brand, the lowest vendor price as the base info's vendor row, the collect state.
            v.addProperty("title", str(k, "name")); v.add("brand", o("title", str(k, "brand_name"), "link", ""));
            v.add("base_info", o("vendor_info", o("title", "¥" + java.util.stream.StreamSupport.stream(k.getAsJsonArray("vendors").spliterator(), false).mapToInt(x -> Integer.parseInt(str(x.getAsJsonObject(), "price"))).min().orElse(0),
                    "sub_title", k.getAsJsonArray("vendors").size() + " vendors"), "variants", o("title", "Parameters", "sub_title", "Brand, category",
                    "more_info", o("title", "Parameters", "items", List.of(o("name", "Brand", "value", str(k, "brand_name")), o("name", "Category", "value", str(k, "category")))))));
            v.add("collect_info", o("status", marked(k, "wanted", db.me) ? "marked" : "todo", "count", list(k, "wanted").size())); return v; });
        s.on("GET", PG + "goods/{id}/items", r -> { JsonObject k = get(db.skus, r.s("id")); List<JsonObject> items = list(k, "goods").stream().map(db.goods::get).map(g -> { JsonObject x = g.deepCopy(); x.addProperty("desc", str(g, "name")); return x; }).collect(Collectors.toList());
            if ("price".equals(r.s("sort"))) items.sort(Comparator.comparingDouble(g -> num(g, "price")));
            return o("title", str(k, "name"), "count", String.valueOf(items.size()), "spu_name", str(k, "name"), "brand_name", str(k, "brand_name"),
                    "sort_info", List.of(o("id", "default", "title", "Default"), o("id", "price", "title", "Price")), "items", items); });
        s.on("GET", PG + "goods/{id}/notes", r -> { List<JsonObject> n = filterNotes(notesOf(db, get(db.skus, r.s("id"))), r.s("filters"), r.s("sort"));
            return o("total_count", String.valueOf(n.size()), "notes", page(n, r).stream().map(x -> noteItem(db, x)).collect(Collectors.toList())); });
        s.on("GET", PG + "goods/{id}/note_filter", r -> tagsOf(notesOf(db, get(db.skus, r.s("id")))));
        s.on("GET", PG + "goods/{id}/vendors", r -> get(db.skus, r.s("id")).get("vendors"));
        s.on("GET", PG + "goods/{id}/user_score", r -> { JsonObject k = get(db.skus, r.s("id")); JsonObject mine = null;
            for (JsonElement e : k.getAsJsonArray("comments")) if (str(e.getAsJsonObject().getAsJsonObject("user"), "id").equals(db.me)) mine = e.getAsJsonObject();
            JsonObject sc = k.getAsJsonObject("scores");
            return o("score", sc.has(db.me) ? sc.get(db.me).getAsFloat() : 0f, "content", mine == null ? "" : str(mine, "comment"), "create_date", mine == null ? 0 : mine.get("create_date")); });
        s.on("GET", PG + "goods/comment_filter", r -> commentFilter(get(db.skus, r.s("page_id"))));
        s.on("GET", PG + "goods/comment_list", r -> { List<JsonObject> c = new ArrayList<>(); for (JsonElement e : get(db.skus, r.s("page_id")).getAsJsonArray("comments")) {
                JsonObject x = e.getAsJsonObject(); if (str(x, "comment").toLowerCase().contains(r.s("keyword").toLowerCase()) && (r.s("tag").isEmpty() || List.of(str(x, "comment").toLowerCase().split("\\W+")).contains(r.s("tag").toLowerCase()))) c.add(x); }
            return o("items", page(c, r), "total_count", c.size()); });
        s.on("GET", PG + "goods/heart_info", r -> { JsonObject k = get(db.skus, r.s("page_id"));
            return o("rank_info", o("rank", 1 + db.skus.values().stream().filter(x -> avg(x) > avg(k)).count(), "award_name", str(k, "category"), "award_id", r.s("award_id")),
                    "score_info", score(k, db.me), "comment_info", commentFilter(k)); });
        s.on("GET", PG + "goods/relation_product", r -> { JsonObject k = get(db.skus, r.s("page_id"));
            return db.skus.values().stream().filter(x -> x != k && str(x, "category").equals(str(k, "category")) || x != k && str(x, "brand_name").equals(str(k, "brand_name")))
                    .map(x -> o("id", str(x, "id"), "title", str(x, "name"), "desc", str(x, "brand_name"), "image", "", "link", "lanbevio://goods/" + str(x, "id"))).collect(Collectors.toList()); });

        // ---- skin pages ----
        s.on("GET", PG + "goods/get_skin_notes", r -> { List<JsonObject> n = filterNotes(find(db.notes.values(), r.s("value"), x -> list(x, "tags").contains("skincare")), r.s("filter"), "");
            return o("totalCount", String.valueOf(n.size()), "notes", page(n, r).stream().map(x -> noteItem(db, x)).collect(Collectors.toList())); });
        s.on("GET", PG + "goods/get_skin_notes_filter", r -> tagsOf(find(db.notes.values(), r.s("value"), x -> list(x, "tags").contains("skincare"))));
        // The knowledge card of one skin property (SkinKnowledgeWrapper): its title and the notes that explain it.
        s.on("GET", PG + "goods/get_skin_knowledge", r -> o("title", r.s("value"), "notes", find(db.notes.values(), r.s("value"), x -> list(x, "tags").contains("skincare")).stream()
                .map(x -> noteItem(db, x)).collect(Collectors.toList())));
        s.on("POST", "api/sns/v1/user/skin/modify", r -> { JsonObject skin = db.me().has("skin") ? db.me().getAsJsonObject("skin") : new JsonObject();
            skin.addProperty(r.s("type"), r.s("value")); db.me().add("skin", skin); return true; });
        // The skin properties of the signed-in user (SkinModifyInfos): each with its chosen value and the values to choose from.
        s.on("GET", "api/sns/v1/user/skin/modify_infos", r -> { JsonObject skin = db.me().has("skin") ? db.me().getAsJsonObject("skin") : new JsonObject();
            List<JsonObject> out = new ArrayList<>(); String[][] props = {{"skin_type", "Skin type", "dry", "oily", "combination", "sensitive"}, {"skin_concern", "Skin concern", "acne", "spots", "pores", "none"}};
            for (String[] p : props) { List<JsonObject> values = new ArrayList<>(); JsonObject current = o("en", "", "cn", "");
                for (int i = 2; i < p.length; i++) { JsonObject v = o("en", p[i], "cn", Character.toUpperCase(p[i].charAt(0)) + p[i].substring(1)); values.add(v); if (p[i].equals(str(skin, p[0]))) current = v; }
                out.add(o("title", p[1], "type", p[0], "current", current, "mapping", values, "can_modified", true)); }
            return o("link", "xhsdiscover://ar_skin_detection", "records", out); });

        // ---- sign-in and account (plain stand-in: a known user with the right password or code signs in) ----
        for (String path : new String[] {"api/sns/v3/user/login", "api/sns/v4/user/login/password", "api/sns/v4/user/login/code", "api/sns/v4/user/login/cucc",
                "api/sns/v4/user/login/cmcc", "api/sns/v5/user/login/ctcc", "api/sns/v5/user/login/social", "api/sns/v1/account_recovery/login"})
            s.on("POST", path, r -> { JsonObject u = db.users.values().stream().filter(x -> str(x, "phone").equals(r.s("phone")) || str(x, "userid").equals(r.s("user_id")))
                        .findFirst().orElseThrow(() -> new ApiServer.ApiError(401, "unknown user"));
                if (path.endsWith("password") && !str(u, "password").equals(r.s("password"))) throw new ApiServer.ApiError(401, "wrong password");
                db.me = str(u, "userid"); return userInfo(db, db.me); });
        s.on("POST", "api/sns/v4/user/register", r -> { String id = "u" + db.nextId();
            db.users.put(id, o("userid", id, "user_id", id, "id", id, "nickname", r.has("nickname") ? r.s("nickname") : id, "phone", r.s("phone"), "password", r.s("password"),
                    "images", "", "coins", 0, "follows", new JsonArray(), "fans", 0));
            db.me = id; return userInfo(db, id); });
        s.on("GET", "api/sns/v1/user/logout", r -> o("success", true, "msg", ""));
        s.on("GET", "api/sns/v3/user/me", r -> userInfo(db, db.me));
        s.on("GET", "api/sns/v2/user/account_info", r -> o("phone", str(db.me(), "phone"), "zone", "86", "password_exists", db.me().has("password"), "can_unbind_phone", false,
                "weixin", str(db.me(), "weixin"), "weibo", "", "qq", "", "huawei", "", "facebook", ""));
        s.on("GET", "api/sns/v1/user/account_info/unbind", r -> { db.me().remove(r.s("type")); return ok(null); });
        s.on("GET", "api/sns/v1/user/social_info", r -> o("nickname", str(db.me(), "nickname"), "image", str(db.me(), "images"), "openid", "open-" + db.me));
        s.on("GET", "api/sns/v1/user/me/authority", r -> "user");
        s.on("GET", "api/sns/v1/system_service/check_code", r -> o("exists", db.users.values().stream().anyMatch(u -> str(u, "phone").equals(r.s("phone"))), "needPassword", false, "token", ""));
        s.on("POST", "api/sns/v1/user/activate", r -> o("session", "session." + db.me, "userid", db.me, "secure_session", "", "user_token", "", "need_show_tag_guide", false));
        s.on("POST", "api/sns/v1/system_service/update_device", r -> { db.me().addProperty("device", r.params.toString()); return "ok"; });
        s.on("POST", "api/sns/v1/tag/ads_engage", r -> o("forward_timing_flag", 0, "deeplink_forward_timing_flag", 0, "forward", "", "has_attribute", false, "attribute_img_list", new JsonArray(), "default_img_list", new JsonArray()));

        // ---- system, experiments and ads ----
        s.on("GET", "api/sns/v2/system_service/flag_exp", r -> { JsonObject flags = db.me().has("flags") ? db.me().getAsJsonObject("flags") : new JsonObject();
            List<String> ids = flags.entrySet().stream().map(e -> str(e.getValue().getAsJsonObject(), "exp")).distinct().collect(Collectors.toList());
            return o("flags", o("android", flags, "shequ", new JsonObject(), "fulishe", new JsonObject()), "exp_ids", ApiServer.arr(ids), "expids_trace", String.join(",", ids)); });
        s.on("GET", "api/sns/v2/system_service/feature_flag", r -> o("feature_flags", o("android", db.me().has("features") ? db.me().get("features") : new JsonObject())));
        // The splash ads booked in the store, by group (at most 10 shown a day), and the creatives whose files the ad cache keeps.
        for (String v : new String[] {"v1", "v2"})
            s.on("GET", "api/sns/" + v + "/system_service/splash_config", r -> o("ads_groups", List.copyOf(db.splashGroups.values()), "per_day_max_show", 10, "hot_interval", 0, "min_interval", 0));
        s.on("GET", "api/sns/v1/ads/resource", r -> List.copyOf(db.creatives.values()));
        s.on("GET", "ads/files/{name}", r -> { db.fetches.merge(r.s("name"), 1, Integer::sum); return java.util.Optional.ofNullable(db.files.get(r.s("name")))
                .orElseThrow(() -> new ApiServer.ApiError(404, "no file " + r.s("name"))); });
        // The ads debug screen's preview (the code's host, pointed here): the group of a stored splash ad with that ad alone.
        s.on("GET", "api/v2/splash/debug", r -> { for (JsonObject g : db.splashGroups.values()) for (JsonElement a : g.getAsJsonArray("ads"))
                if (str(a.getAsJsonObject(), "ads_id").equals(r.s("ads_id"))) { JsonObject one = g.deepCopy(); one.add("ads", ApiServer.arr(List.of(a))); return o("ads_groups", List.of(one)); }
            throw new ApiServer.ApiError(404, "no ad " + r.s("ads_id")); });
        // The ad monitor (the code's host, pointed here): keeps each report; a third-party report gets no further links to ping.
        s.on("POST", "v1/third/collect", r -> { db.monitorReports.add(o("path", r.path, "body", r.body));
            return o("status", "success", "metadata", o("requestURL", new JsonArray(), "uuid", db.nextId()), "retry", false); });
        s.on("POST", "v1/stateReport", r -> { db.monitorReports.add(o("path", r.path, "body", r.body)); return o("status", "success"); });
        // A native landing page of an ad (the canvas screen), by its page id.
        s.on("GET", "api/hawking/native_land/info", r -> get(db.landingPages, r.s("page_id")));
    }

    // ---- helpers ----
    static JsonObject userInfo(ApiStore db, String id) {
        JsonObject c = db.userCard(id); JsonObject u = get(db.users, id);
        c.addProperty("desc", str(u, "desc")); c.addProperty("fans", (int) num(u, "fans")); c.addProperty("follows", list(u, "follows").size());
        c.addProperty("ndiscovery", db.notes.values().stream().filter(n -> str(n, "user").equals(id)).count()); c.addProperty("session", "session." + id); c.addProperty("session_id", "session." + id);
        return c;
    }

    /** A hit of the notes answer: the note, or the note ad of a note that an ad was booked for (ApiStore.ads). */
    static JsonObject noteOrAd(ApiStore db, JsonObject n) {
        JsonObject ad = db.ads.get(str(n, "id"));
        return ad == null ? o("model_type", "note", "note", noteItem(db, n)) : o("model_type", "ads", "ads",
                o("ads_id", str(ad, "ads_id"), "track_id", str(ad, "track_id"), "show_tag", true, "model_type", "note", "note", noteItem(db, n)));
    }

    static JsonObject noteItem(ApiStore db, JsonObject n) {
        JsonObject v = n.deepCopy(); v.add("user", db.userCard(str(n, "user"))); return v;
    }

    /** Notes whose text holds the keyword and which carry every tag of the filters ("a,b"), sorted by "popularity_descending" or "time_descending". */
    static List<JsonObject> notes(ApiStore db, String keyword, String filters, String sort) {
        return filterNotes(find(db.notes.values(), keyword, n -> !marked(db.me(), "disliked", str(n, "id"))), filters, sort);
    }

    static List<JsonObject> filterNotes(List<JsonObject> in, String filters, String sort) {
        List<JsonObject> out = in.stream().filter(n -> tagsMatch(n, filters)).collect(Collectors.toList());
        if (sort.contains("popular")) out.sort(Comparator.comparingDouble(n -> -num(n, "likes")));
        if (sort.contains("time")) out.sort(Comparator.comparingDouble(n -> -num(n, "time")));
        return out;
    }

    static boolean tagsMatch(JsonObject item, String filters) {
        for (String f : filters.replaceAll("[\\[\\]\"{}]", "").split("[,;]")) { String tag = f.substring(f.lastIndexOf(':') + 1).trim();
            if (!tag.isEmpty() && !f.trim().startsWith("type:") && !list(item, "tags").contains(tag) && !str(item, "type").equals(tag.equals(VIDEO_TAG) ? "video" : tag)) return false; }
        return true;
    }

    static List<JsonObject> tagsOf(List<JsonObject> items) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject i : items) for (String t : list(i, "tags")) count.merge(t, 1, Integer::sum);
        return count.entrySet().stream().map(e -> o("id", e.getKey(), "name", e.getKey(), "title", e.getKey(), "count", e.getValue())).collect(Collectors.toList());
    }

    static boolean shares(JsonObject a, JsonObject b) { for (String t : list(a, "tags")) if (list(b, "tags").contains(t)) return true; return false; }

    static void count(ApiStore db, String keyword) {
        if (keyword.isBlank()) return;
        JsonObject w = db.words.computeIfAbsent(keyword.toLowerCase(), k -> o("title", k, "name", k, "query", k, "searches", 0));
        w.addProperty("searches", num(w, "searches") + 1);
    }

    /** Searched words that share a word with the query (not the query itself), as the goods list's recommended words after its first row; null when none. */
    static JsonObject relatedWords(ApiStore db, String keyword) {
        List<String> tokens = List.of(keyword.toLowerCase().split("\\s+"));
        List<JsonObject> words = db.words.keySet().stream().filter(w -> !w.equalsIgnoreCase(keyword.trim()))
                .filter(w -> List.of(w.toLowerCase().split("\\s+")).stream().anyMatch(tokens::contains))
                .map(w -> o("id", w, "name", w, "search_word", w)).collect(Collectors.toList());
        return words.isEmpty() ? null : o("position", 1, "title", "People also search", "queries", words);
    }

    static List<JsonObject> trending(ApiStore db) {
        return db.words.values().stream().sorted(Comparator.comparingDouble(w -> -num(w, "searches"))).limit(10).map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    static List<String> suggest(ApiStore db, String prefix) {
        Set<String> out = new LinkedHashSet<>(); String p = prefix.toLowerCase();
        for (String w : db.words.keySet()) if (w.contains(p)) out.add(w);
        for (JsonObject n : db.notes.values()) if (str(n, "title").toLowerCase().contains(p)) out.add(str(n, "title"));
        return out.stream().limit(10).collect(Collectors.toList());
    }

    static List<JsonObject> users(ApiStore db, String keyword) {
        return find(db.users.values(), keyword, u -> true).stream().map(u -> { JsonObject c = db.userCard(str(u, "userid"));
            c.addProperty("followed", marked(db.me(), "follows", str(u, "userid"))); return c; }).collect(Collectors.toList());
    }

    /** Store goods whose text holds the keyword, carrying every filter tag, from one store if asked, sorted by "price_asc"/"price_desc" or "sales_qty" (most sold first). */
    static List<JsonObject> products(ApiStore db, String keyword, String filters, String sort, String store) {
        List<JsonObject> out = find(db.products.values(), keyword, p -> tagsMatch(p, filters) && (store.isEmpty() || str(p, "seller_id").equals(store)));
        if (sort.startsWith("price")) out.sort(Comparator.comparingDouble(p -> (sort.endsWith("desc") ? -1 : 1) * num(p, "price")));
        if (sort.equals("sales_qty")) out.sort(Comparator.comparingDouble(p -> -num(p, "sales")));
        return out.stream().map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    /** A product as the SKU result cards read it: title, its price as the price line, its store as the description. */
    static JsonObject skuCard(JsonObject p) {
        return o("id", str(p, "page_id"), "title", str(p, "title"), "desc", str(p, "vendor_name"), "price_desc", "¥" + (int) num(p, "price"),
                "image", str(p, "image"), "link", str(p, "link"));
    }

    /** A store product as the goods cards read it: its price as the sale price, its store as the vendor (its filter tags are no promotion tags). */
    static JsonObject goodsCard(JsonObject p) {
        JsonObject c = p.deepCopy(); c.remove("tags");
        c.add("item_price", o("list", List.of(o("type", "sale_price", "price", String.valueOf((int) num(p, "price"))))).get("list"));
        c.add("vendor_info", o("name", str(p, "vendor_name"))); return c;
    }

    static List<JsonObject> pois(ApiStore db, ApiServer.Req r) {
        return find(db.pois.values(), r.s("query"), p -> matches(p, r, "city_id") && matches(p, r, "region_id") && matches(p, r, "category_id"));
    }

    /** Whether the place has the value asked for in this filter field; none or "all" asks for any. */
    static boolean matches(JsonObject p, ApiServer.Req r, String field) {
        return r.s(field).isEmpty() || "all".equals(r.s(field)) || str(p, field).equals(r.s(field));
    }

    /**
     * The place tab's filter groups for the places found: CITY (all, or a city under its country),
     * REGION (a region under its city) and CATEGORY; each group's first parent is its "all" item
     * (id "all", which the place filters treat as no filter). The chosen city comes back as the
     * current city; with a geo, the city of the nearest place is where the user is and the city of
     * the most places is where they may want to be.
     */
    static JsonObject poiTabFilter(List<JsonObject> hits, ApiServer.Req r) {
        Map<String, Set<String>> regions = new LinkedHashMap<>(), categories = new LinkedHashMap<>();
        for (JsonObject p : hits) {
            regions.computeIfAbsent(str(p, "city_id"), k -> new LinkedHashSet<>()).add(str(p, "region_id"));
            categories.computeIfAbsent("category", k -> new LinkedHashSet<>()).add(str(p, "category_id"));
        }
        Map<String, Set<String>> cities = new LinkedHashMap<>(); cities.put("cn", regions.keySet());
        JsonObject out = o("filters", List.of(poiFilterGroup("CITY", cities), poiFilterGroup("REGION", regions), poiFilterGroup("CATEGORY", categories)));
        if (r.has("city_id") && !"all".equals(r.s("city_id"))) out.add("currentCity", poiCity(r.s("city_id")));
        if (r.has("geo") && !hits.isEmpty()) {
            String here = str(hits.stream().min(Comparator.comparingDouble(p -> distance(p, r.s("geo")))).get(), "city_id");
            Map<String, Long> count = hits.stream().collect(Collectors.groupingBy(p -> str(p, "city_id"), LinkedHashMap::new, Collectors.counting()));
            String most = Collections.max(count.entrySet(), Map.Entry.comparingByValue()).getKey();
            if (!most.equals(here)) { out.add("locationCity", poiCity(here)); out.add("mayChooseCity", poiCity(most)); }
        }
        return out;
    }

    static JsonObject poiCity(String city) { return o("id", city, "name", city, "parent_id", "cn", "type", "city"); }

    static JsonObject poiFilterGroup(String type, Map<String, Set<String>> children) {
        List<JsonObject> parents = new ArrayList<>();
        parents.add(o("parent_item", o("id", "all", "name", "All", "parent_id", "all", "is_all", true), "children_items", List.of()));
        for (Map.Entry<String, Set<String>> e : children.entrySet()) {
            List<JsonObject> kids = new ArrayList<>();
            for (String k : e.getValue()) kids.add(o("id", k, "name", k, "parent_id", e.getKey()));
            parents.add(o("parent_item", o("id", e.getKey(), "name", e.getKey(), "parent_id", e.getKey()), "children_items", kids));
        }
        return o("type", type, "filters", parents);
    }

    /** One row of the place tab; its cursor is the position after it in the list. */
    static JsonObject poiTabItem(JsonObject p, int cursor, String geo) {
        JsonObject k = o("id", str(p, "id"), "name", str(p, "name"), "banner", str(p, "banner"), "desc", str(p, "address"), "district", str(p, "district_name"),
                "sub_category", str(p, "category"), "category", str(p, "category"), "discuss_num", list(p, "notes").size(), "cursor", String.valueOf(cursor),
                "link", poiLink(p, ""));
        if (!geo.isEmpty()) k.addProperty("distance", String.format(java.util.Locale.US, "%.1fkm", distance(p, geo) / 1000));
        return k;
    }

    /** The link of a place's page (path after its id, if any): it carries the id and the kind that the place page reads. */
    static String poiLink(JsonObject p, String path) {
        return "lanbevio://poi/" + str(p, "id") + path + "?poi_id=" + str(p, "id") + "&category=" + placeCategory(str(p, "category"));
    }

    /** The store's place kinds as the place page names them (PoiCategory). */
    static String placeCategory(String kind) {
        switch (kind) {
            case "scenic": return "scene";
            case "food": return "restaurant";
            case "hotel": return "hotel";
            case "shopping": return "shopping";
            default: return "other";
        }
    }

    /** A product found by image search, as the goods card reads it. */
    static JsonObject imageGoods(JsonObject g) {
        return o("id", str(g, "id"), "title", str(g, "title"), "desc", str(g, "seller_id"), "link", str(g, "link"), "image", str(g, "image"), "stock_status", 1,
                "image_info", o("width", 1080, "height", 1080, "url", str(g, "image")), "item_price", List.of(o("type", "sale_price", "price", str(g, "price"))),
                "vendor_info", o("name", str(g, "vendor_name"), "icon", "", "link", ""));
    }

    static JsonObject poiItem(JsonObject p) {
        return o("id", str(p, "id"), "poi_id", str(p, "id"), "page_id", str(p, "page_id"), "name", str(p, "name"), "poi_name", str(p, "name"), "address", str(p, "address"),
                "banner", str(p, "banner"), "category", str(p, "category"), "category_name", str(p, "category"), "district_name", str(p, "district_name"),
                "latitude", num(p, "latitude"), "longitude", num(p, "longitude"));
    }

    /** Metres between a place and a "lat,lng" point (equirectangular; enough at city scale). */
    static double distance(JsonObject p, String geo) {
        String[] ll = geo.replaceAll("[^0-9.,\\-]", "").split(",");
        if (ll.length < 2) return 0;
        double lat = Math.toRadians(Double.parseDouble(ll[0])), lng = Math.toRadians(Double.parseDouble(ll[1]));
        double x = (Math.toRadians(num(p, "longitude")) - lng) * Math.cos((lat + Math.toRadians(num(p, "latitude"))) / 2), y = Math.toRadians(num(p, "latitude")) - lat;
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    static JsonObject findPage(ApiStore db, String id) {
        if (db.skus.containsKey(id)) return db.skus.get(id);
        return get(db.pois, id);
    }

    static List<JsonObject> notesOf(ApiStore db, JsonObject page) { return list(page, "notes").stream().map(db.notes::get).filter(n -> n != null).collect(Collectors.toList()); }

    static double avg(JsonObject page) {
        if (!page.has("scores") || page.getAsJsonObject("scores").size() == 0) return 0;
        double sum = 0; for (Map.Entry<String, JsonElement> e : page.getAsJsonObject("scores").entrySet()) sum += e.getValue().getAsDouble();
        return sum / page.getAsJsonObject("scores").size();
    }

    static JsonObject score(JsonObject page, String me) {
        int n = page.has("scores") ? page.getAsJsonObject("scores").size() : 0;
        return o("score", avg(page), "total_score", avg(page), "count", n, "my_score", n > 0 && page.getAsJsonObject("scores").has(me) ? page.getAsJsonObject("scores").get(me).getAsInt() : 0);
    }

    static JsonObject commentFilter(JsonObject sku) {
        Map<String, Integer> words = new LinkedHashMap<>();
        for (JsonElement e : sku.getAsJsonArray("comments")) for (String w : new LinkedHashSet<>(List.of(str(e.getAsJsonObject(), "comment").toLowerCase().split("\\W+")))) if (w.length() > 3) words.merge(w, 1, Integer::sum);
        return o("keywords", words.entrySet().stream().map(e -> o("id", e.getKey(), "title", e.getKey(), "count", e.getValue())).collect(Collectors.toList()), "filters", List.of(o("id", "", "title", "All", "count", sku.getAsJsonArray("comments").size())));
    }
}
