/*
 * Starts and ends the main trace on the SearchPerfTracer singleton, then reads what
 * AnalyticsUploader recorded. It checks that the begin and end events share one non-empty id and
 * that an end with no open trace records nothing.
 */
package app.core.apm.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.analytics.uploader.AnalyticsUploader;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.apm.trace.SearchPerfTracer;

@RunWith(RobolectricTestRunner.class)
public class ApmTraceTest {

    @Test
    public void traceEndCarriesTheIdOfItsBegin() {
        // The upload record is static, so it is cleared first; otherwise events from other tests
        // would shift the indexes below.
        AnalyticsUploader.clear();
        SearchPerfTracer.instance.startMainTrace();
        SearchPerfTracer.instance.endMainTrace();
        // A second end without a start sends nothing.
        SearchPerfTracer.instance.endMainTrace();

        List<Map<String, Map<String, Object>>> sent = AnalyticsUploader.sent();
        // Three tracer calls give two events, which shows the extra end added none.
        assertEquals(2, sent.size());
        // Each recorded event is a map whose "apm" entry holds the type, name and id that the
        // checks read.
        Map<String, Object> begin = sent.get(0).get("apm");
        Map<String, Object> end = sent.get(1).get("apm");
        assertEquals("CUSTOM_EVENT_TRACE_BEGIN", begin.get("type"));
        assertEquals("CUSTOM_EVENT_TRACE_END", end.get("type"));
        assertEquals("Android_lanbevio_main_time", end.get("name"));
        assertFalse(((String) begin.get("id")).isEmpty());
        assertEquals(begin.get("id"), end.get("id"));
    }
}
