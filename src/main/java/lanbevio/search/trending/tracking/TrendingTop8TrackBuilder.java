/*
 * Fills the common part of a StoreSearchQueries impression with at most eight query titles and the
 * current session id. The word request id is generated anew on each invocation rather than taken
 * from the data.
 */
package lanbevio.search.trending.tracking;

import java.util.ArrayList;
import java.util.List;

import app.track.event.model.CommonEventBuilder;
import lanbevio.search.core.SessionManager;
import search.helpers.SearchUtils;
import lanbevio.search.model.HotWord;
import lanbevio.search.model.StoreSearchQueries;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Track for top8 trending queries from the search_word_display_style_trending wrap
 */
public final class TrendingTop8TrackBuilder extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {

    public final void applyTop8QueriesParams(final CommonEventBuilder receiver) {

        List<String> words = new ArrayList<String>();
        List<HotWord> queries = trendingWrap.getQueries();
        // last is the final index, or -1 for an empty list; in that case the loop is skipped and
        // an empty word list is still set. The loop visits every query but keeps only indices 0 to
        // 7, so with 12 queries titles 0 to 7 are reported and 8 to 11 dropped, while with 3
        // queries all three are kept.
        int last = queries.size() - 1;
        if (last >= 0) {
            int i = 0;
            do {
                int index = i;
                i++;
                HotWord query = queries.get(index);
                // only the first 8 queries are reported
                if (index < 8) {
                    words.add(query.getTitle());
                }
                if (index == last) break;
            } while (true);
        }

        receiver.setWords(words);
        receiver.setSessionId(SessionManager.instance.getSessionId());
        receiver.setWordRequestId(SearchUtils.INSTANCE.generateId());
    }

    public Unit invoke(CommonEventBuilder receiver) {
        applyTop8QueriesParams(receiver);
        return Unit.INSTANCE;
    }

    public TrendingTop8TrackBuilder(StoreSearchQueries trendingWrap) {
        super(1);
        this.trendingWrap = trendingWrap;
    }
    private final StoreSearchQueries trendingWrap;
}
