package com.xiaomi.push;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * REPLACEMENT for the push SDK's HTTP helper: own code written from its caller (FetchConfigTask).
 * A GET with the params added to the query; the body comes back as text. The push servers can't
 * be had: the system property "lanbevio.push.url" (e.g. http://127.0.0.1:8788/) takes the place of
 * the scheme and host of the URL, so that a run points it at this machine.
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    public static String get(Context context, String url, Map<String, String> params) throws IOException {
        StringBuilder target = new StringBuilder(redirect(url));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                target.append(target.indexOf("?") < 0 ? '?' : '&')
                        .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " from " + target);
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                return body.toString("UTF-8");
            } finally {
                IOUtils.closeQuietly(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String redirect(String url) {
        String base = System.getProperty("lanbevio.push.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        int pathStart = url.indexOf('/', schemeEnd + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart + 1);
        return (base.endsWith("/") ? base : base + "/") + path;
    }
}
