/*
 * Rx mapping step that copies parts of each fetched engage config into NewUserEngageManager's
 * shared state and passes the config on unchanged. The hasAttribute flag is copied on every
 * result. Each image list replaces the in-memory list and is written to the key-value store under
 * its own key.
 */
package account;

import app.account.profile.ForwardConfig;

import io.reactivex.functions.Function;

import org.json.JSONException;

public final class AttributeResultMapper implements Function<ForwardConfig, ForwardConfig> {
   public static final AttributeResultMapper INSTANCE = new AttributeResultMapper();

   // Image lists are only cached when they hold at least 8 entries.
   public final ForwardConfig mapResult(ForwardConfig result) throws JSONException {
      NewUserEngageManager.access$setHasAttribute$p(NewUserEngageManager.INSTANCE, result.getHasAttribute());
      // A list with fewer than 8 images leaves both the previous in-memory list and the stored
      // copy as they were.
      if (result.getAttributeImgList().size() >= 8) {
         NewUserEngageManager.access$setAttributeImgList$p(NewUserEngageManager.INSTANCE, result.getAttributeImgList());
         NewUserEngageManager target = NewUserEngageManager.INSTANCE;
         NewUserEngageManager source = NewUserEngageManager.INSTANCE;
         NewUserEngageManager.access$saveImgList(target, NewUserEngageManager.access$getAttributeImgList$p(source), "attribute_img_list");
      }

      if (result.getDefaultImgList().size() >= 8) {
         NewUserEngageManager.access$setDefaultImgList$p(NewUserEngageManager.INSTANCE, result.getDefaultImgList());
         NewUserEngageManager defaultTarget = NewUserEngageManager.INSTANCE;
         NewUserEngageManager defaultSource = NewUserEngageManager.INSTANCE;
         NewUserEngageManager.access$saveImgList(defaultTarget, NewUserEngageManager.access$getDefaultImgList$p(defaultSource), "default_img_list");
      }

      return result;
   }

   @Override
   public ForwardConfig apply(ForwardConfig result) throws JSONException {
      // apply ignores mapResult's return value and returns the same object it received.
      mapResult(result);
      return result;
   }
}
