/*
 * Checks that the splash opens the main screen exactly once, whether or not an interstitial is
 * ready when its wait ends.
 */
package com.apps.chat.social.message.ui;

import android.content.Intent;

import com.ads.facebook.FbInterstitialLoader;
import com.ads.queue.ReqQueueBean;
import com.apps.chat.social.message.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTestBase {

    private static void openSplashAndWait() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds cover the splash wait, and one more gives a later second start of the main
        // screen time to show up.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void assertMainOpenedOnce() {
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second start of the main screen would leave another intent here.
        assertNull(nextStarted());
    }

    @Test
    public void opensMainOnceAfterTheInterstitialCloses() {
        // Both placement ids that the splash queue may pick have an interstitial ready.
        for (String id : new String[]{"YOUR_FB_PLACEMENT_ID_1", "YOUR_FB_PLACEMENT_ID_2"}) {
            // Loads at 1001, the splash position, so each bean's interstitial is ready before the
            // splash opens.
            new FbInterstitialLoader(1001, new ReqQueueBean(1, 5, id)).load();
        }
        openSplashAndWait();

        // splash is the name of position 1001, fb is source 1 and int is type 5.
        assertTrue(events().contains("splash_fb_int_display"));
        assertMainOpenedOnce();
    }

    @Test
    public void opensMainOnceWhenNoInterstitialIsReady() throws Exception {
        // The app start's preloads answer and are then dropped along with the singletons, so no
        // interstitial is ready.
        idle();
        resetSingletons();
        openSplashAndWait();

        assertFalse(events().contains("splash_fb_int_display"));
        assertMainOpenedOnce();
    }
}
