/*
 * Fetches the engage config for new users, keeps it as process-wide static state, and opens the
 * route it names. loadEngageData subscribes to fetchEngageResult, whose chain caches the image
 * lists, publishes the result on engageSubject and stores it as pendingResult. tryOpenRoute then
 * reads pendingResult. The opening flag links the two: once tryOpenRoute runs, further loads and
 * route attempts are skipped until setOpening(false) is called. Image lists live both in memory
 * and in the default key-value store.
 */
package account;

import android.content.Context;

import app.account.profile.ForwardConfig;
import app.account.profile.Image;
import app.core.platform.thread.SchedulerProvider;
import com.app.utils.log.LogBuilder;
import com.app.utils.log.LogChannel;
import app.core.storage.kv.KeyValueStore;

import com.google.gson.Gson;
import com.lorvodex.android.xhscomm.router.Routers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class NewUserEngageManager {
   public static boolean opening;
   /**
    * Volatile because the fetch chain can write it from the background scheduler while
    * tryOpenRoute reads it on the caller's thread.
    */
   public static volatile ForwardConfig pendingResult;
   public static boolean hasAttribute;
   public static String deepLink = "";
   public static List<Image> attributeImgList = new ArrayList<>();
   public static List<Image> defaultImgList = new ArrayList<>();
   public static final PublishSubject<ForwardConfig> engageSubject;
   public static final NewUserEngageManager INSTANCE;

   static {
      NewUserEngageManager instance = new NewUserEngageManager();
      INSTANCE = instance;
      PublishSubject<ForwardConfig> subject = PublishSubject.create();
      engageSubject = subject;
   }

   public final Observable<ForwardConfig> fetchEngageResult(String deepLink) {
      // Each subscription starts from a new empty request map. The network call and the mapping
      // steps run on the scheduler from createHighScheduler, and with no observeOn, subscribers
      // also receive results on that thread.
      Observable<ForwardConfig> observable = Observable.just(new HashMap<String, String>()).flatMap(new DeepLinkFetcher(deepLink)).map(AttributeResultMapper.INSTANCE).doOnNext(EngageResultPublisher.INSTANCE).subscribeOn(SchedulerProvider.createHighScheduler());
      return observable;
   }

   // Default-argument bridge: bit 1 of the mask uses an empty deep link.
   public static Observable<ForwardConfig> fetchEngageResult$default(NewUserEngageManager manager, String deepLink, int mask, Object unused) {
      if ((mask & 1) != 0) {
         deepLink = "";
      }

      return manager.fetchEngageResult(deepLink);
   }

   public final void clearDeepLink() {
      deepLink = "";
   }

   /**
    * An empty list writes nothing, so the value stored by an earlier save stays. Each image is
    * stored only by its URL, as an {"img_url": ...} object inside a JSON array.
    */
   public final void saveImgList(List<Image> list, String key) throws JSONException {
      if (!list.isEmpty()) {
         JSONArray array = new JSONArray();
         for (Image image : list) {
            JSONObject object = new JSONObject();
            object.put("img_url", image.getImgUrl());
            array.put(object);
         }

         KeyValueStore.getDefault().putString(key, array.toString());
      }

   }

   public final void setOpening(boolean value) {
      opening = value;
   }

   /**
    * Sets opening before checking anything else. Every call after the first therefore returns
    * false, whether or not a route was opened, until setOpening(false) resets the flag.
    */
   public final boolean tryOpenRoute(Context context, boolean secondary) {
      if (opening) {
         return false;
      } else {
         opening = true;
         ForwardConfig result = pendingResult;
         if (result != null) {
            boolean forwardEmpty;
            // An empty forward logs and returns false but leaves pendingResult in place.
            if (result.getForward().length() == 0) {
               forwardEmpty = true;
            } else {
               forwardEmpty = false;
            }

            if (forwardEmpty) {
               LogBuilder logBuilder = new LogBuilder(LogChannel.COMMON_LOG);
               logBuilder.setTag("AccountManager");
               logBuilder.setMessage("forward is empty");
               logBuilder.log();
               return false;
            }

            // A flag of 1 opens only on a secondary call and a flag of 0 only on a primary one.
            // For example, a pending flag of 1 with secondary set to false returns false and keeps
            // the result. Any other flag value never opens.
            if (secondary && result.getFlag() == 1 || !secondary && result.getFlag() == 0) {
               Routers.build(result.getForward()).open(context);
               // Cleared after opening so the same config is not routed twice.
               pendingResult = null;
               return true;
            }
         }

         return false;
      }
   }

   // Default-argument bridge: bit 2 of the mask turns the second argument off.
   public static boolean tryOpenRoute$default(NewUserEngageManager manager, Context context, boolean secondary, int mask, Object unused) {
      if ((mask & 2) != 0) {
         secondary = false;
      }

      return manager.tryOpenRoute(context, secondary);
   }

   /**
    * Skipped while opening is set. Mask 1 selects an empty deep link rather than the deepLink
    * field. ScopeProvider.UNBOUND leaves the subscription tied to no lifecycle.
    */
   public final void loadEngageData() {
      if (!opening) {
         Observable<ForwardConfig> observable = fetchEngageResult$default(this, null, 1, null);
         ScopeProvider scope = ScopeProvider.UNBOUND;
         Object proxy = observable.as(AutoDispose.autoDisposable(scope));
         ((ObservableSubscribeProxy<ForwardConfig>)proxy).subscribe(EngageResultStore.INSTANCE, EngageErrorHandler.INSTANCE);
      }

   }

   public final String getDeepLink() {
      return deepLink;
   }

   public final void setDeepLink(String value) {
      deepLink = value;
   }

   public final PublishSubject<ForwardConfig> getEngageSubject() {
      return engageSubject;
   }

   public final boolean getHasAttribute() {
      return hasAttribute;
   }

   public final List<Image> getAttributeImgList() {
      // Restores the list lazily. A non-empty in-memory list is returned as is. Otherwise the JSON
      // stored under "attribute_img_list" is parsed with Gson and cached. A missing or empty
      // stored string returns an empty list without caching it, so the store is read again next
      // time.
      boolean isBlank;
      if(attributeImgList.isEmpty()) {
         String attributeImgStr = KeyValueStore.getDefault().getString("attribute_img_list", "");
         if(attributeImgStr.length() == 0) {
        	 isBlank = true;
         } else {
        	 isBlank = false;
         }

         if(isBlank) {
            return CollectionsKt.emptyList();
         } else {
            Object parsed = (new Gson()).fromJson(attributeImgStr, (new AttributeImgListType()).getType());
            attributeImgList = (List<Image>)parsed;
            return attributeImgList;
         }
      } else {
         return attributeImgList;
      }
   }

   /**
    * Same lazy restore as the attribute list, using the "default_img_list" key.
    */
   public final List<Image> getDefaultImgList() {
      boolean isBlank;
      if(defaultImgList.isEmpty()) {
         String defaultImgStr = KeyValueStore.getDefault().getString("default_img_list", "");
         if(defaultImgStr.length() == 0) {
        	 isBlank = true;
         } else {
        	 isBlank = false;
         }

         if(isBlank) {
            return CollectionsKt.emptyList();
         } else {
            Object parsed = (new Gson()).fromJson(defaultImgStr, (new DefaultImgListType()).getType());
            defaultImgList = (List<Image>)parsed;
            return defaultImgList;
         }
      } else {
         return defaultImgList;
      }
   }

   /**
    * These static accessors let the mapper, publisher and store classes read and write the shared
    * fields. The manager argument is not used.
    */
   public static final List<Image> access$getAttributeImgList$p(NewUserEngageManager manager) {
      return attributeImgList;
   }

   public static final void access$setAttributeImgList$p(NewUserEngageManager manager, List<Image> list) {
      attributeImgList = list;
   }

   public static final void access$saveImgList(NewUserEngageManager manager, List<Image> list, String key) throws JSONException {
      manager.saveImgList(list, key);
   }

   public static final List<Image> access$getDefaultImgList$p(NewUserEngageManager manager) {
      return defaultImgList;
   }

   public static final void access$setDefaultImgList$p(NewUserEngageManager manager, List<Image> list) {
      defaultImgList = list;
   }

   public static final void access$setHasAttribute$p(NewUserEngageManager manager, boolean value) {
      hasAttribute = value;
   }

   public static final void access$setPendingResult$p(NewUserEngageManager manager, ForwardConfig result) {
      pendingResult = result;
   }

   public static final PublishSubject<ForwardConfig> access$getEngageSubject$p(NewUserEngageManager manager) {
      return engageSubject;
   }
}
