/*
 * A RequestTag for live API calls, with a constructor that fills in defaults from a bit mask.
 */
package lib.common.live.api.tag;

import lib.common.net.tag.RequestTag;

/** The request tag of the live API calls; by default it names the live module. */
public class LiveRequestTag extends RequestTag {

    public LiveRequestTag(String name, String page) {
        super(name, page);
    }

    /** Each set bit of mask takes that parameter's default: bit 1 the name, bit 2 the page. */
    public LiveRequestTag(String name, String page, int mask, Object marker) {
        // Mask 3 gives ("alpha", "live") whatever is passed, mask 1 keeps the given page, and
        // marker is ignored.
        this((mask & 1) != 0 ? "alpha" : name, (mask & 2) != 0 ? "live" : page);
    }
}
