/*
 * Base wrapper that pairs a ReqQueueBean with an ad object, which subclasses cast and render. The
 * base methods only record the position, treat every ad as displayable and have tryDisplay report
 * that nothing was shown. reportDisplay ties a shown ad back to AdCache and SingleRequest.
 */
package com.ads.base;

import android.content.Context;
import android.view.ViewGroup;

import com.a.cache.AdCache;
import com.ads.queue.ReqQueueBean;
import com.ads.request.SingleRequest;

public abstract class AdDisplay {

    public Object data;
    public ReqQueueBean bean;
    /**
     * Position from the last display or tryDisplay call; the loaders' click and dismiss callbacks
     * read it back.
     */
    private int position;

    public AdDisplay(ReqQueueBean bean, Object data) {
        this.bean = bean;
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean canDisplay() {
        return true;
    }

    public void display(int position, Context context, ViewGroup root) {
        setPosition(position);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean tryDisplay(int position) {
        setPosition(position);
        return false;
    }

    public void reportDisplay(int position) {
        // Request a replacement when the ad was not taken from the cache
        if (!AdCache.getInstance().removeAd(bean, this)) {
            SingleRequest.requestSingle(position, bean);
        }
    }

}
