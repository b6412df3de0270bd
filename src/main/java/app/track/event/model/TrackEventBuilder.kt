/*
 * Keeps one TrackModelMessage per part name and routes every alias method to a fixed name, so
 * several aliases can reach the same part. Part calls may come in any order and may repeat before
 * track(). build() snapshots the parts into plain maps, and track() uploads that snapshot without
 * clearing anything, so tracking the same instance twice sends the same event again.
 */
package app.track.event.model

import com.analytics.uploader.AnalyticsUploader

/**
 * Builds one tracking event part by part and sends it to the analytics uploader. Each with* method
 * (or its short form) runs its block on the named part, creating the part on first use, so that
 * two blocks for one part fill it together; track() (also named send() and goodsEventBuilder())
 * hands the event, every part with its fields, to the uploader. Event blocks set the action and
 * target, page blocks the page instance, index blocks the position, and so on.
 */
open class TrackEventBuilder {

    /**
     * Part name to message; LinkedHashMap keeps the order in which each name was first used, and
     * build() emits parts in that order. Example: withPage, then withEvent, then withPage again
     * gives page then event.
     */
    private val parts = LinkedHashMap<String, TrackModelMessage>()

    /**
     * Shared by every alias: getOrPut makes an empty message only when the name is absent, then
     * runs the block on it, so fields from earlier blocks stay and a field set again goes through
     * putField once more. Returning this lets calls chain.
     */
    private fun part(name: String, block: TrackModelMessage.() -> Unit): TrackEventBuilder {
        parts.getOrPut(name) { TrackModelMessage() }.block()
        return this
    }

    // the "event" part
    fun withEvent(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("event", block)
    /**
     * withAdTarget, like adTarget below, fills the event part, not ads_target; the withAd* methods
     * further down fill that part.
     */
    fun withAdTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("event", block)
    fun withTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("event", block)
    fun withEventTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("event", block)
    fun target(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("event", block)
    fun adTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("event", block)
    fun attr(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("event", block)

    // the "page" part
    fun withPage(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("page", block)
    fun withPageEvent(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("page", block)
    fun page(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("page", block)
    fun pageEvent(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("page", block)
    /**
     * commonParams also fills the page part, so its fields sit beside the page instance and can
     * overwrite a same-named field set by withPage.
     */
    fun commonParams(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("page", block)

    // the "index" part
    fun withPosition(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("index", block)
    fun withIndex(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("index", block)
    fun position(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("index", block)
    /**
     * withItem shares the index part with the position methods.
     */
    fun withItem(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("index", block)

    // the "search_target" part
    fun withSearchTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("search_target", block)
    fun withCommonEvent(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("search_target", block)
    fun commonEvent(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("search_target", block)
    fun common(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("search_target", block)
    /**
     * goodsClick and the search and common-event methods all fill search_target; same-named fields
     * from these blocks overwrite one another.
     */
    fun goodsClick(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("search_target", block)
    fun withSearch(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("search_target", block)
    fun withSearchInfo(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("search_target", block)

    // the "ads_target" part
    fun withAdDetail(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("ads_target", block)
    fun withAd(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("ads_target", block)
    fun withAds(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("ads_target", block)
    fun withAdsTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("ads_target", block)
    fun ad(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("ads_target", block)

    // the "note_target" part
    fun withNoteTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("note_target", block)
    fun noteTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("note_target", block)
    fun withNote(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("note_target", block)
    fun note(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("note_target", block)
    fun withNoteTrack(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("note_target", block)

    // the "user_target" part
    fun withUser(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("user_target", block)
    fun user(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("user_target", block)
    fun withUserTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("user_target", block)
    fun withVerifiedUser(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("user_target", block)
    fun withBrandUserTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("user_target", block)
    /**
     * withUserIdTrack fills user_target, while withUserTrack below fills its own user_track part.
     */
    fun withUserIdTrack(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("user_target", block)

    // parts named by their own method
    fun withUserTrack(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("user_track", block)
    fun withGoods(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("goods", block)
    fun withCategoryTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("category_target", block)
    /**
     * withAdTrack and adTrack both fill ad_track, a part distinct from ads_target.
     */
    fun withAdTrack(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("ad_track", block)
    fun withClickSource(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("click_source", block)
    fun withCouponTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("coupon_target", block)
    /**
     * Even a block that sets nothing creates the part on first call, and build() then includes it.
     */
    fun withEmpty(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("empty", block)
    fun withExtra(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("extra", block)
    fun withExtraInfo(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("extra_info", block)
    fun withListParam(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("list_param", block)
    fun withMallGoods(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("mall_goods", block)
    fun withParam(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("param", block)
    fun withPermission(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("permission", block)
    fun permission(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("permission", block)
    fun withPoiTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("poi_target", block)
    fun withResource(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("resource", block)
    fun withScoreTrack(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("score_track", block)
    fun withTagTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("tag_target", block)
    fun withLiveTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("live_target", block)
    fun withBrandTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("brand_target", block)
    fun withGoodsTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("goods_target", block)
    fun withArrangement(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("arrangement", block)
    fun withActivityTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("activity_target", block)
    fun withStoreTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("store_target", block)
    fun withRelatedNote(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("related_note", block)
    fun withClickTarget(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("click_target", block)
    fun withImpression(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("impression", block)
    fun withSearchEntry(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("search_entry", block)
    fun activityInfo(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("activity_info", block)
    fun adTrack(block: TrackModelMessage.() -> Unit): TrackEventBuilder = part("ad_track", block)

    /** The event as built so far: each part by name, with its fields. */
    fun build(): Map<String, Map<String, Any>> {
        // Copies each message's fields into a fresh LinkedHashMap, so later calls on the builder
        // do not change a map already returned; the copy is shallow, so nested values stay shared.
        // A part whose blocks set nothing still appears, as an empty map.
        val event = LinkedHashMap<String, Map<String, Any>>()
        for ((name, message) in parts) {
            event[name] = LinkedHashMap(message.fields())
        }
        return event
    }

    /**
     * Open so a subclass can change delivery; send() and goodsEventBuilder() both call track(), so
     * an override covers them too. Parts are never cleared, so a second call uploads the same
     * event again.
     */
    open fun track() {
        AnalyticsUploader.upload(build())
    }

    fun send() = track()

    /**
     * Uploads exactly as send() does; it builds nothing further.
     */
    fun goodsEventBuilder() = track()
}
