/*
 * Reports each onboarding request and response as an APM custom trace named "onBoarding" and
 * writes the same data to the common log under the tag "AccountManager". Both methods add a suffix
 * to the action and attach AccountManager's current trace ID, so a request and its response can be
 * matched by that ID.
 */
package account;

import com.lorvodex.skynet.utils.ServerError;

import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import com.app.utils.log.LogBuilder;
import com.app.utils.log.LogChannel;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AccountTracker {
   public static final AccountTracker INSTANCE;

   static {
      AccountTracker instance = new AccountTracker();
      INSTANCE = instance;
   }

   public final void trackRequest(String action) {
      TrackEvent event = new TrackEvent();
      event.withEventType(ApmEventType.CUSTOM_EVENT_TRACE);
      TrackEvent.ApmEventParams params = new TrackEvent.ApmEventParams();
      params.withEventName("onBoarding");
      // The action is sent with "_request" appended, so an action "login" is tracked as
      // "login_request".
      Map<String, String> properties = MapsKt.mapOf(TuplesKt.to("action", (new StringBuilder()).append(action).append("_request").toString()), TuplesKt.to("traceId", AccountManager.INSTANCE.getTraceId()));
      params.withProperties(properties);
      event.withEventParams(params);
      event.track();
      LogBuilder logBuilder = new LogBuilder(LogChannel.COMMON_LOG);
      logBuilder.setTag("AccountManager");
      // The trace ID is read again here instead of being reused, so the log holds AccountManager's
      // value at the moment of logging.
      String message = "action = " + action + "_request, traceId = " + AccountManager.INSTANCE.getTraceId();
      logBuilder.setMessage(message);
      logBuilder.log();
   }

   // Default-argument bridge: bit 2 of the mask leaves the error unset.
   public static void trackResponse$default(AccountTracker tracker, String action, Throwable error, int mask, Object unused) {
      if ((mask & 2) != 0) {
         error = null;
      }

      tracker.trackResponse(action, error);
   }

   /**
    * Turns the outcome into a code and a message. No error gives code "0" and an empty message. A
    * ServerError gives its own error code and its message, or an empty message if that is null.
    * Any other Throwable gives code "-1" with its toString text.
    */
   public final void trackResponse(String action, Throwable error) {
      String safeMsg = "";
      String code;
      String msg;
      if (error == null) {
         code = "0";
         msg = safeMsg;
      } else if (error instanceof ServerError) {
         String errorCode = String.valueOf(((ServerError)error).getErrorCode());
         msg = error.getMessage();
         if (msg != null) {
            safeMsg = msg;
         }

         code = errorCode;
         msg = safeMsg;
      } else {
         msg = error.toString();
         code = "-1";
      }

      TrackEvent event = new TrackEvent();
      event.withEventType(ApmEventType.CUSTOM_EVENT_TRACE);
      TrackEvent.ApmEventParams params = new TrackEvent.ApmEventParams();
      params.withEventName("onBoarding");
      // The response event carries code and msg in addition to the "_response" action and the
      // trace ID.
      Map<String, String> properties = MapsKt.mapOf(TuplesKt.to("action", (new StringBuilder()).append(action).append("_response").toString()), TuplesKt.to("traceId", AccountManager.INSTANCE.getTraceId()), TuplesKt.to("code", code), TuplesKt.to("msg", msg));
      params.withProperties(properties);
      event.withEventParams(params);
      event.track();
      LogBuilder logBuilder = new LogBuilder(LogChannel.COMMON_LOG);
      logBuilder.setTag("AccountManager");
      String message = "action = " + action + "_response, traceId = " + AccountManager.INSTANCE.getTraceId() + ", code = " + code + ", msg = " + msg;
      logBuilder.setMessage(message);
      logBuilder.log();
   }
}
