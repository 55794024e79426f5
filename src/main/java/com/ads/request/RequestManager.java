/*
 * Turns placement requests into either an immediate display from the cache or a background load
 * chain. Each public entry builds the placement's ordered queue from RequestQueues and scans it
 * against AdCache. When the head entry has no cached ad, a copy of the queue goes to a RequestTask
 * through dispatch. The callbacks map, keyed by position, holds the listener meant to receive an
 * ad once it is ready, and all of this state lives in one lazily created instance.
 */
package com.ads.request;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.ads.AdSdk;
import com.ads.base.AdCallback;
import com.ads.base.AdDisplay;
import com.a.cache.AdCache;
import com.ads.queue.AdRequest;
import com.ads.queue.ReqQueueBean;

import java.util.LinkedList;
import java.util.Queue;

public class RequestManager {
    private static RequestManager instance;
    /**
     * Keyed by placement position, so a later request for the same position replaces the earlier
     * callback.
     */
    private SparseArray<AdCallback> callbacks;

    private RequestManager() {
        callbacks = new SparseArray<>();
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public void dispatch(final int position, final Queue<ReqQueueBean> requestQueue) {
        RequestTask requestTask = new RequestTask(position, requestQueue);
        // Runs on the caller's thread; run starts only the head entry, and the remaining entries
        // stay in the task's queue for runNext.
        requestTask.run();
    }

    public void submitRequest(AdRequest adRequest) {
        final int position = adRequest.getPosition();
        final ViewGroup container = adRequest.getContainer();
        Queue<ReqQueueBean> requestQueue = RequestQueues.buildQueue(adRequest.getPosition());
        // Positions with no queue are dropped here with no load and no callback registered.
        if (requestQueue == null) return;
        AdDisplay adDisplay = null;
        for (final ReqQueueBean reqQueueBean : requestQueue) {
            adDisplay = AdCache.getInstance().getAvailableAd(reqQueueBean);
            if (adDisplay != null) {
                adDisplay.display(position, AdSdk.getContext(), container);
                break;
            } else {
                // Only a miss on the head entry starts loading, and the copy lets the task poll
                // without changing the queue being iterated; for position 1000, a missing Fb
                // native banner starts a chain, then the Adx entry is still checked in the cache.
                if (reqQueueBean == requestQueue.peek()) {
                    dispatch(position, new LinkedList<ReqQueueBean>(requestQueue));
                }
            }
        }
        // When no entry had a cached ad, a callback is parked for this position so a later ready
        // ad is shown in the same container.
        if (adDisplay == null) {
            callbacks.put(position, new AdCallback() {
                @Override
                public void onReady(AdDisplay ref) {
                    // If the container is absent or has no context, nothing is shown and the
                    // callback stays registered for the position.
                    if (null == container || null == container.getContext()) {
                        return;
                    }
                    ref.display(position, AdSdk.getContext(), container);
                    // Removed only after a display, so one parked callback serves one ad.
                    callbacks.remove(position);
                }
            });
        }
    }

    public SparseArray<AdCallback> getCallbacks() {
        return callbacks;
    }

    /**
     * Same scan as submitRequest, but the ad shows itself via tryDisplay, its result is ignored,
     * and nothing is registered on a miss.
     */
    public void showAd(AdRequest adRequest) {
        final int position = adRequest.getPosition();
        Queue<ReqQueueBean> requestQueue = RequestQueues.buildQueue(position);
        if (requestQueue == null) return;
        for (final ReqQueueBean reqQueueBean : requestQueue) {
            AdDisplay adDisplay = AdCache.getInstance().getAvailableAd(reqQueueBean);
            if (adDisplay != null) {
                adDisplay.tryDisplay(position);
                break;
            } else {
                if (reqQueueBean == requestQueue.peek()) {
                    dispatch(position, new LinkedList<ReqQueueBean>(requestQueue));
                }
            }
        }
    }

    /**
     * Returns true only when a cached ad reports a successful tryDisplay, and only then stores the
     * caller's callback; a cached ad that fails to show lets the scan move on to the next entry.
     */
    public boolean tryShowAd(AdRequest adRequest) {
        final int position = adRequest.getPosition();
        Queue<ReqQueueBean> requestQueue = RequestQueues.buildQueue(position);
        if (requestQueue == null) return false;
        for (final ReqQueueBean reqQueueBean : requestQueue) {
            AdDisplay adDisplay = AdCache.getInstance().getAvailableAd(reqQueueBean);
            if (adDisplay != null) {
                boolean shown = adDisplay.tryDisplay(position);
                if (shown) {
                    callbacks.put(position, adRequest.getCallback());
                    return true;
                }
            } else {
                if (reqQueueBean == requestQueue.peek()) {
                    dispatch(position, new LinkedList<ReqQueueBean>(requestQueue));
                }
            }
        }
        return false;
    }

    /**
     * Checks only the head entry, so later entries are not looked at when it is cached; the
     * freshly built queue is passed directly because nothing else uses it.
     */
    public void preload(AdRequest adRequest) {
        final int position = adRequest.getPosition();
        Queue<ReqQueueBean> requestQueue = RequestQueues.buildQueue(position);
        if (requestQueue == null) return;
        ReqQueueBean first = requestQueue.peek();
        AdDisplay adDisplay = AdCache.getInstance().getAvailableAd(first);
        if (adDisplay == null) {
            dispatch(position, requestQueue);
        }
    }
}
