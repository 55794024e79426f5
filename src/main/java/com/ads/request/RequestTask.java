/*
 * Walks one placement's fallback queue, starting a loader for one entry at a time. run polls the
 * head entry and loads it unless it is already pending, and it registers the task as the loader's
 * listener. runNext polls the next entry and applies the fuller canLoad check first. Every started
 * entry is added to PendingAdRegistry, which blocks a second load of an equal entry from any task.
 */
package com.ads.request;

import android.text.TextUtils;

import com.ads.base.AdLoader;
import com.a.cache.AdCache;
import com.a.cache.PendingAdRegistry;
import com.ads.queue.ReqQueueBean;

import java.util.Queue;

public class RequestTask {

    private Queue<ReqQueueBean> queue;
    private int position;

    /**
     * The placement position from RequestManager is passed on unchanged to every loader.
     */
    public RequestTask(int position, Queue<ReqQueueBean> queue) {
        this.position = position;
        this.queue = queue;
    }

    private boolean isRequestable(ReqQueueBean bean) {
        if (TextUtils.isEmpty(bean.getAdId())) {
            return false;
        }
        // Uses the pending collection's contains, so the match depends on how ReqQueueBean defines
        // equality.
        return !PendingAdRegistry.getInstance().getPending().contains(bean);
    }

    private boolean canLoad(ReqQueueBean bean) {
        // An entry loads only when its id is non-empty, it is not already pending, and the cache
        // does not yet hold enough ads for it.
        return isRequestable(bean) && !AdCache.getInstance().hasEnoughAds(bean);
    }

    public void run() {
        ReqQueueBean reqQueueBean = queue.poll();
        if (!PendingAdRegistry.getInstance().getPending().contains(reqQueueBean)) {
            AdLoader loader = RequestFactory.create(position, reqQueueBean);
            if (null != loader) {
                loader.setListener(this);
                loader.load();
                // Marked pending right after load is called, so the entry counts as in flight from
                // then on.
                PendingAdRegistry.getInstance().getPending().add(reqQueueBean);
            }
        }
    }

    public void runNext() {
        // A null or exhausted queue ends the chain without starting anything.
        if (queue != null && queue.peek() != null) {
            ReqQueueBean reqQueueBean = queue.poll();
            // A rejected entry is dropped without trying the one after it, so one runNext call
            // starts at most one load.
            if (canLoad(reqQueueBean)) {
                AdLoader loader = RequestFactory.create(position, reqQueueBean);
                if (null != loader) {
                    loader.setListener(this);
                    loader.load();
                    PendingAdRegistry.getInstance().getPending().add(reqQueueBean);
                }
            }
        }
    }
}
