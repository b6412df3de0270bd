/*
 * Contract that supplies three ID strings and a trace ID, plus a callback that takes an onboarding
 * page number.
 */
package account;

public interface DeviceIdProvider {
   String getAAID();

   String getVAID();

   String getOAID();

   String getTraceId();

   void onBoardPageAvailable(int page);
}
