/*
 * Base for loaders that fetch one ad for a ReqQueueBean and pass control to a RequestTask
 * listener. start checks the shared pending set in PendingAdRegistry, so a bean with a load in
 * flight is not loaded twice. Subclasses take the bean out of that set when their callback fires.
 */
package com.ads.base;

import com.a.cache.PendingAdRegistry;
import com.ads.queue.ReqQueueBean;
import com.ads.request.RequestTask;

/**
 * Not thread safe.
 */
public abstract class AdLoader {

    public ReqQueueBean bean;
    public RequestTask listener;
    public int position;
    private boolean enabled = true;

    public AdLoader(int position, ReqQueueBean bean) {
        this.position = position;
        this.bean = bean;
    }

    public void setListener(RequestTask listener) {
        this.listener = listener;
    }

    public abstract void load();

    public void start() {
        if (bean != null && !PendingAdRegistry.getInstance().getPending().contains(bean)) {
            load();
            PendingAdRegistry.getInstance().getPending().add(bean);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

}
