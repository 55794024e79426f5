/*
 * Empty hooks to override: onReady gets a loaded display; onDone follows dismissal.
 */
package com.ads.base;

public class AdCallback {

    public void onReady(AdDisplay adDisplay) {
    }

    public void onDone() {
    }

}
