// Stand-in for the Audience Network SDK (not served here): the interstitial listener.
package com.facebook.ads;

public interface i {
    void a(a_2 ad);

    void b(a_2 ad);

    void a(a_2 ad, c error);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
