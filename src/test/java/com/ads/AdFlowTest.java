/*
 * Drives the ad library end to end on the main looper: a request places an ad into a container, a
 * request task walks a queue of sources, the pending registry blocks a second load of a bean
 * already in flight, and the cache holds up to two ads per bean. Loads answer only when idle()
 * runs the looper, so a test can check the state both before and after a load.
 */
package com.ads;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.a.cache.AdCache;
import com.a.cache.PendingAdRegistry;
import com.ads.base.AdDisplay;
import com.ads.queue.AdRequest;
import com.ads.queue.ReqQueueBean;
import com.ads.request.RequestManager;
import com.ads.request.RequestTask;
import com.apps.chat.social.message.AppTestBase;
import com.apps.chat.social.message.ResourceIds.Id;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdFlowTest extends AppTestBase {
    /** The native banner source that heads the banner positions' queues. */
    private static final ReqQueueBean BANNER = new ReqQueueBean(1, 3, "YOUR_FB_PLACEMENT_ID_4");
    /**
     * Source 2 with type 4 and an empty id gets the small banner loader, and its load fails with
     * error code 1, so it serves as a failing head of a queue.
     */
    private static final ReqQueueBean EMPTY_SMALL_BANNER = new ReqQueueBean(2, 4, "");

    /** The app start's preloads answer, then the ad state starts empty. */
    @Before
    public void emptyAdState() throws Exception {
        idle();
        resetSingletons();
    }

    /**
     * Uses a new, detached container, whose child count then shows whether an ad was placed.
     */
    private static FrameLayout request(int position) {
        FrameLayout container = new FrameLayout(app());
        RequestManager.getInstance().submitRequest(new AdRequest.Builder()
                .setPosition(position).setContainer(container).build());
        return container;
    }

    private static boolean pending(ReqQueueBean bean) {
        return PendingAdRegistry.getInstance().getPending().contains(bean);
    }

    private static RequestTask task(ReqQueueBean... sources) {
        // The sources are copied into a LinkedList because the task takes them from the front as
        // it runs, and a fixed-size Arrays.asList list could not give them up.
        return new RequestTask(2000, new LinkedList<>(Arrays.asList(sources)));
    }

    /**
     * A display for BANNER whose readiness the test can switch off through displayable, to act as
     * an ad that can no longer be shown.
     */
    private static class TestDisplay extends AdDisplay {
        boolean displayable = true;

        TestDisplay() {
            super(BANNER, null);
        }

        @Override
        public boolean canDisplay() {
            return displayable;
        }
    }

    @Test
    public void aContainerGetsItsAdWhenLoadedOrAtOnceFromTheCacheThatRefillsToTwo() {
        FrameLayout first = request(2000);
        // Nothing is placed until the looper runs, because the load answers on it.
        assertEquals(0, first.getChildCount());
        idle();
        assertEquals(1, first.getChildCount());
        assertEquals("YOUR_FB_PLACEMENT_ID_4", ((TextView) first.findViewById(Id.native_ad_title)).getText().toString());
        assertTrue(AdCache.getInstance().hasEnoughAds(BANNER));

        FrameLayout second = request(3000);
        // The second container is filled at once from the cache, which drops BANNER below enough
        // until the refill answers on the next idle.
        assertEquals(1, second.getChildCount());
        assertFalse(AdCache.getInstance().hasEnoughAds(BANNER));
        idle();
        assertTrue(AdCache.getInstance().hasEnoughAds(BANNER));
        // Position 3000 is named freeapp_banner, source 1 is fb and type 3 is nativebanner.
        assertTrue(events().contains("freeapp_banner_fb_nativebanner_display"));
    }

    @Test
    public void aFailedAdxLoadMovesToTheNextSource() {
        RequestManager.getInstance().dispatch(2000, new LinkedList<>(Arrays.asList(EMPTY_SMALL_BANNER, BANNER)));
        idle();
        // The empty-id source fails at position 2000 (myapp_banner), and the task goes on to
        // BANNER, whose ad then reaches the cache.
        assertTrue(events().contains("myapp_banner_adx_smallbanner_error {ErrorCode=1}"));
        assertNotNull(AdCache.getInstance().getAvailableAd(BANNER));
        // A failed load leaves the registry as well.
        assertFalse(pending(EMPTY_SMALL_BANNER));
    }

    @Test
    public void runLoadsTheHeadUnlessItIsPending() {
        // With BANNER marked in flight, run does not load it, so nothing reaches the cache even
        // after idle.
        PendingAdRegistry.getInstance().getPending().add(BANNER);
        task(BANNER).run();
        idle();
        assertNull(AdCache.getInstance().getAvailableAd(BANNER));

        PendingAdRegistry.getInstance().getPending().clear();
        task(BANNER).run();
        // The bean is marked pending at once, while its ad comes only when the looper runs.
        assertTrue(pending(BANNER));
        idle();
        assertNotNull(AdCache.getInstance().getAvailableAd(BANNER));
    }

    @Test
    public void runNextConsumesOneSourceAndSkipsEmptyPendingOrFullOnes() {
        RequestTask task = task(EMPTY_SMALL_BANNER, BANNER);
        // The first call uses up the empty-id source without starting a load of BANNER.
        task.runNext();
        assertFalse(pending(BANNER));
        task.runNext();
        assertTrue(pending(BANNER));
        PendingAdRegistry.getInstance().getPending().clear();

        AdCache.getInstance().addAd(BANNER, new TestDisplay());
        AdCache.getInstance().addAd(BANNER, new TestDisplay());
        // With two ads cached, BANNER counts as full and is skipped.
        task(BANNER).runNext();
        assertFalse(pending(BANNER));
    }

    @Test
    public void theCacheHandsOutTheOldestDisplayableAdAndHoldsTwo() {
        AdCache cache = AdCache.getInstance();
        TestDisplay older = new TestDisplay();
        TestDisplay newer = new TestDisplay();
        // addAd answers false for the first ad and true for the second.
        assertFalse(cache.addAd(BANNER, older));
        assertTrue(cache.addAd(BANNER, newer));
        assertSame(older, cache.getAvailableAd(BANNER));

        older.displayable = false;
        // The older ad is passed over once it can't display.
        assertSame(newer, cache.getAvailableAd(BANNER));
        assertFalse(cache.hasEnoughAds(BANNER));
        assertFalse(cache.removeAd(BANNER, newer));
        assertNull(cache.getAvailableAd(BANNER));
        // A bean with nothing cached also gets false from removeAd.
        assertFalse(cache.removeAd(EMPTY_SMALL_BANNER, newer));
    }
}
