/*
 * Checks the fixed rules of the ad library without loading anything: the source queue that each
 * position builds, the loader class the factory picks for each source and type, how request beans
 * compare, and how event names are built from position, network and format. A bean holds a source,
 * a type and an ad id; source 1 reads as fb and source 2 as adx.
 */
package com.ads;

import com.a.adx.AdxBannerLoader;
import com.a.adx.AdxInterstitialLoader;
import com.a.adx.AdxSmallBannerLoader;
import com.a.analytics.AdEventReporter;
import com.ads.facebook.FbInterstitialLoader;
import com.ads.facebook.FbNativeBannerLoader;
import com.ads.facebook.FbNativeLoader;
import com.ads.queue.ReqQueueBean;
import com.ads.request.RequestFactory;
import com.ads.request.RequestQueues;
import com.apps.chat.social.message.AppTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdRulesTest extends AppTestBase {

    private static void assertQueue(int position, ReqQueueBean... expected) {
        // Compares through toArray, so the order of the queue counts as well as its contents,
        // using the beans' equals.
        Queue<ReqQueueBean> queue = RequestQueues.buildQueue(position);
        assertEquals(Arrays.asList(expected), Arrays.asList(queue.toArray()));
    }

    @Test
    public void eachPositionHasItsSourceQueueAndAnUnknownOneHasNone() {
        // Position 4000 has a native source followed by an adx banner with an empty id.
        assertQueue(4000, new ReqQueueBean(1, 1, "YOUR_FB_PLACEMENT_ID_3"), new ReqQueueBean(2, 2, ""));
        for (int position : new int[]{1000, 2000, 3000, 3001, 3003}) {
            assertQueue(position, new ReqQueueBean(1, 3, "YOUR_FB_PLACEMENT_ID_4"), new ReqQueueBean(2, 4, ""));
        }
        // The interstitial positions start with a type 5 fb source whose id may be either of two,
        // so only the id's pattern is checked.
        for (int position : new int[]{1001, 2002, 3002, 5000}) {
            Queue<ReqQueueBean> queue = RequestQueues.buildQueue(position);
            ReqQueueBean head = queue.poll();
            assertEquals(5, head.getAdType());
            assertTrue(head.getAdId().matches("YOUR_FB_PLACEMENT_ID_[12]"));
            assertEquals(Arrays.asList(new ReqQueueBean(2, 5, "")), Arrays.asList(queue.toArray()));
        }
        // An unknown position gets no queue at all, rather than an empty one.
        assertNull(RequestQueues.buildQueue(6000));
    }

    @Test
    public void theFactoryPicksTheLoaderBySourceAndType() {
        Object[][] table = {
                {1, 1, FbNativeLoader.class}, {1, 3, FbNativeBannerLoader.class}, {1, 5, FbInterstitialLoader.class},
                {2, 2, AdxBannerLoader.class}, {2, 4, AdxSmallBannerLoader.class}, {2, 5, AdxInterstitialLoader.class},
        };
        for (Object[] row : table) {
            ReqQueueBean bean = new ReqQueueBean((Integer) row[0], (Integer) row[1], "id");
            assertEquals(row[2], RequestFactory.create(2000, bean).getClass());
        }
        // Pairs outside the table, including an unknown source, get no loader.
        assertNull(RequestFactory.create(2000, new ReqQueueBean(1, 2, "id")));
        assertNull(RequestFactory.create(2000, new ReqQueueBean(2, 1, "id")));
        assertNull(RequestFactory.create(2000, new ReqQueueBean(3, 5, "id")));
    }

    @Test
    public void beansAreEqualOnlyWithTheSameSourceTypeAndId() {
        ReqQueueBean bean = new ReqQueueBean(1, 3, "id");
        assertEquals(bean, new ReqQueueBean(1, 3, "id"));
        assertEquals(bean.hashCode(), new ReqQueueBean(1, 3, "id").hashCode());
        assertNotEquals(bean, new ReqQueueBean(2, 3, "id"));
        assertNotEquals(bean, new ReqQueueBean(1, 4, "id"));
        assertNotEquals(bean, new ReqQueueBean(1, 3, "other"));
        // A bean never equals an object of another class, not even its own id.
        assertNotEquals(bean, "id");
    }

    @Test
    public void eventsAreNamedByPositionNetworkAndFormat() {
        Object[][] positions = {
                {3003, "all_freeapp"}, {5000, "navigation_int"}, {1001, "splash"}, {1000, "splash_banner"},
                {3000, "freeapp_banner"}, {3001, "webbro_banner"}, {3002, "webback_int"}, {2002, "app_click"},
                {2000, "myapp_banner"}, {4000, "about"}, {42, "unknown"},
        };
        for (Object[] row : positions) {
            // An adx banner gives both a per-position load event and a total count that carries
            // the position name; 42 has no name and reads as unknown.
            AdEventReporter.reportLoadCount(new ReqQueueBean(2, 2, "id"), (Integer) row[0]);
            assertTrue(events().contains(row[1] + "_adx_banner_load"));
            assertTrue(events().contains("adx_total_load_count {Position=" + row[1] + "}"));
        }
        // Indexed by type; 0 and 6 lie outside 1 to 5 and read as unknown.
        String[] formats = {"unknown", "native", "banner", "nativebanner", "smallbanner", "int", "unknown"};
        for (int type = 0; type < formats.length; type++) {
            AdEventReporter.reportClickCount(new ReqQueueBean(1, type, "id"), 4000);
            assertTrue(events().contains("about_fb_" + formats[type] + "_click"));
        }
        // Unknown source 3 gives the network name unknown, while the format still comes from the
        // type.
        AdEventReporter.reportDisplayCount(new ReqQueueBean(3, 1, "id"), 4000);
        assertTrue(events().contains("about_unknown_native_display"));
        AdEventReporter.reportErrorCount(new ReqQueueBean(1, 5, "id"), 5000, 3);
        assertTrue(events().contains("navigation_int_fb_int_error {ErrorCode=3}"));
    }
}
