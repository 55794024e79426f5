/*
 * Checks the in-app browser: it loads the link passed under "link", ties the progress bar and
 * title to the page's clients, and lets back step through history before it finishes the activity.
 */
package com.apps.chat.social.message.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.apps.chat.social.message.AppTestBase;
import com.apps.chat.social.message.ResourceIds.Id;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebBrowserActivityTest extends AppTestBase {

    @Test
    public void loadsTheLinkFollowsThePageAndGoesBackBeforeLeaving() {
        Intent intent = new Intent(app(), WebBrowserActivity.class).putExtra("link", "https://www.reddit.com");
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        WebView web = activity.findViewById(Id.webview);
        ProgressBar bar = activity.findViewById(Id.progressbar);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://www.reddit.com", shadow.getLastLoadedUrl());

        // The clients are called directly, as the WebView would call them, to drive the bar and
        // the title.
        shadow.getWebViewClient().onPageStarted(web, "https://www.reddit.com", null);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(60, bar.getProgress());
        shadow.getWebChromeClient().onReceivedTitle(web, "Reddit");
        assertEquals("Reddit", activity.getTitle().toString());
        // A finished page hides the bar.
        shadow.getWebViewClient().onPageFinished(web, "https://www.reddit.com");
        assertEquals(View.GONE, bar.getVisibility());

        shadow.setCanGoBack(true);
        // With history, back goes back once in the WebView and the activity stays open.
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        // With no history, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
