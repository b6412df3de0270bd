/*
 * Stand-in for the payment SDK (a billing service, which isn't rebuilt here). A payment request
 * for an order the app's server created: start() reaches no payment provider, so it answers
 * unpaid, as a user leaving the cashier would: the status listener hears start, cancel and finish,
 * and the result callback is never told of a success. Only a test may make a request pay, through
 * setPaidForTest.
 */
package app.core.payment.sdk.api.order;

import android.app.Activity;

import app.core.payment.sdk.api.callback.PaymentResultCallback;

public final class PaymentRequest {
    private static boolean paidForTest;

    /** For tests only: whether started requests are answered as paid. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static final class Builder {
        private Activity activity;
        private final String price;
        private final String orderId;
        private final String productId;
        private String businessType = "";
        private PaymentStatusListener statusListener;
        private PaymentResultCallback resultCallback;

        public Builder(Activity activity, String price, String orderId, String productId, String extra) {
            this.activity = activity;
            this.price = price;
            this.orderId = orderId;
            this.productId = productId;
        }

        /** Kotlin's default-argument form: bit 16 of mask leaves the extra argument out. */
        public Builder(Activity activity, String price, String orderId, String productId, String extra, int mask, Object marker) {
            this(activity, price, orderId, productId, (mask & 16) != 0 ? null : extra);
        }

        public Builder setBusinessType(String businessType) {
            this.businessType = businessType;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setStatusListener(PaymentStatusListener listener) {
            this.statusListener = listener;
            return this;
        }

        public Builder setResultCallback(PaymentResultCallback callback) {
            this.resultCallback = callback;
            return this;
        }

        public void start() {
            if (statusListener != null) statusListener.onStart();
            if (paidForTest) {
                if (resultCallback != null) resultCallback.onSuccess(orderId, businessType);
            } else if (statusListener != null) {
                statusListener.onCancel();
            }
            if (statusListener != null) statusListener.onFinished();
        }
    }
}
