package search.result.convert;

import com.lorvodex.lanbevio.search.net.LanbevioServices;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.net.api.XhsApi;

import java.util.List;
import java.util.Map;

import app.core.common.FollowResult;
import lanbevio.search.model.OneBoxBean;
import lanbevio.search.model.SearchResultPage;
import p.z.c.Intrinsics;

/**
 * Stateless entry point for search network calls, used through INSTANCE.
 */
public final class SearchRepository {
    public static final SearchRepository INSTANCE = new SearchRepository();

    /**
     * Set mask bits select defaults. Bit 8 gives page 1, bit 16 gives pageSize 20, bit 1024 gives
     * extraFlag 1 and bit 2048 gives pinFlag 1. Bits 8192 and 16384 give an empty wordRequestId
     * and clickedCard. For example, mask 24 gives page 1 with 20 per page.
     */
    public static o.a.r searchNotes$default(SearchRepository searchRepository, String keyword, String filters, String sort, int page, int pageSize, String source, String searchId, String sessionId, String apiExtra, String pinNoteId, int extraFlag, int pinFlag, String geo, String wordRequestId, String clickedCard, int mask, Object marker) {
        return searchRepository.searchNotes(keyword, filters, sort, (mask & 8) != 0 ? 1 : page, (mask & 16) != 0 ? 20 : pageSize, source, searchId, sessionId, apiExtra, pinNoteId, (mask & 1024) != 0 ? 1 : extraFlag, (mask & 2048) != 0 ? 1 : pinFlag, geo, (mask & 8192) != 0 ? "" : wordRequestId, (mask & 16384) != 0 ? "" : clickedCard);
    }

    /**
     * Mask bits 8 and 16 pass null, which getNoteRecommendInfo then sends as empty strings.
     */
    public static o.a.r getNoteRecommendInfo$default(SearchRepository searchRepository, String keyword, String searchId, String geo, String wordRequestId, String clickedCard, int mask, Object marker) {
        if ((mask & 8) != 0) {
            wordRequestId = null;
        }
        if ((mask & 16) != 0) {
            clickedCard = null;
        }
        return searchRepository.getNoteRecommendInfo(keyword, searchId, geo, wordRequestId, clickedCard);
    }

    public final o.a.r<SearchResultPage> searchNotes(String keyword, String filters, String sort, int page, int pageSize, String source, String searchId, String sessionId, String apiExtra, String pinNoteId, int extraFlag, int pinFlag, String geo, String wordRequestId, String clickedCard) {
        Intrinsics.b(keyword, "keyword");
        Intrinsics.b(filters, "filters");
        Intrinsics.b(sort, "sort");
        Intrinsics.b(source, "source");
        Intrinsics.b(searchId, "searchId");
        Intrinsics.b(sessionId, "sessionId");
        Intrinsics.b(apiExtra, "apiExtra");
        Intrinsics.b(pinNoteId, "pinNoteId");
        Intrinsics.b(geo, "geo");
        Intrinsics.b(wordRequestId, "wordRequestId");
        Intrinsics.b(clickedCard, "clickedCard");
        // The service takes extraFlag before pinNoteId, unlike this method's parameter order. Keep
        // the positions aligned when editing.
        o.a.r<SearchResultPage> result = ((LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class)).searchSnsNotes(keyword, filters, sort, page, pageSize, source, searchId, sessionId, apiExtra, extraFlag, pinNoteId, pinFlag, geo, wordRequestId, clickedCard).a(o.a.f0.c.a.a());
        Intrinsics.a((Object) result, "XhsApi.getEdithApi(Aliot\u2026dSchedulers.mainThread())");
        return result;
    }

    public final o.a.r<FollowResult> dislikeNote(String type, String feedbackType, String targetId, String noteId) {
        Intrinsics.b(type, "type");
        Intrinsics.b(feedbackType, "feedbackType");
        Intrinsics.b(targetId, "targetId");
        Intrinsics.b(noteId, "noteId");
        // targetId goes first to the service. Unlike the other calls here, this one goes through
        // the default API rather than the Edith one.
        return ((LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class)).dislikeRecommendNote(targetId, type, feedbackType, noteId);
    }

    public final o.a.r<List<OneBoxBean>> getNoteRecommendInfo(String keyword, String searchId, String geo, String wordRequestId, String clickedCard) {
        Intrinsics.b(keyword, "keyword");
        Intrinsics.b(searchId, "searchId");
        Intrinsics.b(geo, "geo");
        LanbevioServices services = (LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class);
        // Null optional fields are sent as empty strings.
        if (wordRequestId == null) {
            wordRequestId = "";
        }
        if (clickedCard == null) {
            clickedCard = "";
        }
        o.a.r<List<OneBoxBean>> result = services.getNoteRecommendInfoV4(keyword, searchId, geo, wordRequestId, clickedCard).a(o.a.f0.c.a.a());
        Intrinsics.a((Object) result, "XhsApi.getEdithApi(Aliot\u2026dSchedulers.mainThread())");
        return result;
    }

    public final o.a.r<List<ResultNoteFilterTagGroup>> getSearchFilters(Map<String, String> params) {
        Intrinsics.b(params, "params");
        o.a.r<List<ResultNoteFilterTagGroup>> result = LanbevioServices.DefaultImpls.getResultNoteFilterWithDefaults$default((LanbevioServices) XhsApi.INSTANCE.getEdithApi(LanbevioServices.class), params, null, 2, null).a(o.a.f0.c.a.a());
        Intrinsics.a((Object) result, "XhsApi.getEdithApi(Aliot\u2026dSchedulers.mainThread())");
        return result;
    }
}
