package com.a.cache;

import com.ads.queue.ReqQueueBean;

import java.util.HashSet;

/**
 * Singleton holding the request beans whose load is in flight; loaders add a bean when a load
 * starts and remove it when the load reports back.
 */
public class PendingAdRegistry {
    private static PendingAdRegistry instance;
    private HashSet<ReqQueueBean> pending = new HashSet<>();

    private PendingAdRegistry() {

    }

    /**
     * Creates the one registry lazily; the second null check inside the lock keeps two first
     * callers that race from each making one.
     */
    public static PendingAdRegistry getInstance() {
        if (instance == null) {
            synchronized (PendingAdRegistry.class) {
                if (instance == null) {
                    instance = new PendingAdRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live set itself, so loaders add and remove beans on it directly.
     */
    public HashSet<ReqQueueBean> getPending() {
        return pending;
    }
}
