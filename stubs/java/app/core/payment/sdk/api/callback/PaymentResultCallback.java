/*
 * Stand-in for the payment SDK (a billing service, which isn't rebuilt here): the result of a
 * payment, with the members that the live wallet calls.
 */
package app.core.payment.sdk.api.callback;

public interface PaymentResultCallback {
    void showProgressDialog();

    void hideProgressDialog();

    void onSuccess(String orderId, String businessType);

    void onError(String orderId, String businessType, String errMessage, Throwable throwable);
}
