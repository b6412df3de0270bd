/*
 * Turns a search launch Intent into the fields a search page starts from, then packs them into a
 * GlobalSearchParams. The constructor reads each extra once and substitutes a default for any
 * missing one. It registers any SearchConfigBean extra with SearchConfigRepository, normalizes
 * source and settles wordFrom. buildSearchParams then calls resolveResultTabPosition, which may
 * overwrite resultTabPosition, so the chosen tab depends on mode, target_search and is_good_search
 * as well as the resultTabPosition extra.
 */
package search.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.lanbevio.entities.bean.GlobalSearchParams;

import lanbevio.search.core.SearchConfigRepository;
import search.common.SearchIntentHelper;
import search.helpers.ErrorReporter;
import search.model.SearchPages;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEntryParams {
    public final String TAG;
    /**
     * Read from the allow_rewrite int extra, 1 when missing, and passed to GlobalSearchParams
     * unchanged.
     */
    public final int allowRewrite;
    public final String apiExtra;
    /**
     * Holds the raw source extra only until the constructor replaces it with the result of
     * SearchIntentHelper.normalizeSource.
     */
    public String source;
    public final String adsBi;
    public final String filter;
    public final String goodsBi;
    public final Intent intent;
    public final String isGoodSearch;
    public final String keyword;
    public final String mode;
    /**
     * Starts as the resultTabPosition int extra (0 when missing); resolveResultTabPosition
     * overwrites it whenever mode, target_search or is_good_search picks a tab.
     */
    public int resultTabPosition;
    /**
     * Null unless the Intent has a configBean extra holding a SearchConfigBean.
     */
    public SearchConfigBean searchConfigBean;
    public String storeId;
    public String targetSearch;
    /**
     * Never empty after construction: mode may replace it, and an empty value becomes deep_link.
     */
    public String wordFrom;
    public final String wordRequestId;
    
    /**
     * Extra name exposed through Companion.getRawUrlKey; the constructor does not read it.
     */
    public static final String RAW_URL_KEY = "key_raw_url";

    /**
     * Runs resolveResultTabPosition first, so building the params also updates resultTabPosition
     * as a side effect; source fills two argument slots.
     */
    public final GlobalSearchParams buildSearchParams() {
        GlobalSearchParams globalSearchParams = new GlobalSearchParams(resolveResultTabPosition(), this.wordFrom, this.source, this.keyword, this.goodsBi, this.adsBi, null, this.apiExtra, this.filter, this.allowRewrite, this.source, null, this.storeId, this.wordRequestId, this.intent, 2112, null);
        // finishOnBack is true only for a non-empty keyword, so a launch with no keyword extra
        // gets false.
        int i = 1;
        if (globalSearchParams.getKeyword().length() <= 0) {
            i = 0;
        }

        globalSearchParams.setFinishOnBack(i != 0);
        return globalSearchParams;
    }

    /**
     * Later checks win: is_good_search equal to yes beats target_search, which beats mode, which
     * beats the stored value. Example: mode "a", target_search "b" and is_good_search "no" give
     * getResultPosBySearchType("b"). With mode and target_search both empty and is_good_search not
     * yes, the value from the Intent is returned.
     */
    public final int resolveResultTabPosition() {
        if (!TextUtils.isEmpty(this.mode)) {
            this.resultTabPosition = SearchPages.INSTANCE.getResultPosBySearchType(this.mode);
        }
        if (!TextUtils.isEmpty(this.targetSearch)) {
            this.resultTabPosition = SearchPages.INSTANCE.getResultPosBySearchType(this.targetSearch);
        }
        // Compared exactly, so "Yes" or "true" do not select the goods tab.
        if (Intrinsics.areEqual(this.isGoodSearch, "yes")) {
            this.resultTabPosition = SearchPages.INSTANCE.getRESULT_GOODS_POS();
        }
        return this.resultTabPosition;
    }

    public SearchEntryParams(Intent intent, Activity activity) {
        String str;
        int i;

        // Both arguments must be non-null or a Kotlin null-check exception is thrown; activity is
        // checked but not otherwise used.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Intrinsics.checkParameterIsNotNull(activity, "context");
        this.intent = intent;
        this.TAG = "SearchEntryParamsConfig";
        // Each missing string extra becomes a default string, so the later length and blank checks
        // never see null.
        String stringExtra = this.intent.getStringExtra("source");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.source = stringExtra;
        String stringExtra2 = this.intent.getStringExtra("store_id");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.storeId = stringExtra2;
        this.resultTabPosition = this.intent.getIntExtra("resultTabPosition", 0);
        String stringExtra3 = this.intent.getStringExtra("target_search");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.targetSearch = stringExtra3;
        String stringExtra4 = this.intent.getStringExtra("mode");
        if (stringExtra4 == null) {
            stringExtra4 = "";
        }
        this.mode = stringExtra4;
        String stringExtra5 = this.intent.getStringExtra("goods_bi");
        if (stringExtra5 == null) {
            stringExtra5 = "";
        }
        this.goodsBi = stringExtra5;
        String stringExtra6 = this.intent.getStringExtra("ads_bi");
        if (stringExtra6 == null) {
            stringExtra6 = "";
        }
        this.adsBi = stringExtra6;
        // Defaults to no rather than empty, which resolveResultTabPosition treats as not a goods
        // search.
        String stringExtra7 = this.intent.getStringExtra("is_good_search");
        if (stringExtra7 == null) {
            stringExtra7 = "no";
        }
        this.isGoodSearch = stringExtra7;
        String stringExtra8 = this.intent.getStringExtra("word_from");
        if (stringExtra8 == null) {
            stringExtra8 = "";
        }
        this.wordFrom = stringExtra8;
        String stringExtra9 = this.intent.getStringExtra("keyword");
        if (stringExtra9 == null) {
            stringExtra9 = "";
        }
        this.keyword = stringExtra9;
        String stringExtra10 = this.intent.getStringExtra("api_extra");
        if (stringExtra10 == null) {
            stringExtra10 = "";
        }
        this.apiExtra = stringExtra10;
        String stringExtra11 = this.intent.getStringExtra("filter");
        if (stringExtra11 == null) {
            stringExtra11 = "";
        }
        this.filter = stringExtra11;
        this.allowRewrite = this.intent.getIntExtra("allow_rewrite", 1);
        String stringExtra12 = this.intent.getStringExtra("word_request_id");
        if (stringExtra12 == null) {
            stringExtra12 = "";
        }
        this.wordRequestId = stringExtra12;
        // The extra is kept only if it is a SearchConfigBean. Any other Parcelable becomes null,
        // and that null is still pushed to SearchConfigRepository as the current bean. Without the
        // extra, neither the field nor the repository is touched.
        if (this.intent.hasExtra("configBean")) {
            Parcelable parcelableExtra = this.intent.getParcelableExtra("configBean");
            if (!(parcelableExtra instanceof SearchConfigBean)) {
                parcelableExtra = null;
            }
            this.searchConfigBean = (SearchConfigBean) parcelableExtra;
            SearchConfigRepository.instance.setCurrentBean(this.searchConfigBean);
        }

        // Normalized before logging, so the log shows the value that buildSearchParams later
        // passes on.
        this.source = SearchIntentHelper.normalizeSource(this.source);
        ErrorReporter.logTagged(this.TAG, "source : " + this.source);
        // A blank mode keeps word_from. Any other mode replaces it, except that "hot_query" and
        // the modes containing "classification" both become "classification".
        if (!StringsKt.isBlank(this.mode)) {
            if (StringsKt.contains(this.mode, "classification", false)) {
                this.wordFrom = "classification";
            } else if (Intrinsics.areEqual(this.mode, "hot_query")) {
                this.wordFrom = "classification";
            } else {
                this.wordFrom = this.mode;
            }
        }
        // Example: no mode and no word_from extra leave wordFrom empty here, so it becomes
        // deep_link; mode "hot_query" has already set it to classification and is unaffected.
        if (this.wordFrom.length() == 0) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            str = "deep_link";
            this.wordFrom = str;
        }
    }
    
    /**
     * Static holder whose only method returns RAW_URL_KEY.
     */
    public static final Companion Companion = new Companion(null);
    
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker con)
        {
            this();
        }

        public final String getRawUrlKey() {
            return RAW_URL_KEY;
        }
    }
    
}
