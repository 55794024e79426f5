/*
 * Builds the ordered fallback list for each known placement position: a source-1 entry first, then
 * a source-2 entry of a related type. Positions without a case return null, which callers treat as
 * a request to do nothing.
 */
package com.ads.request;

import com.ads.queue.ReqQueueBean;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public class RequestQueues {

    /**
     * Picks one of two ids with a fresh random draw on each call, so two queues built for the same
     * position may carry different ids.
     */
    private static String pickPlacementId() {
        if (isUnderPercent(50)) {
            return "YOUR_FB_PLACEMENT_ID_1";
        }

        return "YOUR_FB_PLACEMENT_ID_2";
    }


    public static Queue<ReqQueueBean> buildQueue(int position) {
        Queue<ReqQueueBean> queue = new LinkedList<>();
        switch (position) {
            case 4000:
                queue.offer(new ReqQueueBean(1, 1, "YOUR_FB_PLACEMENT_ID_3"));
                // Source-2 entries carry an empty id, which isRequestable in RequestTask rejects,
                // while run and SingleRequest do not check the id.
                queue.offer(new ReqQueueBean(2, 2, ""));
                break;
            case 1000:
            case 2000:
            case 3000:
            case 3001:
            case 3003:
                queue.offer(new ReqQueueBean(1, 3, "YOUR_FB_PLACEMENT_ID_4"));
                queue.offer(new ReqQueueBean(2, 4, ""));
                break;
            case 1001:
            case 2002:
            case 3002:
                queue.offer(new ReqQueueBean(1, 5, pickPlacementId()));
                queue.offer(new ReqQueueBean(2, 5, ""));
                break;
            case 5000:
                queue.offer(new ReqQueueBean(1, 5, pickPlacementId()));
                queue.offer(new ReqQueueBean(2, 5, ""));
                break;

            default:
                return null;
        }
        return queue;
    }

    private static boolean isUnderPercent(int percent) {//percent 0-100 p=50,代表随机数有50%几率输出true
        // nextInt(100) yields 0 to 99, so percent 0 is never true and 100 always is; with 50,
        // values 0 to 49 return true.
        return new Random().nextInt(100) < percent;
    }
}
