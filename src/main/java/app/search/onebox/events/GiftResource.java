/*
 * Enumerates five onebox card kinds, each built with a fixed lowercase string that getId returns
 * unchanged, so callers compare against that string and not the constant name.
 */
package app.search.onebox.events;

/**
 * The kinds of onebox cards as their track ids name them: SPV and POI ids start with their id,
 * the others are the id itself.
 */
public enum GiftResource {
    SPV("spv"),
    POI("poi"),
    BRAND("brand"),
    EVENT("event"),
    BRAND_PAGE("brand_page");

    private final String id;

    GiftResource(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
