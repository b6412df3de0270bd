/*
 * Fills the common section of a tracking event with the search word as search id and the config's
 * display word; invoke hands the builder to fillEvent and returns Unit.
 */
package lanbevio.search.guide;

import com.lorvodex.lanbevio.entities.SearchConfigBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.CommonEvent;

public final class SearchWordTrackLambda extends Lambda<Unit> implements Function1<CommonEvent.Builder, Unit> {
    public final String searchWord;
    public final SearchConfigBean searchConfigBean;

    public SearchWordTrackLambda(String searchWord, SearchConfigBean searchConfigBean) {
        super(1);
        this.searchWord = searchWord;
        this.searchConfigBean = searchConfigBean;
    }

    public final void fillEvent(CommonEvent.Builder builder) {
        String word = this.searchWord;
        // A null word is sent as an empty id; searchConfigBean has no such guard and must be
        // non-null when the event is filled.
        if (word == null) {
            word = "";
        }
        builder.setSearchId(word);
        builder.setDisplayWord(this.searchConfigBean.getDisplayWord());
    }

    @Override
    public Unit invoke(CommonEvent.Builder builder) {
        fillEvent(builder);
        return Unit.INSTANCE;
    }
}
