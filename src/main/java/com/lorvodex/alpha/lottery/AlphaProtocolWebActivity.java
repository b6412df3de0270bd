/*
 * ProtocolWebCompanion starts this activity with the URL and a height in pixels in the intent.
 * onCreate sizes and bottom-aligns the window from that height, then loads the URL into a WebView
 * made in code. Back first walks the web view's own history, and the web view is destroyed with
 * the activity. The static start and the Companion field give callers one shared start path.
 */
package com.lorvodex.alpha.lottery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvodex.xhstheme.arch.BaseActivity;

/**
 * Shows a live protocol page (the fans club or lottery rules) in a web view: as a sheet of the
 * given height at the bottom of the screen, or over the whole height when none is given.
 */
public class AlphaProtocolWebActivity extends BaseActivity {
    /**
     * These intent keys are shared by the companion's start and by onCreate. Changing only one
     * side breaks the handoff.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_HEIGHT = "height";

    public static final ProtocolWebCompanion Companion = new ProtocolWebCompanion();

    private WebView webView;

    public static void start(Context context, String url) {
        Companion.start(context, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing height reads as 0, which means full height. For example, 800 gives an
        // 800-pixel sheet.
        int height = getIntent().getIntExtra(EXTRA_HEIGHT, 0);
        Window window = getWindow();
        // Negative heights also fall back to MATCH_PARENT, since only a value above 0 is used.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        // Bottom gravity keeps a short sheet against the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        webView = new WebView(this);
        // A plain WebViewClient keeps link clicks inside this web view instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null URL leaves an empty web view open.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back pops the page history first and closes the activity only from the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the web view before the activity goes away.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /** Opens the page: start(context, url) full height, start(context, url, heightPx) as a sheet. */
    public static final class ProtocolWebCompanion {
        public void start(Context context, String url) {
            // A height of 0 selects full height in onCreate.
            start(context, url, 0);
        }

        public void start(Context context, String url, int heightPx) {
            Intent intent = new Intent(context, AlphaProtocolWebActivity.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_HEIGHT, heightPx);
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
