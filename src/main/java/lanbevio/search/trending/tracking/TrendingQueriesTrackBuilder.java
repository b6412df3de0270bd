/*
 * Fills the common part of a SearchTrending impression. The title of every hot-word query, in
 * order and with no cap, becomes the event's words, followed by the current session id and the
 * trending block's own word request id.
 */
package lanbevio.search.trending.tracking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.track.event.model.CommonEventBuilder;
import lanbevio.search.core.SessionManager;
import lanbevio.search.model.HotWord;
import lanbevio.search.model.SearchTrending;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrendingQueriesTrackBuilder extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {

    public final void applyQueriesParams(final CommonEventBuilder receiver) {
        List<String> words = new ArrayList<String>();
        // getQueries must return a non-null list. An empty list yields an empty word list rather
        // than leaving the words unset.
        Iterator<HotWord> iterator = trending.getQueries().iterator();
        while (iterator.hasNext()) {
            words.add(iterator.next().getTitle());
        }
        receiver.setWords(words);
        receiver.setSessionId(SessionManager.instance.getSessionId());
        receiver.setWordRequestId(trending.getWordRequestId());
    }

    public Unit invoke(CommonEventBuilder receiver) {
        applyQueriesParams(receiver);
        return Unit.INSTANCE;
    }

    public TrendingQueriesTrackBuilder(SearchTrending trending) {
        super(1);
        this.trending = trending;
    }
    private final SearchTrending trending;
}
