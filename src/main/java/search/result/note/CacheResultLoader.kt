/*
 * RxJava mapping function that reads the current user's cached FeedbackUserInfo from the key-value
 * store and wraps it in an Optional. The Boolean input is ignored. The entry is keyed by the
 * logged-in user id, which is the same store and key that ResultNoteSaveTask writes to, so this
 * reads back whatever that task last saved.
 */
package search.result.note

import account.AccountManager
import com.google.gson.GsonBuilder
import io.reactivex.functions.Function
import com.google.common.base.Optional
import search.result.feedback.FeedbackUserInfo
import app.core.storage.kv.KeyValueStore

internal object CacheResultLoader : Function<Boolean, Optional<FeedbackUserInfo>>
{

        override fun apply(it: Boolean): Optional<FeedbackUserInfo>
        {
            val cacheJson = KeyValueStore
                .getStore(NoteListPresenter.appContext(), "")
                .getString(AccountManager.userInfo.userid, "")
            val type = CacheInfoTypeToken().type
            val gson = GsonBuilder().create()

            // A missing or empty entry gives Optional.absent() without parsing. Otherwise the parsed object is
            // wrapped with Optional.of.
            return if (cacheJson.isNullOrEmpty())
            {
                Optional.absent<FeedbackUserInfo>()
            } else Optional.of(gson.fromJson<FeedbackUserInfo>(cacheJson, type))
        }

}
