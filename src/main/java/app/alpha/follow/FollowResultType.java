/*
 * Gson type token that keeps the generic ApiResult<FollowBean> type for parsing the follow
 * response.
 */
package app.alpha.follow;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.bean.FollowBean;

public final class FollowResultType extends TypeToken<ApiResult<FollowBean>> {
}
