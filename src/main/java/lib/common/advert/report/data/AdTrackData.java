/*
 * A plain value holder filled once by its constructor. getUrls returns the stored list itself, so
 * a caller that changes it changes it for everyone.
 */
package lib.common.advert.report.data;

import java.util.ArrayList;

/** One ad of a list as its monitoring knows it: its id, where it shows (source) and its monitoring URLs. */
public final class AdTrackData {
    private final String id;
    private final String source;
    private final ArrayList<String> urls;

    public AdTrackData(String id, String source, ArrayList<String> urls) {
        this.id = id;
        this.source = source;
        // A null list becomes an empty one, so getUrls never returns null.
        this.urls = urls != null ? urls : new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }
}
