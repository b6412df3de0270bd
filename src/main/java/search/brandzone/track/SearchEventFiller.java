/*
 * Fills the common section of a search-word event. It sets the search id from the current session,
 * chooses which keyword fields to set from how the word was entered, maps the landing page to a
 * page type, and adds the extra word and extra info when they are present.
 * SearchTracker.trackSearchWord builds one of these per event from its own arguments.
 */
package search.brandzone.track;

import lanbevio.search.core.SessionManager;
import lanbevio.search.model.SearchActionType;
import search.result.page.ResultType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.CommonEventBuilder;

public final class SearchEventFiller extends Lambda implements Function1 {
    public final /* synthetic */ String extraInfo;
    public final /* synthetic */ String extraWord;
    public final /* synthetic */ String keyword;
    public final /* synthetic */ ResultType landingPage;
    public final /* synthetic */ String secondaryWord;
    public final /* synthetic */ SearchActionType wordFrom;

    public SearchEventFiller(SearchActionType searchEntryType, String keyword, String secondaryWord, ResultType resultType, String extraWord, String extraInfo) {
        super(1);
        this.wordFrom = searchEntryType;
        this.keyword = keyword;
        this.secondaryWord = secondaryWord;
        this.landingPage = resultType;
        this.extraWord = extraWord;
        this.extraInfo = extraInfo;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((CommonEventBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(CommonEventBuilder commonEventBuilder) {
        Intrinsics.checkParameterIsNotNull(commonEventBuilder, "$receiver");
        commonEventBuilder.setSearchId(SessionManager.getSessionId());
        // The branch code comes from the EventReporter table, indexed by the ordinal of the entry
        // type. wordFrom must be non-null here, or the ordinal() call throws.
        int i = EventReporter.SEARCH_ACTION_TYPE_CASES[this.wordFrom.ordinal()];
        // Code 1 sets only the original keyword. Code 2 makes secondaryWord the original keyword
        // and also sets the keyword. Any other code sets only the keyword.
        if (i == 1) {
            commonEventBuilder.setOriginalKeyword(this.keyword);
        } else if (i != 2) {
            commonEventBuilder.setKeyword(this.keyword);
        } else {
            commonEventBuilder.setOriginalKeyword(this.secondaryWord);
            commonEventBuilder.setKeyword(this.keyword);
        }
        // toResultType throws NoWhenBranchMatchedException for a landing page with no known code,
        // so landingPage must be one of the mapped result types.
        commonEventBuilder.setLandingPage(SearchTracker.INSTANCE.toResultType(this.landingPage));
        String word = this.extraWord;
        // A null or empty string is skipped, so an empty value never overwrites the field. The
        // same rule applies to extraInfo below.
        if (word != null && word.length() != 0) {
            commonEventBuilder.setExtraWord(this.extraWord);
        }
        String info = this.extraInfo;
        if (info != null && info.length() != 0) {
            commonEventBuilder.setExtraInfo(this.extraInfo);
        }
    }
}
