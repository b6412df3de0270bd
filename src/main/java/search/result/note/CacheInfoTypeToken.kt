/*
 * Gson TypeToken subclass whose type lets Gson deserialize JSON into FeedbackUserInfo.
 */
package search.result.note

import com.google.gson.reflect.TypeToken
import search.result.feedback.FeedbackUserInfo

internal class CacheInfoTypeToken : TypeToken<FeedbackUserInfo>()
