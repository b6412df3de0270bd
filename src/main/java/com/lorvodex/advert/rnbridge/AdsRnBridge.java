/*
 * Answers two named bridge calls with data about stored ad resources, looked up by an "id"
 * argument. horizonSubscriberRegister links the names "getAdsConfig" and "getAdsResourcePath" to
 * the matching methods on the base class's subscriber, so it must run before any call is served.
 * Both handlers read the id from the argument map, query the shared resource DAO and wrap the
 * outcome in a HorizonResponse. A missing id gives the lack-of-arguments code, and a success
 * carries one "value" string. getAdsConfig returns the text of the first "content.json" resource
 * file, and getAdsResourcePath returns JSON mapping each "map.json" resource URL to its local
 * path.
 */
package com.lorvodex.advert.rnbridge;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvodex.advert.intersitial.dao.AdvertDatabase;
import com.lorvodex.bridgecore.XYHorizonInstance;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.core.ads.dao.AdvertResource;
import app.core.ads.dao.ResourceDao;
import app.ad.log.AppLogger;
import app.core.ads.utils.FileUtils;
import com.app.storage.db.DatabaseProvider;
import app.core.arch.mvp.ActionCallback;
import app.core.horizon.model.HorizonArgs;
import app.core.horizon.model.HorizonResponse;
import app.core.horizon.model.ResponseCallback;
import app.core.horizon.model.ResultCode;
import app.core.horizon.subscribe.HorizonAction;
import app.core.horizon.subscribe.HorizonListener;
import app.core.horizon.subscribe.HorizonSubscriber;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdsRnBridge extends XYHorizonInstance {

   /**
    * Log tag used by every AppLogger call in this class.
    */
   public final String TAG = "AdsRnBridge";

   /**
    * DAO for the advert resource table, fetched once per instance from AdvertDatabase; both
    * handlers query it by id and resource name.
    */
   public final ResourceDao mAdvertResourceDao = DatabaseProvider.get(AdvertDatabase.class).advertResourceDao();

   /**
    * Returns the text of the config file for the ad named by the "id" parameter. Only the first
    * matching "content.json" row is used. If the list is null or empty, or if that row's file is
    * missing on disk, the call ends with the execution-error code and a null result map.
    */
   public final HorizonResponse getAdsConfig(HorizonArgs argModel) {
      String id;
      String content;
      // The labelled block lets the success path leave with break, so content is assigned only
      // once a file was found and read.
      read: {
         Intrinsics.checkParameterIsNotNull(argModel, "argModel");
         HashMap params = argModel.getParams();
         Object value;
         if (params != null) {
            value = params.get("id");
         } else {
            value = null;
         }

         // A non-String id, such as a number, is treated as absent and so yields the
         // lack-of-arguments response.
         if (!(value instanceof String)) {
            value = null;
         }

         id = (String)value;
         if (id == null) {
            return new HorizonResponse(ResultCode.LACK_ARGS_ERROR_CODE.getCode(), "failed", (HashMap)null);
         }

         // Rows are looked up by id and "content.json"; when two or more rows match, only the one
         // at index 0 is read.
         List resources = this.mAdvertResourceDao.findResources(id, "content.json");
         if (resources != null) {
            if (!resources.isEmpty()) {
               File file = new File(((AdvertResource)resources.get(0)).getPath());
               if (!file.exists()) {
                  AppLogger.error(this.TAG, "[getAdsConfig] file not existZ");
                  return new HorizonResponse(ResultCode.EXEC_ERROR_CODE.getCode(), "failed", (HashMap)null);
               }

               // The whole file text is read into memory and returned as it is; this method does
               // not parse it.
               content = FileUtils.reader.readText(file);
               break read;
            }
         }

         AppLogger.error(this.TAG, "[getAdsConfig] data is null or empty");
         return new HorizonResponse(ResultCode.EXEC_ERROR_CODE.getCode(), "failed", (HashMap)null);
      }

      AppLogger.debug(this.TAG, "[getAdsConfig] content = " + content);
      // The result map holds the single key "value" with the raw file text.
      return new HorizonResponse(ResultCode.SUCCESS_CODE.getCode(), "success", MapsKt.hashMapOf(new Pair[]{TuplesKt.to("value", content)}));
   }

   /**
    * Builds a URL-to-path table for the "map.json" resources of the ad named by the "id"
    * parameter. Unlike getAdsConfig, finding no rows is not an error: a null or empty result still
    * succeeds, with "{}" as the value.
    */
   public final HorizonResponse getAdsResourcePath(HorizonArgs argModel) {
      String id;
      Intrinsics.checkParameterIsNotNull(argModel, "argModel");
      HashMap params = argModel.getParams();
      Object value;
      if (params != null) {
         value = params.get("id");
      } else {
         value = null;
      }

      if (!(value instanceof String)) {
         value = null;
      }

      id = (String)value;
      if (id == null) {
         return new HorizonResponse(ResultCode.LACK_ARGS_ERROR_CODE.getCode(), "failed", (HashMap)null);
      }

      JsonObject resourceMap = new JsonObject();
      Iterable resources = this.mAdvertResourceDao.findResources(id, "map.json");
      if (resources != null) {
         Iterator iterator = ((Iterable<AdvertResource>)resources).iterator();

         while(iterator.hasNext()) {
            AdvertResource resource = (AdvertResource)iterator.next();
            // addProperty replaces any earlier value under the same key, so with duplicate URLs
            // the last row's path wins. For example, rows (u, /a) then (u, /b) give {"u":"/b"}.
            resourceMap.addProperty(resource.getUrl(), resource.getPath());
            AppLogger.debug(this.TAG, "[getAdsResourcePath] object.url = " + resource.getUrl() + ", object.path = " + resource.getPath());
         }
      }

      JsonElement element = (JsonElement)resourceMap;
      // The object is serialized to a JSON string, so the result map carries text rather than a
      // Gson tree.
      HorizonResponse response = new HorizonResponse(ResultCode.SUCCESS_CODE.getCode(), "success", MapsKt.hashMapOf(new Pair[]{TuplesKt.to("value", element.toString())}));
      return response;
   }

   /**
    * Registers listeners for both function names. Each listener fires the action callback and then
    * replies with the response of getAdsConfig or getAdsResourcePath for the call's arguments. If
    * there is no subscriber, registration is skipped without any error.
    */
   public final void horizonSubscriberRegister() {
      HorizonSubscriber configSubscriber = this.getHorizonSubscriber();
      if (configSubscriber != null) {
         configSubscriber.register("getAdsConfig", (HorizonListener)(new HorizonListener() {
            public void onCall(String functionName, HorizonAction horizonDispatchAction) {
               Intrinsics.checkParameterIsNotNull(functionName, "functionName");
               Intrinsics.checkParameterIsNotNull(horizonDispatchAction, "horizonDispatchAction");

               // The action callback fires before the response is built, so it runs ahead of the
               // DAO query and the file read.
               ActionCallback actionCallback = horizonDispatchAction.getActionCallback();
               if (actionCallback != null) {
                  actionCallback.onAction();
               }

               ResponseCallback responseCallback = horizonDispatchAction.getResponseCallback();
               if (responseCallback != null) {
                  responseCallback.onResponse(AdsRnBridge.this.getAdsConfig(horizonDispatchAction.getArgModel()));
               }
            }
         }));
      }

      HorizonSubscriber pathSubscriber = this.getHorizonSubscriber();
      if (pathSubscriber != null) {
         pathSubscriber.register("getAdsResourcePath", (HorizonListener)(new HorizonListener() {
            public void onCall(String functionName, HorizonAction horizonDispatchAction) {
               Intrinsics.checkParameterIsNotNull(functionName, "functionName");
               Intrinsics.checkParameterIsNotNull(horizonDispatchAction, "horizonDispatchAction");

               ActionCallback actionCallback = horizonDispatchAction.getActionCallback();
               if (actionCallback != null) {
                  actionCallback.onAction();
               }

               ResponseCallback responseCallback = horizonDispatchAction.getResponseCallback();
               if (responseCallback != null) {
                  responseCallback.onResponse(AdsRnBridge.this.getAdsResourcePath(horizonDispatchAction.getArgModel()));
               }
            }
         }));
      }

   }

   /**
    * Wraps a result code, a message and the result map, passed through unchecked, into a
    * HorizonResponse and hands it to the callback. A null callback drops the response without any
    * error.
    */
   public final void sendResponse(ResultCode code, String msg, HashMap<String, Object> result, ResponseCallback responseCallback) {
      Intrinsics.checkParameterIsNotNull(code, "code");
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      if (responseCallback != null) {
         responseCallback.onResponse(new HorizonResponse(code.getCode(), msg, result));
      }

   }
}
