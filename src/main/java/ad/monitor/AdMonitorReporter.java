/*
 * Runs ad monitoring requests from an in-memory queue that is seeded from, and mirrored to, an
 * AdDao store, and sends each request with OkHttp on a background job. handleMonitor picks a
 * handler by base URL. The third-party collect URL returns links that become new ping monitors,
 * the status-report URL just posts, and any other URL is pinged. Every collect or ping attempt
 * queues a status-report bean describing its outcome. Failed monitors are saved and retried five
 * minutes later until their count reaches maxCount, and successful or exhausted ones are deleted.
 */
package ad.monitor;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.lorvodex.advert.report.AdBean;
import com.lorvodex.advert.report.AdBodyBean;
import com.lorvodex.advert.report.AdDao;
import com.lorvodex.advert.report.AdReportBodyBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.ad.log.AppLogger;
import app.core.platform.thread.SchedulerProvider;
import app.core.platform.thread.task.Priority;
import app.core.platform.thread.task.job.Job;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdMonitorReporter {
    /**
     * Retry limit for ping monitors created from collected links; handleMonitor deletes one once
     * its incremented count reaches this value.
     */
    public static final int MAX_FAILED_COUNT = 10;
    /**
     * Limit for status-report beans; a failing report is practically never dropped by the count
     * check and is retried every five minutes instead.
     */
    public static final int MAX_STATUS_REPORT_COUNT = Integer.MAX_VALUE;

    /**
     * handleMonitor matches base URLs exactly against these two constants to choose
     * collectThirdParty or reportStatus; every other URL is pinged.
     */
    public static final String MONITOR_URL_3RDPARTY = "https://referee.adservice.example/v1/third/collect";
    public static final String MONITOR_URL_REPORT_STATE = "https://referee.adservice.example/v1/stateReport";

    public final Gson gson;
    public final OkHttpClient httpClient;
    public final AdDao adDao;
    /**
     * Concurrent queue shared by drain jobs, retry jobs and callers of addMonitor; each poll hands
     * a bean to only one of them.
     */
    public final ConcurrentLinkedQueue<AdBean> pendingQueue;

    static {
        // The instance is discarded, and Companion has no members.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Outcome type for requests and handlers: Success carries data and an HTTP status, and Error
     * carries a status, a message and optional data.
     */
    public abstract static class Result<T> {

        public static final class Success<T> extends Result<T> {

            public final T data;
            public final int status;

            public Success(T data, int status) {
                super(null);
                this.data = data;
                this.status = status;
            }

            public final T getData() {
                return this.data;
            }

            public final int getStatus() {
                return this.status;
            }

            /**
             * Default-argument form: bit 2 of mask replaces status with 0, so new Success(list, 0,
             * 2, null) gives status 0.
             */
            public Success(Object data, int status, int mask, DefaultConstructorMarker marker) {
                this((T) data, (mask & 2) != 0 ? 0 : status);
            }

            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (object instanceof Success) {
                    Success success = (Success)object;
                    if (Intrinsics.areEqual(this.data, success.data) && this.status == success.status) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * For example, data hashing to 5 with status 200 gives 5*31+200 = 355.
             */
            public int hashCode() {
                int objHash = this.data != null ? this.data.hashCode() : 0;
                return (objHash * 31) + this.status;
            }

            public String toString() {
                return "Success(data=" + this.data + ", status=" + this.status + ')';
            }
        }

        public static final class Error<T> extends Result<T> {

            public final int status;
            public final String message;
            public final T data;

            public Error(int status, String message, T data) {
                super(null);
                this.status = status;
                this.message = message;
                this.data = data;
            }

            public final int getStatus() {
                return this.status;
            }

            public final String getMessage() {
                return this.message;
            }

            public final T getData() {
                return this.data;
            }

            /**
             * Bit 4 of mask forces data to null, which is how the callers build Errors with no
             * payload.
             */
            public Error(int status, String message, Object data, int mask, DefaultConstructorMarker marker) {
                this(status, message, (mask & 4) != 0 ? null : (T) data);
            }

            public boolean equals(Object object) {
                if (this != object) {
                    if (object instanceof Error) {
                        Error error = (Error)object;
                        // Two Errors are equal only when status, message and data all match;
                        // Intrinsics.areEqual treats two nulls as equal.
                        if (this.status != error.status || !Intrinsics.areEqual(this.message, error.message) || !Intrinsics.areEqual(this.data, error.data)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                return true;
            }

            public int hashCode() {
                int messageHash = this.message != null ? this.message.hashCode() : 0;
                int dataHash = this.data != null ? this.data.hashCode() : 0;
                return (((this.status * 31) + messageHash) * 31) + dataHash;
            }

            public String toString() {
                return "Error(status=" + this.status + ", message=" + this.message + ", data=" + this.data + ')';
            }
        }

        public Result() {
        }


        public Result(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Loads persisted monitors from two DAO queries, keyed on the current time and the
     * status-report URL, but does not start draining; that waits for flush or addMonitor.
     */
    public AdMonitorReporter(AdDao adDao) {
        super();
        this.httpClient = app.advert.service.Services.INSTANCE.getHttpClientFactory().createHttpClient();
        this.pendingQueue = new ConcurrentLinkedQueue<>();
        this.gson = new Gson();
        this.adDao = adDao;
        pendingQueue.addAll(this.adDao.getAllAds(System.currentTimeMillis(), MONITOR_URL_REPORT_STATE));
        pendingQueue.addAll(this.adDao.getReoprts(MONITOR_URL_REPORT_STATE));
        AppLogger.debug("load monitor: " + CollectionsKt.joinToString(pendingQueue, ", ", "", "", -1, "...", null));
    }

    /**
     * Builds a POST (method 1) to the status-report URL whose JSON body describes one attempt of
     * monitor: target URL, HTTP status, duration, attempt number, uuid, creation time and event.
     */
    public final AdBean createReportBean(int status, long js, AdBean monitor) {
        AdBean monitorReport = new AdBean();
        monitorReport.setTimestamp(System.currentTimeMillis());
        monitorReport.setMethod(1);
        monitorReport.setCount(0);
        monitorReport.setMaxCount(MAX_STATUS_REPORT_COUNT);
        monitorReport.setBaseUrl(MONITOR_URL_REPORT_STATE);
        Gson gson = new Gson();
        AdReportBodyBean reportBody = new AdReportBodyBean();
        reportBody.setUrl(monitor.getBaseUrl());
        reportBody.setStatus(status);
        // 毫秒转换为秒
        double serialTime = (double)js / 1000.0;
        // For example, js = 1500 ms gives 1.5 seconds.
        reportBody.setRequestTimeSpent(serialTime);
        // Callers run this before handleMonitor increments the count, so the first attempt (count
        // 0) reports 1.
        reportBody.setRequestTimes(monitor.getCount() + 1);
        reportBody.setUuid(monitor.getUuid());
        reportBody.setCreateTime(monitor.getTimestamp());
        String monitorEvent;
        try {
            // A body that fails to parse or parses to null, such as the empty body of a ping bean,
            // throws here and yields an empty event.
            monitorEvent = ((AdBodyBean) this.gson.fromJson(monitor.getBody(), AdBodyBean.class)).getEvent();
        }
        catch (Exception e) {
            monitorEvent = "";
        }
        reportBody.setEvent(monitorEvent);
        monitorReport.setBody(gson.toJson(reportBody));
        return monitorReport;
    }

    /**
     * Returns the parsed response, or a fresh empty AdServerResponseBean when data is null, is
     * malformed or parses to null, so callers never get null.
     */
    public final com.lorvodex.advert.report.AdServerResponseBean parseServerResponse(String data) {
        if (data != null) {
            try {
                // 使用Gson来将JSON数据解析为"AdServerResponseBean"对象
                com.lorvodex.advert.report.AdServerResponseBean gsonServerResponse = (com.lorvodex.advert.report.AdServerResponseBean)this.gson.fromJson(data, com.lorvodex.advert.report.AdServerResponseBean.class);
                if (gsonServerResponse != null) {
                    return gsonServerResponse;
                }
            }
            catch (Exception e) {
            }
        }
        return new com.lorvodex.advert.report.AdServerResponseBean();
    }



    /**
     * Packs status, message and original request body into a JSON string, which is passed to
     * reportException and used as Error messages.
     */
    public final String buildErrorJson(int status, String errMsg, String body) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("message", errMsg);
            json.put("data", body);
        } catch (JSONException e) {
            // 键均为非空常量，不会发生
            throw new IllegalStateException(e);
        }
        return json.toString();

    }


    /**
     * Performs a blocking HTTP call, so it must run off the main thread; the drain and retry jobs
     * provide that. Method 1 means a JSON POST and any other value means GET.
     */
    public final Result<String> sendRequest(String baseUrl, int method, String body) {
        // Blank URLs fail fast with status -1 and no request is made.
        if (StringsKt.isBlank((CharSequence)baseUrl)) {
            return new Result.Error<>(-1, "Empty url", null, 4, null);
        }
        try {
            Request.Builder request;
            String userAgent;
            okhttp3.MediaType mediaType;
            request = new Request.Builder().url(baseUrl);

            // 判断当前请求方法是否为 POST
            if (method == 1) {
                // 使用应用程序/JSON; 字符集=utf-8
                mediaType = MediaType.parse("application/json; charset=utf-8");
                // The body is sent exactly as given, so callers must pass valid JSON for POST
                // monitors.
                request.post(RequestBody.create(mediaType, body));
            }
            else {
                request.get();
            }

            // 将来自TrackHelper的userAgent添加到请求中

            request.removeHeader("User-Agent");
            // Replaces any existing User-Agent with the value from AdReporter so the header
            // appears only once.
            userAgent = AdReporter.Companion.buildUserAgent();
            request.addHeader("User-Agent", userAgent);

            // 构建请求并执行它，然后获取OkHttp响应
            Response okHttpResponse = this.httpClient.newCall(request.build()).execute();

            String bodyString;
            // OkHttp counts only 2xx codes as successful; a null body yields an empty string, and
            // the real code is kept for the status report.
            if (okHttpResponse.isSuccessful()) {
                // 如果响应成功，获取响应正文，并将其作为成功结果返回
                ResponseBody responseBody = okHttpResponse.body();
                if (responseBody == null || (bodyString = responseBody.string()) == null) {
                    bodyString = "";
                }
                return new Result.Success(bodyString, okHttpResponse.code());
            }
            else {
                // The failed response is closed here because its body is never read.
                okHttpResponse.close();
                return new Result.Error(okHttpResponse.code(), okHttpResponse.message(), null, 4, null);
            }
        }
        catch (Exception e) {
            // Network failures and invalid URLs alike become status -1 with the exception text as
            // the message.
            String errorMessage = e.toString();
            return new Result.Error(-1, errorMessage, null, 4, null);
        }
    }

    /**
     * Each call submits its own job, so several drains may run at once over the shared queue.
     */
    public final void drainQueue() {
        SchedulerProvider.submit(new Job("GetAndPing", Priority.HIGH) {
            @Override
            public void execute() {
                AdBean mon;
                // Same as !isEmpty(): keeps polling until empty, which includes beans that
                // handleMonitor adds during the loop.
                while (pendingQueue.isEmpty() ^ true) {
                    mon = pendingQueue.poll();
                    // Another drain job can take the last bean between isEmpty and poll, leaving
                    // null here.
                    if (mon != null) {
                        handleMonitor(mon);
                    }
                }
            }
        });
    }


    /**
     * DAO failures are reported as dbError and swallowed, so the in-memory flow continues.
     */
    public final void deleteMonitor(AdBean monitor) {
        try {
            this.adDao.delete(monitor);
        } catch (Throwable err) {
            AdReporter.Companion.reportException("dbError", String.valueOf(monitor.getBaseUrl()), "delete failed: " + err);
        }
        AppLogger.debug("delete monitor: " + monitor);
    }

    /**
     * Persists each new monitor, reporting insert failures without stopping, then enqueues all of
     * them, including any that failed to insert.
     */
    public final void insertMonitors(List<AdBean> newMonitors) {
        Iterator iterator = newMonitors.iterator();

        while (iterator.hasNext()) {
            AdBean newMonitor = (AdBean)iterator.next();
            try {
                this.adDao.insert(newMonitor);
            } catch(Throwable err) {
                AdReporter.Companion.reportException("dbError", String.valueOf(newMonitor.getBaseUrl()), "insert failed: " + err);
            }

            AppLogger.debug("insert monitor: " + newMonitor);
        }

        // Inside a drain loop these beans are handled before the loop ends; when reached from a
        // retry job they wait for the next drainQueue call.
        this.pendingQueue.addAll(newMonitors);
    }

    /**
     * Posts to the collect endpoint, turns the returned link list into ping monitors, and always
     * adds one status-report bean for this attempt.
     */
    public final Result<List<AdBean>> collectThirdParty(AdBean monitor) {
        long requestStart = System.currentTimeMillis();
        Result<String> resultGetAndPing = this.sendRequest(monitor.getBaseUrl(), monitor.getMethod(), monitor.getBody());
        // 请求耗时（毫秒）
        long timewait = System.currentTimeMillis() - requestStart;
        if (resultGetAndPing instanceof Result.Success) {
            // 解析响应以获取第三方监视链接。
            com.lorvodex.advert.report.AdServerResponseBean serverResponse = this.parseServerResponse((String) ((Result.Success)resultGetAndPing).getData());
            // Example: links ["a", "", "b"] keep "a" and "b", giving two ping beans plus one
            // report bean, three in total.
            List<String> termsUrls = serverResponse.getMetadata().getRequestURL();
            ArrayList tUrls = new ArrayList();
            Iterator iterator = termsUrls.iterator();

            Object element;
            while (true) {
                while (iterator.hasNext()) {
                    element = iterator.next();
                    if (!StringsKt.isBlank((CharSequence)((String)element))) {
                        tUrls.add(element);
                    }
                }
                // 为每个链接创建新的监控器。
                ArrayList unspentBeans = new ArrayList();
                Iterator urlIterator = ((Iterable)tUrls).iterator();

                while (urlIterator.hasNext()) {
                    String url = (String)urlIterator.next();
                    AdBean monBean = new AdBean();
                    monBean.setTimestamp(System.currentTimeMillis());
                    monBean.setMethod(0);
                    monBean.setCount(0);
                    // Collected links are GET requests with empty bodies, capped at
                    // MAX_FAILED_COUNT attempts, and tagged with the response's uuid.
                    monBean.setMaxCount(MAX_FAILED_COUNT);
                    monBean.setBaseUrl(url);
                    monBean.setBody("");
                    monBean.setUuid(serverResponse.getMetadata().getUuid());
                    unspentBeans.add(monBean);
                }

                // An empty link list still counts as success; it is only reported, with status 200
                // and the raw response text as the message.
                if (unspentBeans.isEmpty()) {
                    AdReporter.Companion.reportException("emptyMonitoringLinks", "", this.buildErrorJson(200, (String) ((Result.Success)resultGetAndPing).getData(), monitor.getBody()));
                }

                // The outer while(true) runs once; this return always exits it.
                unspentBeans.add(this.createReportBean(((Result.Success)resultGetAndPing).getStatus(), timewait, monitor));
                return new Result.Success(unspentBeans, 0, 2, null);
            }
        } else {
            Result.Error errorResult;
            String errorJson;
            if (resultGetAndPing instanceof Result.Error) {
                errorResult = (Result.Error)resultGetAndPing;
                errorJson = this.buildErrorJson(errorResult.getStatus(), errorResult.getMessage(), monitor.getBody());
                AdReporter.Companion.reportException("getMonitorFailed", monitor.getBaseUrl(), errorJson);
                // createReportBean already counts this failed attempt; handleMonitor raises the count.
                return new Result.Error(errorResult.getStatus(), errorJson, CollectionsKt.listOf(this.createReportBean(errorResult.getStatus(), timewait, monitor)));
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final void flush() {
        drainQueue();
    }


    /**
     * Runs one attempt for bean, then updates the store: success deletes it and stores the
     * follow-up beans, and failure either retries or deletes it depending on the count.
     */
    public final void handleMonitor(AdBean bean) {
        AppLogger.debug("handle monitor: " + bean);
        Result<List<AdBean>> result;
        // The string switch compares whole URLs, so a URL with different query parameters falls
        // through to pingMonitor.
        switch (bean.getBaseUrl()) {
            case MONITOR_URL_3RDPARTY: {
                result = this.collectThirdParty(bean);
                break;
            }
            case MONITOR_URL_REPORT_STATE:
                result = this.reportStatus(bean);
                break;
            default: {
                result = this.pingMonitor(bean);
                break;
            }
        }
        // The count grows on every attempt, success or failure; only the Error branch checks it.
        bean.setCount(bean.getCount() + 1);
        List<AdBean> data;
        if (result instanceof Result.Error) {
            // Example: maxCount 10 with count 9 before this attempt becomes 10, so the monitor is
            // deleted instead of retried.
            if (bean.getCount() >= bean.getMaxCount()) {
                this.deleteMonitor(bean);
            } else {
                this.scheduleRetry(bean);
            }
            // Even exhausted monitors queue their failure report; reportStatus errors carry null
            // data, so a failed report creates no further beans.
            data = (List)((Result.Error)result).getData();
            if (data != null) {
                this.insertMonitors(data);
            }
        } else if (result instanceof Result.Success) {
            // On success the follow-up list is inserted; for status reports it is empty, so the
            // chain ends.
            this.deleteMonitor(bean);
            this.insertMonitors((List)((Result.Success)result).getData());
        }
    }

    /**
     * Queues the bean in memory only, without writing it to the DAO, and starts a drain.
     */
    public final void addMonitor(AdBean adBean) {
        AppLogger.debug("add monitor: " + adBean);
        this.pendingQueue.add(adBean);
        this.drainQueue();
    }

    /**
     * Sends a GET or POST with an empty body whatever the bean holds, and wraps the outcome in a
     * single status-report bean.
     */
    public final Result<List<AdBean>> pingMonitor(AdBean adBean) {
        long startTimeRquest = System.currentTimeMillis();
        Result<String> result = this.sendRequest(adBean.getBaseUrl(), adBean.getMethod(), "");
        long timeMillisCast = System.currentTimeMillis() - startTimeRquest;
        if (result instanceof Result.Success) {
            // Status 0 comes from the default-argument mask 2; handleMonitor only checks the
            // Result type.
            return new Result.Success(CollectionsKt.listOf(this.createReportBean(((Result.Success)result).getStatus(), timeMillisCast, adBean)), 0, 2, null);
        } else if (!(result instanceof Result.Error)) {
            throw new NoWhenBranchMatchedException();
        } else {
            String errorBodyJson = this.buildErrorJson(((Result.Error)result).getStatus(), ((Result.Error)result).getMessage(), adBean.getBody());
            AdReporter.Companion.reportException("pingMonitorFailed", adBean.getBaseUrl(), errorBodyJson);
            return new Result.Error(((Result.Error)result).getStatus(), errorBodyJson, CollectionsKt.listOf(this.createReportBean(((Result.Error)result).getStatus(), timeMillisCast, adBean)));
        }
    }

    /**
     * Sends the stored report and returns no follow-up beans either way, so reporting never spawns
     * further reports.
     */
    public final Result<List<AdBean>> reportStatus(AdBean monitor) {
        Result<String> resultGetAndPing = this.sendRequest(monitor.getBaseUrl(), monitor.getMethod(), monitor.getBody());
        if (resultGetAndPing instanceof Result.Success) {
            return new Result.Success(CollectionsKt.emptyList(), 0, 2, null);
        } else if (resultGetAndPing instanceof Result.Error) {
            String errorJson = this.buildErrorJson(((Result.Error)resultGetAndPing).getStatus(), ((Result.Error)resultGetAndPing).getMessage(), monitor.getBody());
            AdReporter.Companion.reportException("statusReportFailed", monitor.getBaseUrl(), errorJson);
            return new Result.Error(((Result.Error)resultGetAndPing).getStatus(), errorJson, (List)null, 4, null);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Saves the incremented count first so the retry state is stored, then re-runs the bean after
     * 300000 ms (five minutes).
     */
    @SuppressLint("CheckResult")
    public final void scheduleRetry(final AdBean bean) {
        try {
            this.adDao.update(bean);
        } catch (Throwable err) {
            AdReporter.Companion.reportException("dbError", String.valueOf(bean.getBaseUrl()), "update failed: " + err);
        }

        AppLogger.debug("update monitor: " + bean);
        // The retry job calls handleMonitor directly instead of re-queuing, so a further failure
        // schedules another delayed retry from this job.
        SchedulerProvider.schedule((Job)(new Job("retryAdMon", (Priority)null, 2, (DefaultConstructorMarker)null) {
            public void execute() {
                AdReporter.Companion.reportException("retry", bean.getBaseUrl(), String.valueOf(bean.getBody()));
                AdMonitorReporter.this.handleMonitor(bean);
            }
        }), 300000L);
    }
}
