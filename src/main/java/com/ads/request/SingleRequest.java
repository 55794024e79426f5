/*
 * Starts one loader for a single entry outside any queue, unless an equal entry is already
 * pending. The loader gets setEnabled(false) before load and is given no listener, so no fallback
 * chain follows it.
 */
package com.ads.request;

import com.ads.base.AdLoader;
import com.a.cache.PendingAdRegistry;
import com.ads.log.Logger;
import com.ads.queue.ReqQueueBean;

public class SingleRequest {
    public static void requestSingle(int position, ReqQueueBean reqQueueBean) {
        if (!PendingAdRegistry.getInstance().getPending().contains(reqQueueBean)) {
            AdLoader loader = RequestFactory.create(position, reqQueueBean);
            if (loader != null) {
                loader.setEnabled(false);
                loader.load();
                PendingAdRegistry.getInstance().getPending().add(reqQueueBean);
                Logger.log("Req", "RequestSingle");
            }
        }
    }
}
