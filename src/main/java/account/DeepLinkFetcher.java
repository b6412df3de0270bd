/*
 * Turns a parameter map into the engage-page request. It adds the deep link when there is one,
 * adds AccountManager's common parameters, and returns the AccountService call as an Observable.
 */
package account;

import com.lorvodex.account.net.AccountService;

import java.util.HashMap;

import app.account.profile.ForwardConfig;
import app.share.provider.lookup.ServiceLocator;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class DeepLinkFetcher implements Function<HashMap<String, String>, ObservableSource<? extends ForwardConfig>> {
   public final String deepLink;

   public DeepLinkFetcher(String deepLink) {
      this.deepLink = deepLink;
   }

   @Override
   public final Observable<ForwardConfig> apply(HashMap<String, String> params) {
      // An empty deep link is left out, so the request then has no "deeplink" key at all. The
      // passed map is changed in place.
      if (this.deepLink.length() > 0) {
         params.put("deeplink", this.deepLink);
      }

      AccountManager.addCommonParams$default(AccountManager.INSTANCE, params, false, 1, null);
      return ServiceLocator.getService(AccountService.class).fetchEngagePage(params);
   }
}
