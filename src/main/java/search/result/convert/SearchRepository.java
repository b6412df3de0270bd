/*
 * Wraps the search network service in Observable calls. Each method gets the service from XhsApi
 * and passes its arguments on, and all but the dislike call move results to the Android main
 * thread. Two static helpers fill defaulted arguments from a bit mask before delegating to the
 * matching method, and the user search combines two requests into one pair.
 */
package search.result.convert;

import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.net.api.XhsApi;

import java.util.List;
import java.util.Map;

import app.share.entities.FollowResult;
import com.google.common.base.Optional;
import kotlin.Pair;
import lanbevio.search.model.SearchRecommendUserBean;
import lanbevio.search.model.SearchUserResult;
import lanbevio.search.model.OneBoxBean;
import lanbevio.search.model.SearchResultPage;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SearchRepository {
    /**
     * Shared single instance; the class holds no state of its own.
     */
    public static final SearchRepository INSTANCE = new SearchRepository();

    /**
     * Each set mask bit replaces one argument with its default: 8 gives page 1, 16 gives pageSize
     * 20, 1024 and 2048 give extraFlag and pinFlag 1, and 8192 and 16384 give an empty
     * wordRequestId and clickedCard. Other arguments pass through and the marker is ignored. For
     * mask 24, page and pageSize become 1 and 20.
     */
    public static Observable searchNotes$default(SearchRepository searchRepository, String keyword, String filters, String sort, int page, int pageSize, String source, String searchId, String sessionId, String apiExtra, String pinNoteId, int extraFlag, int pinFlag, String geo, String wordRequestId, String clickedCard, int mask, Object marker) {
        return searchRepository.searchNotes(keyword, filters, sort, (mask & 8) != 0 ? 1 : page, (mask & 16) != 0 ? 20 : pageSize, source, searchId, sessionId, apiExtra, pinNoteId, (mask & 1024) != 0 ? 1 : extraFlag, (mask & 2048) != 0 ? 1 : pinFlag, geo, (mask & 8192) != 0 ? "" : wordRequestId, (mask & 16384) != 0 ? "" : clickedCard);
    }

    public static Observable getNoteRecommendInfo$default(SearchRepository searchRepository, String keyword, String searchId, String geo, String wordRequestId, String clickedCard, int mask, Object marker) {
        // Bits 8 and 16 null out wordRequestId and clickedCard, which getNoteRecommendInfo then
        // turns into empty strings.
        if ((mask & 8) != 0) {
            wordRequestId = null;
        }
        if ((mask & 16) != 0) {
            clickedCard = null;
        }
        return searchRepository.getNoteRecommendInfo(keyword, searchId, geo, wordRequestId, clickedCard);
    }

    public final Observable<SearchResultPage> searchNotes(String keyword, String filters, String sort, int page, int pageSize, String source, String searchId, String sessionId, String apiExtra, String pinNoteId, int extraFlag, int pinFlag, String geo, String wordRequestId, String clickedCard) {
        // Every string argument must be non-null; the check throws before any request is built.
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Intrinsics.checkParameterIsNotNull(filters, "filters");
        Intrinsics.checkParameterIsNotNull(sort, "sort");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        Intrinsics.checkParameterIsNotNull(apiExtra, "apiExtra");
        Intrinsics.checkParameterIsNotNull(pinNoteId, "pinNoteId");
        Intrinsics.checkParameterIsNotNull(geo, "geo");
        Intrinsics.checkParameterIsNotNull(wordRequestId, "wordRequestId");
        Intrinsics.checkParameterIsNotNull(clickedCard, "clickedCard");
        // The service takes extraFlag before pinNoteId, the reverse of this method's parameter
        // order.
        Observable<SearchResultPage> result = ((LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class)).searchSnsNotes(keyword, filters, sort, page, pageSize, source, searchId, sessionId, apiExtra, extraFlag, pinNoteId, pinFlag, geo, wordRequestId, clickedCard).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(result, "XhsApi.getEdithApi(Aliot\u2026dSchedulers.mainThread())");
        return result;
    }

    public final Observable<FollowResult> dislikeNote(String type, String feedbackType, String targetId, String noteId) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(feedbackType, "feedbackType");
        Intrinsics.checkParameterIsNotNull(targetId, "targetId");
        Intrinsics.checkParameterIsNotNull(noteId, "noteId");
        // No observeOn is applied here, and targetId moves to the front of the service arguments.
        return ((LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class)).dislikeRecommendNote(targetId, type, feedbackType, noteId);
    }

    public final Observable<List<OneBoxBean>> getNoteRecommendInfo(String keyword, String searchId, String geo, String wordRequestId, String clickedCard) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Intrinsics.checkParameterIsNotNull(searchId, "searchId");
        Intrinsics.checkParameterIsNotNull(geo, "geo");
        LanbevioServices services = (LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class);
        // Unlike in searchNotes, these two may be null and are sent as empty strings.
        if (wordRequestId == null) {
            wordRequestId = "";
        }
        if (clickedCard == null) {
            clickedCard = "";
        }
        // The search's api_extra (which the notes repository hands on as clickedCard) goes in the
        // api_extra slot; the preview_ad slot takes wordRequestId.
        Observable<List<OneBoxBean>> result = services.getNoteRecommendInfoV4(keyword, searchId, geo, clickedCard, wordRequestId).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(result, "XhsApi.getEdithApi(Aliot\u2026dSchedulers.mainThread())");
        return result;
    }

    public final Observable<List<ResultNoteFilterTagGroup>> getSearchFilters(Map<String, String> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Observable<List<ResultNoteFilterTagGroup>> result = LanbevioServices.DefaultImpls.getResultNoteFilterWithDefaults((LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class), params, null, 2, null).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(result, "XhsApi.getEdithApi(Aliot\u2026dSchedulers.mainThread())");
        return result;
    }

    /**
     * The user results of a query: the users that the search recommends with the users that it
     * finds. A failed recommendation gives an absent first; a failed user search fails the stream.
     */
    public final Observable<Pair<Optional<SearchRecommendUserBean>, Optional<SearchUserResult>>> searchUserAndGoods(String keyword, int page, int pageSize, String searchId) {
        LanbevioServices services = (LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class);
        // The recommendation request always asks for 20 items whatever pageSize is.
        // onErrorReturnItem turns its failure into one absent value followed by completion, so zip
        // still gets a first element.
        Observable<Optional<SearchRecommendUserBean>> recommend = services.getRecommendUser(keyword, searchId, page, 20)
                .map(Optional::of).onErrorReturnItem(Optional.<SearchRecommendUserBean>absent());
        Observable<Optional<SearchUserResult>> users = services.searchUser(keyword, page, pageSize, searchId).map(Optional::of);
        // zip emits a pair for each index both sources reach and completes when either finishes,
        // so if one side emits nothing, no pair is produced.
        return Observable.zip(recommend, users, Pair<Optional<SearchRecommendUserBean>, Optional<SearchUserResult>>::new)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
