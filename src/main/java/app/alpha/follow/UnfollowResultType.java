/*
 * Gson type token that keeps ApiResult<FollowBean> for parsing the unfollow response.
 */
package app.alpha.follow;

import com.google.gson.reflect.TypeToken;
import com.lorvodex.alpha.bean.ApiResult;
import com.lorvodex.alpha.bean.FollowBean;

public final class UnfollowResultType extends TypeToken<ApiResult<FollowBean>> {
}
