package lanbevio.search.model

import com.google.gson.annotations.SerializedName

/**
 * 重写关键词的数据类
 */
data class RewriteKeywordInfo(
        @SerializedName("rewrite_word")
        val rewriteWord: String = "",

        val desc: String = "",

        // 当前关键词
        var currentKeyWord: String = ""
)
