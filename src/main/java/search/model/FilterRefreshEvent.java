/*
 * Carries a filter refresh through the search event types as a SearchEventBase subclass holding
 * four immutable, non-null values: filter type, action type, word request id and the note filter
 * tag groups. The string and int constants, plus the Companion instance of the nested Constants,
 * give callers shared values to use. The constructor stores whatever it receives and never checks
 * it against those constants. The second constructor fills the request id and tag list from a bit
 * mask and then delegates to the main one.
 */
package search.model;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 筛选样式变化事件
 */
public final class FilterRefreshEvent extends SearchEventBase {

    /**
     * 更新result和count的筛选数量
     */
    public static final String ACTION_UPDATE_RESULT_AND_COUNT = "RefreshCountAndResult";

    public static final String ACTION_UPDATE_COUNT = "RefreshCount";

    public static final String ACTION_REFRESH_GOODS_BY_FILTER = "RefreshGoods";

    /**
     * Single shared Constants instance, created when the class loads; its getters return the three
     * ACTION_ strings.
     */
    public static final Constants Companion = new Constants(null);

    /**
     * The four REFRESH_ ints take the distinct values 1 to 4, so a plain int comparison tells any
     * two of them apart.
     */
    public static final int REFRESH_NOTE_FILTER_COUNT = 4;

    public static final int REFRESH_RIGHT_GOOD_FILTER_COUNT = 2;

    public static final int REFRESH_UN_KNOW = 3;

    public static final int REFRESH_VERTICAL_GOOD_FILTER_COUNT = 1;

    public static final String TYPE_EXTERNAL_NOTE = "NoteExternalFilter";

    public static final String TYPE_RIGHT_GOOD = "FilterGoodRightDrawer";

    public static final String TYPE_RIGHT_GOODSENTITY = "FilterGoodEntity";

    public static final String TYPE_RIGHT_NOTE = "FilterNoteRightDrawer";

    public static final String TYPE_SINGLE_GOOD_FILTER = "FilterGoodCount";

    public static final String TYPE_VERTICAL_GOOD = "FilterGoodVerticalWindow";

    public final String actionType;

    public final String filterType;

    public final String wordRequestId;

    /**
     * The list reference is stored exactly as passed, so later changes the sender makes to that
     * list show through getNoteFilterTagGroups.
     */
    public final List<ResultNoteFilterTagGroup> noteFilterTagGroups;

    /**
     * Every argument is null-checked before any field is set, so a null argument throws and no
     * event is built.
     */
    public FilterRefreshEvent(String filterType, String actionType, String wordRequestId, List<ResultNoteFilterTagGroup> noteFilterTagGroups) {
        Intrinsics.checkParameterIsNotNull(filterType, "filterType");
        Intrinsics.checkParameterIsNotNull(actionType, "actionType");
        Intrinsics.checkParameterIsNotNull(wordRequestId, "wordRequestId");
        Intrinsics.checkParameterIsNotNull(noteFilterTagGroups, "noteFilterTagGroups");
        this.filterType = filterType;
        this.actionType = actionType;
        this.wordRequestId = wordRequestId;
        this.noteFilterTagGroups = noteFilterTagGroups;
    }

    public final String getActionType() {
        return this.actionType;
    }

    public final String getFilterType() {
        return this.filterType;
    }

    public final List<ResultNoteFilterTagGroup> getNoteFilterTagGroups() {
        return this.noteFilterTagGroups;
    }

    public final String getWordRequestId() {
        return this.wordRequestId;
    }

    // defaults 标记位：4 -> wordRequestId，8 -> noteFilterTagGroups
    public FilterRefreshEvent(String filterType, String actionType, String wordRequestId, List noteFilterTagGroups, int defaults, DefaultConstructorMarker marker) {
        // Bit 4 replaces wordRequestId with an empty string and bit 8 replaces noteFilterTagGroups
        // with the list from CollectionsKt.emptyList(); for example defaults = 12 replaces both, while the two
        // leading arguments are always taken as given.
        this(filterType, actionType, (defaults & 4) != 0 ? "" : wordRequestId, (defaults & 8) != 0 ? CollectionsKt.emptyList() : noteFilterTagGroups);
    }

    /**
     * Getter-only holder for the three ACTION_ strings with no state of its own, so Companion and
     * any newly built instance return the same values.
     */
    public static final class Constants {
        public Constants() {
        }

        public final String getACTION_UPDATE_RESULT_AND_COUNT() {
            return FilterRefreshEvent.ACTION_UPDATE_RESULT_AND_COUNT;
        }

        public final String getACTION_UPDATE_COUNT() {
            return FilterRefreshEvent.ACTION_UPDATE_COUNT;
        }

        public final String getACTION_REFRESH_GOODS_BY_FILTER() {
            return FilterRefreshEvent.ACTION_REFRESH_GOODS_BY_FILTER;
        }

        /**
         * The marker is ignored and the no-argument constructor runs; Companion is created this
         * way with null.
         */
        public Constants(DefaultConstructorMarker marker) {
            this();
        }
    }
}
