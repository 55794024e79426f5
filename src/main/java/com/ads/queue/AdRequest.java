/*
 * Carries the parameters of one ad slot request, built through Builder: the slot position, the
 * ViewGroup that will hold the ad and the AdCallback to notify. Each Builder setter returns the
 * builder, so calls can be chained before build().
 */
package com.ads.queue;

import android.content.Context;
import android.view.ViewGroup;

import com.ads.base.AdCallback;

import java.util.Queue;

public class AdRequest {

    private int position;

    private Queue<ReqQueueBean> queue;
    private ViewGroup container;
    private Context context;

    private AdCallback callback;

    /**
     * Private, so instances come only from Builder.build, which copies the builder's fields at
     * that moment; later builder changes do not reach the instance.
     */
    private AdRequest(Builder builder) {
        this.position = builder.position;
        this.queue = builder.queue;
        this.container = builder.container;
        this.context = builder.context;
        this.callback = builder.callback;
    }

    public static class Builder {
        private int position;

        private Queue<ReqQueueBean> queue;
        private ViewGroup container;
        private Context context;

        private AdCallback callback;

        /**
         * An unset position stays at the int default of 0.
         */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setCallback(AdCallback callback) {
            this.callback = callback;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);

        }

    }

    public int getPosition() {
        return position;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public AdCallback getCallback() {
        return callback;
    }
}
