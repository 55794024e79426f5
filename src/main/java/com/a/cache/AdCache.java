/*
 * Process-wide store of loaded ads, kept as one list per request bean in load order. Loaders call
 * addAd after each successful load and removeAd when an ad is used up. Both return whether at
 * least two ads remain, and the loaders use that to decide whether to call start() again.
 * getAvailableAd hands out the oldest ad that can still be shown, without removing it.
 */
package com.a.cache;

import com.ads.base.AdDisplay;
import com.ads.log.Logger;
import com.ads.queue.ReqQueueBean;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public class AdCache {
    private static AdCache instance;
    /**
     * Beans are kept in insertion order; each list holds ads oldest first.
     */
    private LinkedHashMap<ReqQueueBean, LinkedList<AdDisplay>> cache = new LinkedHashMap<>();

    private AdCache() {

    }

    /**
     * Created lazily, with a second null check inside a class-level lock so concurrent first calls
     * end up with one instance.
     */
    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    /**
     * Scans from the oldest ad and returns the first whose canDisplay() is true, leaving it in the
     * list. Ads that fail the check are removed along the way, and null entries are skipped but
     * kept. Returns null when the bean has no list, an empty list or nothing displayable.
     */
    public AdDisplay getAvailableAd(ReqQueueBean req) {
        LinkedList<AdDisplay> list = cache.get(req);
        if (list != null && list.size() > 0) {
            Iterator<AdDisplay> iterator = list.iterator();
            while (iterator.hasNext()) {
                AdDisplay ad = iterator.next();
                if (ad != null) {
                    if (ad.canDisplay()) {
                        Logger.log("Cache", "Hit=" + req.getAdSource() + "_" + req.getAdType());
                        return ad;
                    } else {
                        Logger.log("Cache", "Ad not available");
                        iterator.remove();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds an ad & returns <code>true</code> if
     * ads are enough or <code>false</code> if more ads are needed.
     **/
    public boolean addAd(ReqQueueBean req, AdDisplay display) {
        LinkedList<AdDisplay> list = cache.get(req);
        if (list == null) {
            list = new LinkedList<>();
            cache.put(req, list);
        }
        // New ads go to the end, so getAvailableAd serves older ads first.
        list.addLast(display);
        Logger.log("Cache", "put===size " + list.size() + " " + req.toString());
        // Two is the fill target: after adding, a size of 1 returns false, and a size of 2 or more
        // returns true.
        return list.size() >= 2;
    }

    public boolean hasEnoughAds(ReqQueueBean req) {
        LinkedList<AdDisplay> list = cache.get(req);
        // Applies the same two-ad threshold as addAd without changing the list; a bean that has
        // never been cached returns false.
        return list != null && list.size() >= 2;
    }

    public boolean removeAd(ReqQueueBean req, AdDisplay display) {
        LinkedList<AdDisplay> list = cache.get(req);
        boolean result = false;
        if (list != null) {
            // LinkedList.remove drops only the first equal entry. If the display is absent, the
            // list is unchanged, but the size check still runs; a bean with no list returns false.
            list.remove(display);
            result = list.size() >= 2;
            Logger.log("Cache", "remove ad");
        }
        return result;
    }
}
