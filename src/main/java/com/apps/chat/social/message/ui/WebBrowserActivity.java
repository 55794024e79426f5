/*
 * Shows a web page in an in-app WebView, using the link extra of the starting intent, with an up
 * button, a progress bar and a banner ad. The chrome client sends load progress to the bar and the
 * page title to the activity title. The view client shows the bar when a page starts and hides it
 * when the page finishes. Back first walks the WebView history and leaves the activity, with a
 * full-screen ad request, only when no history remains; the up button finishes directly.
 */
package com.apps.chat.social.message.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.apps.chat.social.message.R;
import com.apps.chat.social.message.ResourceIds.Id;
import com.ads.request.RequestManager;
import com.ads.queue.AdRequest;

import java.util.HashMap;

public final class WebBrowserActivity extends BaseActivity {
    private HashMap viewCache;

    @Override
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    @Override
    public void onBackPressed() {
        // findCachedView is called up to three times, but only the first call reaches
        // findViewById; the later calls read the cache.
        if (findCachedView(Id.webview) != null && ((WebView) findCachedView(Id.webview)).canGoBack()) {
            ((WebView) findCachedView(Id.webview)).goBack();
        } else {
            super.onBackPressed();
            // The ad is requested after super.onBackPressed, which finishes the activity when
            // nothing else handles Back.
            RequestManager.getInstance().showAd((new AdRequest.Builder()).setPosition(3002).build());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_browser);

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        WebView webView = (WebView)this.findCachedView(Id.webview);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ProgressBar bar = (ProgressBar)WebBrowserActivity.this.findCachedView(Id.progressbar);
                // newProgress runs from 0 to 100.
                bar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                WebBrowserActivity.this.setTitle(title);
            }
        });

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ProgressBar bar = (ProgressBar)WebBrowserActivity.this.findCachedView(Id.progressbar);
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ProgressBar bar = (ProgressBar)WebBrowserActivity.this.findCachedView(Id.progressbar);
                // The bar is shown again at each page start because onPageFinished hides it with
                // GONE.
                bar.setVisibility(View.VISIBLE);
            }
        });

        WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setSupportZoom(true);
            settings.setDomStorageEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setAllowContentAccess(false);
            settings.setJavaScriptEnabled(true);
            // Pinch zoom works through the built-in controls, while their on-screen buttons stay
            // hidden.
            settings.setDisplayZoomControls(false);
        }

        // The caller must set the link extra; it is the only source of the page address.
        webView.loadUrl(this.getIntent().getStringExtra("link"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // item can be null here. Only the home (up) button is handled, and super still runs for
        // every item.
        if (item != null && item.getItemId() == android.R.id.home) {
            this.finish();
            RequestManager.getInstance().showAd((new AdRequest.Builder()).setPosition(1001).build());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FrameLayout adContainer = (FrameLayout)this.findCachedView(Id.adContainer);
        if (adContainer != null) {
            AdRequest request = (new AdRequest.Builder()).setPosition(3001)
                    .setContainer(adContainer).build();
            RequestManager.getInstance().submitRequest(request);
        }

    }

}
