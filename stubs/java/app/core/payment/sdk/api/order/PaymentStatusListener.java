/*
 * Stand-in for the payment SDK (a billing service, which isn't rebuilt here): the listener of a
 * payment's progress, with the members that the live wallet calls.
 */
package app.core.payment.sdk.api.order;

public interface PaymentStatusListener {
    void onStart();

    void onStatusChanged(int status);

    void onFinished();

    void onCancel();
}
