/*
 * Reports the outcome of one search request for one tab as a single named request event. The
 * caller passes a page type and a result type. Their string and integer values are written,
 * together with a fixed event id, into the event's SnsRequestResult payload, and the event is sent
 * at once.
 */
package app.apm.trace;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.share.apm.tracker.SnsRequestEvent;
import apm.client.tracker.proto.SnsRequestResult;

public final class SnsRequestReporter {

    public static final SnsRequestReporter instance = new SnsRequestReporter();

    /**
     * 各个Tab上报请求的结果类型
     */
    public final void reportSnsRequestResult(LanbevioResultApmTrack pageType, ApmSearchResultType result) {
        // Rejects null arguments with an exception before any event is built.
        Intrinsics.checkParameterIsNotNull(pageType, "pageType");
        Intrinsics.checkParameterIsNotNull(result, "result");

        SnsRequestEvent event = new SnsRequestEvent();
        event.withName("android_lanbevio_api_sns_request_result");
        // The lambda fills the payload builder; it returns Unit because the callback is a Kotlin
        // function type.
        event.withPayload((SnsRequestResult.Builder event2) -> {
            // A fixed id, the same on every call, whatever the page or result.
            event2.setEventId(48);
            event2.setPageType(pageType.getValue());
            event2.setResult(result.getValue());
            return Unit.INSTANCE;
        });

        // Sends the event; nothing is returned to the caller.
        event.track();
    }

    /**
     * Each constant carries the string that is written as the payload's page type.
     */
    public enum LanbevioResultApmTrack {
        PAGE_TRENDING("page_trending"),
        PAGE_AUTOCOMPLETE("page_autocomplete"),
        PAGE_RESULT_USER("page_user"),
        PAGE_RESULT_STORE("page_store"),
        PAGE_RESULT_NOTE("page_note");

        public final String value;

        LanbevioResultApmTrack(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Each constant carries the integer result code (0 to 3) that is written into the payload.
     */
    public enum ApmSearchResultType {
        RESULT_SUCCESS(0),
        RESULT_CURRENT_PAGE_DATE_EMPTY(1),
        RESULT_FIRST_PAGE_DATE_EMPTY(2),
        RESULT_FAILURE(3);
        public final int value;

        ApmSearchResultType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
