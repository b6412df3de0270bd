/*
 * Handles a goods update response: decodes it as ApiResult, toasts the server message when success
 * is false, toasts a generic error if decoding fails, and always calls the callback with true.
 */
package live.goods.api;

import com.google.gson.Gson;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.ApiResult;

import app.core.alpha.utils.Toast;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import kotlin.jvm.functions.Function1;

public final class PostGoodsConsumer<T> implements Consumer<ResponseBody> {
    public final Function1 callback;

    public PostGoodsConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(ResponseBody responseBody) {
        try {
            // An empty body makes Gson return null, and the resulting NullPointerException falls
            // into the same catch.
            ApiResult apiResult = (ApiResult) new Gson().fromJson(responseBody.charStream(), ApiResult.class);
            if (!apiResult.getSuccess()) {
                Toast.show(Toast.INSTANCE, apiResult.getMsg(), 0, 2, null);
            }
        } catch (Exception e) {
            Toast.show$default(Toast.INSTANCE, R.string.alpha_toast_oper_error, 0, 2, null);
        }
        this.callback.invoke(Boolean.valueOf(true));
    }
}
