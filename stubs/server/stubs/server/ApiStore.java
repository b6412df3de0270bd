package stubs.server;

import static stubs.server.ApiServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The API server replacement's data, in memory: users, live rooms and their goods, coupons, gifts,
 * red packets, gift bags, draws, link-mic and PK sessions, fans groups, notes, SKU pages, places, store goods,
 * trending words. Each table maps an id to a JSON object whose fields carry the names that the
 * app's beans read. Starts with a small seed; the requests change it.
 */
public final class ApiStore {
    public final Map<String, JsonObject> users = new LinkedHashMap<>(), rooms = new LinkedHashMap<>(),
            goods = new LinkedHashMap<>(), coupons = new LinkedHashMap<>(), sentCoupons = new LinkedHashMap<>(),
            gifts = new LinkedHashMap<>(), redPackets = new LinkedHashMap<>(), draws = new LinkedHashMap<>(),
            links = new LinkedHashMap<>(), pks = new LinkedHashMap<>(), fansGroups = new LinkedHashMap<>(),
            transactions = new LinkedHashMap<>(), notes = new LinkedHashMap<>(), skus = new LinkedHashMap<>(),
            pois = new LinkedHashMap<>(), products = new LinkedHashMap<>(), words = new LinkedHashMap<>(),
            boards = new LinkedHashMap<>(), coinItems = new LinkedHashMap<>();
    /** Feedback on onebox cards (an easter egg closed by the user: id, action), by easter egg id. */
    public final Map<String, JsonObject> oneboxFeedback = new LinkedHashMap<>();
    /** Native landing pages of ads (the canvas screen), by page id. */
    public final Map<String, JsonObject> landingPages = new LinkedHashMap<>();
    /** Ads booked to show among the note results, by the id of the note they promote (the ad stand-in books none; a test may). */
    public final Map<String, JsonObject> ads = new LinkedHashMap<>();
    /** The red packets the gift panel offers to send, by id: coins (id), how many (amount), type (3: the viewer's own choice). */
    public final Map<String, JsonObject> redPacketChoices = new LinkedHashMap<>();
    /** Splash ads by group (each group's times, show queue and ads), ad creatives whose files the ad cache fetches (id, times, resources), by id. */
    public final Map<String, JsonObject> splashGroups = new LinkedHashMap<>(), creatives = new LinkedHashMap<>();
    /** Files served at ads/files/{name} (ad resources), and how often each was fetched. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, Integer> fetches = new LinkedHashMap<>();
    /** Reports that reached the ad monitor's endpoints: the endpoint's path and the report's body. */
    public final List<JsonObject> monitorReports = new java.util.ArrayList<>();
    /** Brand-zone ads shown over the note results of a keyword (lower case), by keyword. */
    public final Map<String, JsonObject> brandZones = new LinkedHashMap<>();
    /** Each user's gift bag ({items: [{source_id, own_count, expire_at (millis)}], bag_update_time: when gifts last came in}), by user id. */
    public final Map<String, JsonObject> bags = new LinkedHashMap<>();
    /** The messages that the server put into the rooms' IM groups ({time, message}), by group (room) id. */
    public final Map<String, List<JsonObject>> groupMessages = new LinkedHashMap<>();
    /** The signed-in user: the one the requests act for. */
    public String me = "u1";
    private long next = 1000;

    public ApiStore() {
        user("u1", "Mia", 2000); user("u2", "Leo", 500); user("u3", "Ana", 0); user("u4", "Kai", 80);
        room(101, "u2", "Spring makeup live", 1, 45); room(102, "u3", "Camping gear talk", 1, 20); room(103, "u4", "Night cooking", 0, 0);
        good("c1", "u2", "Rose lip balm", 59, 30); good("c2", "u2", "Silk face mask", 129, 12); good("c3", "u2", "Travel brush set", 88, 0);
        good("c4", "u3", "Two-person tent", 699, 5); good("c5", "u3", "Folding stove", 219, 9);
        product("g1", "p1", "Rose lip balm", "Rosa store", 59, "makeup,lips", 320); product("g2", "p2", "Silk face mask", "Silka store", 129, "skincare,mask", 150);
        product("g3", "p3", "Two-person tent", "Trail store", 699, "camping,outdoor", 40); product("g4", "p4", "Folding stove", "Trail store", 219, "camping,food", 85);
        product("g5", "p5", "Lip gloss", "Rosa store", 79, "makeup,lips", 410);
        coupon("k1", "u2", "10 off 99", 10, 99); coupon("k2", "u2", "30 off 299", 30, 299); coupon("k3", "u3", "50 off 500", 50, 500);
        gift(1, "Rose", 1, 1); gift(2, "Rocket", 520, 1); gift(3, "Crown", 1314, 3); gift(4, "Heart", 10, 1);
        // Gifts of the hosts' fans clubs (for members of the fans level they name), and the exposure card (source type 2), which only bags hold.
        gift(5, "Fans light", 5, 1); gift(6, "Fans crown", 199, 1); gift(7, "Exposure card", 0, 1);
        gifts.get("5").addProperty("fans_level", 1); gifts.get("6").addProperty("fans_level", 3); gifts.get("7").addProperty("source_type", 2);
        putInBag("u1", "1", 3, 3); putInBag("u1", "4", 2, 1); putInBag("u1", "7", 1, 7);
        coinItem(1, 60, 6); coinItem(2, 300, 30); coinItem(3, 980, 98);
        redPacketChoice(100, 10, 1, "100 coins", "10 packets"); redPacketChoice(0, 0, 3, "Custom", "your coins and count");
        note("n1", "u2", "Rose lip balm review", "Soft and pink, lasts all day", "makeup,lips", "Shanghai", 320);
        note("n2", "u3", "Tent setup in ten minutes", "Two-person tent on the lake shore", "camping,outdoor", "Hangzhou", 210);
        note("n3", "u4", "Night market noodles", "Spicy noodles near the west lake", "food,noodles", "Hangzhou", 530);
        note("n4", "u1", "Silk face mask after a week", "My skin is calmer, dry skin tips", "skincare,mask", "Shanghai", 90);
        note("n5", "u2", "Everyday makeup with lip balm", "Five steps, one lip balm", "makeup,lips", "Beijing", 150);
        note("n6", "u3", "Folding stove breakfast", "Coffee and eggs at camp", "camping,food", "Beijing", 75);
        notes.get("n5").addProperty("type", "video");
        sku("p1", "Rose lip balm", "Rosa", "makeup", "c1", "n1,n5"); sku("p2", "Silk face mask", "Silka", "skincare", "c2", "n4");
        sku("p3", "Two-person tent", "Trail", "camping", "c4", "n2"); sku("p4", "Folding stove", "Trail", "camping", "c5", "n6"); sku("p5", "Lip gloss", "Rosa", "makeup", "", "n5");
        poi("s1", "West Lake", "Hangzhou", "Xihu", "scenic", 30.2431, 120.1493, "", "n2,n3");
        poi("s2", "Lakeside noodle house", "Hangzhou", "Xihu", "food", 30.2500, 120.1600, "s1", "n3");
        poi("s3", "The Bund", "Shanghai", "Huangpu", "scenic", 31.2400, 121.4900, "", "n1,n4");
        poi("s4", "Harbor hotel", "Shanghai", "Huangpu", "hotel", 31.2380, 121.4880, "s3", "");
        for (String w : new String[] {"lip balm", "camping", "noodles", "face mask", "tent"}) words.put(w, o("title", w, "name", w, "query", w, "searches", 0));
        brandZones.put("rosa", o("ads_id", "bz1", "track_id", "bz1-t", "show_tag", true, "recommend_user", o("id", "u2", "name", "Rosa", "image", "https://img.invalid/u/u2.png",
                "link", "lanbevio://user/u2", "user_type", 3), "banner_info", o("image", "https://img.invalid/bz/rosa.png", "link", "lanbevio://goods/p1", "type", 0),
                "tags", java.util.List.of(o("title", "Lip balm", "link", "appdiscover://search/result?keyword=lip%20balm", "icon", ""))));
        board("b1", "Hot this week", "lip balm,tent,noodles"); board("b2", "Beauty", "lip balm,face mask");
        landingPages.put("lp1", o("page_id", "lp1", "pages", java.util.List.of(
                o("background_color", "#FFF5F5F5", "resources", java.util.List.of(
                        o("id", "r1", "type", "image", "width", 750, "height", 500, "image_info", o("resource_url", "asset:///ads/spring.png")),
                        o("id", "r2", "type", "button", "button_info", o("text", "Shop the spring sale", "link", "lanbevio://goods/p1",
                                "foreground_color", "#FFFF2442", "boarder_color", "#FFFF2442", "background_color", "#FFF5F5F5",
                                "text_color", "#FFFFFFFF", "margin_top", 16, "margin_bottom", 16)))),
                o("background_color", "#FFFFFFFF", "resources", java.util.List.of(
                        o("id", "r3", "type", "image", "width", 750, "height", 1000, "image_info", o("resource_url", "asset:///ads/lip_balm.png")))))));
    }

    public String nextId() { return String.valueOf(next++); }

    /** Books a splash ad (its fields as the splash config names them) into its group, which shows from start to end. */
    public void splashAd(String group, long start, long end, JsonObject ad) {
        JsonObject g = splashGroups.computeIfAbsent(group, k -> o("id", k, "queue_key", k, "start_time", start, "end_time", end, "show_queue", new JsonArray(), "ads", new JsonArray()));
        ad.addProperty("group_id", group);
        g.getAsJsonArray("show_queue").add(ApiServer.str(ad, "id"));
        g.getAsJsonArray("ads").add(ad);
    }

    /** Books a creative whose resources ({type, url}) the ad cache keeps from its start to its end. */
    public void creative(String id, long start, long end, JsonObject... resources) {
        creatives.put(id, o("id", id, "start_time", start, "end_time", end, "resources", List.of(resources)));
    }

    /** Marks a store product as a goods ad (source 2, with its ad's id and track id). */
    public void goodsAd(String productId, String adsId) {
        JsonObject p = get(products, productId);
        p.addProperty("source", 2);
        p.add("ads_info", o("id", adsId, "track_id", "track-" + adsId));
    }

    public JsonObject me() { return users.get(me); }

    /** Puts count of a store gift into the user's bag, where it lasts the given days. */
    private void putInBag(String user, String giftId, int count, int days) {
        JsonObject bag = bags.computeIfAbsent(user, k -> o("items", new JsonArray()));
        bag.getAsJsonArray("items").add(o("source_id", get(gifts, giftId).get("source_id"), "own_count", count, "expire_at", System.currentTimeMillis() + days * 86_400_000L));
        bag.addProperty("bag_update_time", System.currentTimeMillis());
    }

    /** The row with that id, or a 404 answer. */
    public static JsonObject get(Map<String, JsonObject> table, String id) {
        JsonObject row = table.get(id);
        if (row == null) throw new ApiServer.ApiError(404, "no " + id);
        return row;
    }

    /** A set kept as a JSON array field: adds (or removes) the value; says whether it changed. */
    public static boolean mark(JsonObject row, String field, String value, boolean add) {
        if (!row.has(field)) row.add(field, new JsonArray());
        JsonArray a = row.getAsJsonArray(field);
        for (int i = 0; i < a.size(); i++) if (a.get(i).getAsString().equals(value)) { if (!add) a.remove(i); return !add; }
        if (add) a.add(value);
        return add;
    }

    public static boolean marked(JsonObject row, String field, String value) {
        if (!row.has(field)) return false;
        for (JsonElement e : row.getAsJsonArray(field)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    public static List<String> list(JsonObject row, String field) {
        List<String> out = new java.util.ArrayList<>();
        if (row.has(field)) for (JsonElement e : row.getAsJsonArray(field)) out.add(e.getAsString());
        return out;
    }

    /** A user as the beans show one (user card, seller, note author). */
    public JsonObject userCard(String id) {
        JsonObject u = get(users, id);
        return o("user_id", id, "id", id, "userid", id, "nickname", ApiServer.str(u, "nickname"), "name", ApiServer.str(u, "nickname"),
                "avatar", ApiServer.str(u, "images"), "image", ApiServer.str(u, "images"), "images", ApiServer.str(u, "images"),
                "fstatus", marked(me(), "follows", id) ? "follows" : "none", "red_official_verified", false);
    }

    private void user(String id, String name, int coins) {
        users.put(id, o("userid", id, "user_id", id, "id", id, "nickname", name, "images", "https://img.invalid/u/" + id + ".png",
                "desc", name + "'s page", "coins", coins, "password", "pw-" + id, "phone", "1380000000" + id.substring(1),
                "follows", new JsonArray(), "fans", 0));
    }

    /** A live room; one that is live (status 1) went live that many minutes before the seed (its start_time, which its stop's duration counts from). */
    private void room(long id, String host, String title, int status, int liveMinutes) {
        rooms.put(String.valueOf(id), o("room_id", id, "id", id, "host_id", host, "title", title, "cover", "https://img.invalid/r/" + id + ".png",
                "status", status, "notice", "", "shield_word", new JsonArray(), "viewers", new JsonArray(), "admins", new JsonArray(),
                "blocked", new JsonArray(), "selected", new JsonArray(), "explaining", "", "events", new JsonArray(),
                "hide_viewers", 0, "direction_type", 0, "viewer_linkmic_switch", 1, "host_linkmic_switch", 1,
                "pk_gift_switch", 1, "pk_popularity_switch", 1, "random_pk", 0, "gift_log", new JsonArray(), "reports", new JsonArray()));
        if (status == 1) rooms.get(String.valueOf(id)).addProperty("start_time", System.currentTimeMillis() - liveMinutes * 60_000L);
        fansGroups.put(host, o("host_user_id", host, "name", title.split(" ")[0] + " fans", "members", new JsonArray()));
    }

    private void good(String id, String owner, String name, int price, int stock) {
        goods.put(id, o("contract_id", id, "id", id, "owner", owner, "name", name, "title", name, "price", price, "stock", stock,
                "image", "https://img.invalid/g/" + id + ".png", "sold", 0, "link", "lanbevio://goods/" + id, "link_suffix", ""));
    }

    private void coupon(String id, String owner, String name, int amount, int threshold) {
        coupons.put(id, o("coupon_id", id, "owner", owner, "name", name, "amount", String.valueOf(amount), "conditions", threshold,
                "desc", "orders from " + threshold, "time_desc", "7 days", "type_desc", "store coupon", "stock", 100));
    }

    private void gift(long id, String name, int coins, int level) {
        gifts.put(String.valueOf(id), o("source_id", id, "source_type", 1, "name", name, "coins", coins, "level", level,
                "icon", "https://img.invalid/gift/" + id + ".png", "combo_enable", coins < 100 ? 1 : 0, "own_count", 0,
                "resource", o("zip", o("url", "https://img.invalid/gift/" + id + ".zip", "md5", "m" + id))));
    }

    private void redPacketChoice(int coins, int count, int type, String title, String desc) {
        redPacketChoices.put(String.valueOf(redPacketChoices.size() + 1), o("id", coins, "amount", count, "type", type, "red_packet_id", "rp" + (redPacketChoices.size() + 1),
                "title", title, "desc", desc, "icon", "https://img.invalid/rp/" + type + ".png"));
    }

    private void coinItem(long id, int coins, float price) { coinItems.put(String.valueOf(id), o("item_id", id, "red_coin", coins, "newcomer_bonus", 0, "price", price)); }

    private void note(String id, String user, String title, String desc, String tags, String city, int likes) {
        notes.put(id, o("id", id, "note_id", id, "title", title, "desc", desc, "display_title", title, "type", "normal", "user", user,
                "tags", tags.split(","), "city", city, "likes", likes, "liked_count", likes, "image", "https://img.invalid/n/" + id + ".png",
                "time", 1700000000000L + likes * 1000L));
    }

    private void sku(String id, String name, String brand, String category, String good, String noteIds) {
        skus.put(id, o("id", id, "page_id", id, "name", name, "brand_name", brand, "category", category, "goods", good.isEmpty() ? new String[0] : good.split(","),
                "notes", noteIds.split(","), "scores", new JsonObject(), "comments", new JsonArray(), "wanted", new JsonArray(),
                "vendors", new JsonArray()));
        skus.get(id).getAsJsonArray("goods").forEach(g -> goods.get(g.getAsString()).addProperty("link", "lanbevio://goods/" + id + "?contract_id=" + g.getAsString()));
        JsonArray vendors = skus.get(id).getAsJsonArray("vendors"), comments = skus.get(id).getAsJsonArray("comments");
        comments.add(o("id", id + "-m1", "user", o("id", "u3", "nickname", "Ana"), "total_score", 4.5, "comment", "Lovely texture, would buy again", "create_date", 1700000000000L));
        comments.add(o("id", id + "-m2", "user", o("id", "u4", "nickname", "Kai"), "total_score", 3.0, "comment", "Texture fine, price high", "create_date", 1700003600000L));
        int price = products.values().stream().filter(p -> id.equals(p.get("page_id").getAsString())).mapToInt(p -> p.get("price").getAsInt()).findFirst().orElse(0);
        for (String store : new String[] {"official", "mall"}) vendors.add(o("id", id + "-" + store, "vendor_id", store, "name", brand + " " + store,
                "image", "https://img.invalid/v/" + store + ".png", "desc", "ships in 2 days", "tag", store, "price", String.valueOf(price + store.length()),
                "link", "https://shop.invalid/" + store + "/" + id));
    }

    private void poi(String id, String name, String city, String region, String category, double lat, double lng, String parent, String noteIds) {
        pois.put(id, o("id", id, "poi_id", id, "page_id", id, "name", name, "poi_name", name, "city_id", city, "city", city,
                "region_id", region, "district_name", region, "category_id", category, "category", category, "latitude", lat, "longitude", lng,
                "parent", parent, "notes", noteIds.isEmpty() ? new String[0] : noteIds.split(","), "address", region + ", " + city,
                "banner", "https://img.invalid/p/" + id + ".png", "questions", new JsonArray(), "dishes", new JsonArray(), "rooms", new JsonArray()));
        if ("food".equals(category)) pois.get(id).getAsJsonArray("dishes").add(o("dish_id", id + "-d1", "dish_name", "Spicy noodles", "image_url", "https://img.invalid/d/1.png", "notes", noteIds.split(",")));
        if ("hotel".equals(category)) pois.get(id).getAsJsonArray("rooms").add(o("name", "Lake view double", "price", "688", "image", "https://img.invalid/h/1.png",
                "number_of_bed", 1, "number_of_people", 2, "link", PageRoutes.poiLink(pois.get(id), "/rooms/" + id + "-r1")));
        pois.get(id).getAsJsonArray("questions").add(o("id", id + "-q1", "question_id", id + "-q1", "question_content", "Is " + name + " busy at night?",
                "answer_id", id + "-a1", "answer_content", "Quiet after nine.", "question_time", 1700000000000L, "answer_time", 1700000360000L, "questioner_id", "u3", "answerer_id", "u4"));
    }

    /** A store product; page is the id of its product (SKU) page, which its link opens; sales is how many were sold. */
    private void product(String id, String page, String title, String seller, int price, String tags, int sales) {
        products.put(id, o("id", id, "page_id", page, "title", title, "name", title, "seller_id", seller, "vendor_name", seller, "price", price, "sales", sales,
                "tags", tags.split(","), "image", "https://img.invalid/g/" + id + ".png", "stock_status", 0, "link", "lanbevio://goods/" + page, "fav_count", "0"));
    }

    private void board(String id, String title, String queries) { boards.put(id, o("id", id, "title", title, "type", "hot", "queries", queries.split(","))); }
}
