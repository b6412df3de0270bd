/*
 * Gson data models of a suggestion and its nested user, each with string fields that default to
 * empty. The user's extra constructor mirrors Kotlin's default-argument call, with mask bit 1 for
 * id doubling up to 256 for wordRequestId. A set bit gives empty strings, false for followed, 0
 * for the verify type and null for live, and a null string passed with its bit clear also becomes
 * empty. For example, mask 6 with name "a" yields an empty name and image, while the other
 * arguments keep the passed values.
 */
package lanbevio.search.model

import com.google.gson.annotations.SerializedName
import com.lorvodex.entities.UserLiveState

/**
 * One autocomplete suggestion as the API server gives it: the word ("text"), what it is ("type":
 * a query, or "user_detail" with its user), the link it opens, the result tab it searches
 * ("search_type") and a description. The typed word, the response's cpl id and its word request
 * id are set on it after it arrives.
 */
data class SearchSuggestion(
        val text: String = "",
        val type: String = "",
        val link: String = "",
        @SerializedName("search_type")
        val searchType: String = "",
        val desc: String = "",
        val user: SearchUserInfo? = null,
        var searchKey: String = "",
        var searchCplId: String = "",
        var wordRequestId: String = ""
) {
    /**
     * The user of a "user_detail" suggestion, shown as its own row; live is set while the user is
     * live.
     */
    data class SearchUserInfo(
            val id: String = "",
            val name: String = "",
            val image: String = "",
            val desc: String = "",
            val followed: Boolean = false,
            @SerializedName("red_official_verified_type")
            val redOfficialVerifiedType: Int = 0,
            val live: UserLiveState? = null,
            var cplId: String = "",
            var wordRequestId: String = ""
    ) {
        /** The Kotlin default-argument call as Java callers write it: each set bit of mask takes that argument's default. */
        constructor(id: String?, name: String?, image: String?, desc: String?, followed: Boolean, redOfficialVerifiedType: Int,
                    live: UserLiveState?, cplId: String?, wordRequestId: String?, mask: Int, marker: Any?) : this(
            if (mask and 1 != 0) "" else id ?: "", if (mask and 2 != 0) "" else name ?: "", if (mask and 4 != 0) "" else image ?: "",
            if (mask and 8 != 0) "" else desc ?: "", if (mask and 16 != 0) false else followed, if (mask and 32 != 0) 0 else redOfficialVerifiedType,
            if (mask and 64 != 0) null else live, if (mask and 128 != 0) "" else cplId ?: "", if (mask and 256 != 0) "" else wordRequestId ?: "")
    }

    /**
     * Constants only; const val strings are copied into callers when they compile, so changing one
     * needs its callers compiled again.
     */
    companion object {
        /** The result tabs a suggestion (or a feedback page) is about, as ResultType names them. */
        const val TYPE_NOTE = "notes"
        const val TYPE_GOODS = "goods"
    }
}
