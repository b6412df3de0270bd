/*
 * Keeps one static SearchConfigBean for the whole process; the singleton's getter and setter read
 * and write that same field, so every caller sees the last value set.
 */
package search.entry;

import android.annotation.SuppressLint;

import com.lorvodex.lanbevio.entities.SearchConfigBean;

@SuppressLint("StaticFieldLeak")
public final class SearchConfigHolder {

    public static final SearchConfigHolder INSTANCE = new SearchConfigHolder();

    public static SearchConfigBean searchConfigBean;

    public final SearchConfigBean getSearchConfigBean() {
        return searchConfigBean;
    }

    public final void setSearchConfigBean(SearchConfigBean value) {
        searchConfigBean = value;
    }
}
