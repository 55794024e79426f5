// Stand-in for Google Mobile Ads (not served here): the ad listener; a() closed, c() opened,
// d() loaded; every method does nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
