/*
 * Decides what a tap on a trending or history entry does, based on its link. With no link it
 * searches the default query. With a search result link it searches that link's keyword. With any
 * other link it records the entry in search history and opens the link through the router.
 */
package app.search.trending.history;

import android.content.Context;
import android.net.Uri;

import lanbevio.search.core.SearchHistoryManager;
import search.model.HistoryTag;

import com.lorvodex.android.xhscomm.router.Routers;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchLinkHandler {
  public static final void handle(String link, String defaultQuery, Context context, Function1<? super String, Unit> searchCallback) {
    if (link == null || link.length() == 0) {
       String query = defaultQuery;
       // An empty default query starts no search.
       if (defaultQuery.length() <= 0) {
          query = null;
       }

       if (query != null) {
          searchCallback.invoke(query);
       }
    } else if (StringsKt.contains(link, "appdiscover://search/result", false)) {
       // A link with no keyword parameter, or with an empty one, is ignored.
       String keyword = Uri.parse(link).getQueryParameter("keyword");
       if (keyword != null) {
          if (keyword.length() <= 0) {
             keyword = null;
          }
          if (keyword != null) {
             searchCallback.invoke(keyword);
          }
       }
    } else {
       HistoryTag found = SearchHistoryManager.containsKeyword$default(SearchHistoryManager.instance, defaultQuery, null, 2, null);
       // An existing history tag for this query is reused and given the new link; otherwise a new
       // tag carries the query and the link.
       HistoryTag hist = found != null ? found : new HistoryTag(defaultQuery, 0, null, link, 0, null, 54, null);
       hist.setLink(link);
       SearchHistoryManager.addHistoryTag$default(SearchHistoryManager.instance, hist, null, 2, null);
       Routers.build(link).open(context);
    }
 }
}
