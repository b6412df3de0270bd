/*
 * Job that records one more use of a FeedbackUserInfo and stores it as JSON under the current user
 * id.
 */
package search.result.note

import account.AccountManager
import com.google.gson.GsonBuilder
import app.core.platform.thread.task.job.Job
import search.result.feedback.FeedbackUserInfo
import app.core.storage.kv.KeyValueStore

internal class ResultNoteSaveTask
(
  private val info: FeedbackUserInfo,
  name: String
) : Job(name)
{

    override fun execute()
    {
        // Changes the caller's object in place, so a count of 2 becomes 3 both in that object and
        // in the saved JSON.
        info.count = info.count + 1
        info.dateTime = System.currentTimeMillis()
        val gson = GsonBuilder().create()
        val json = gson.toJson(info)

        KeyValueStore
          .getStore(NoteListPresenter.appContext(), "")
          .putString(AccountManager.userInfo.userid, json)
    }

}
