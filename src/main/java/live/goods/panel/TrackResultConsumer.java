/*
 * Handles the tracking upload response by parsing the body as an ApiResult with Gson and logging
 * the contract and item ids on success.
 */
package live.goods.panel;

import com.google.gson.Gson;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.ApiResult;

import java.lang.reflect.Type;

import app.alpha.utils.AlphaLogger;
import app.core.alpha.utils.Toast;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public final class TrackResultConsumer<T> implements Consumer<ResponseBody> {

    public final String contractId;

    public final String itemId;

    public TrackResultConsumer(String contractId,String itemId) {
        this.contractId = contractId;
        this.itemId = itemId;
    }

    @Override
    public final void accept(ResponseBody responseBody) {
        try {
            // A false success returns silently; a parse failure, or a null result that makes
            // getSuccess throw, reaches the catch and shows an error toast.
            if (!((ApiResult) new Gson().fromJson(responseBody.charStream(), (Type) ApiResult.class)).getSuccess()) {
                return;
            }
            AlphaLogger.instance.log("GoodsPresenter", null, "small program, contractId = " + contractId + ", itemId = " + itemId);

        }catch (Exception e) {
            Toast.show$default(Toast.instance, R.string.alpha_toast_oper_error, 0, 2, null);
        }
    }
}
