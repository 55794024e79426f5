// Stand-in for the Audience Network SDK (not served here): the native ad listener.
package com.facebook.ads;

public interface m {
    void a(a_2 ad);

    void a(a_2 ad, c error);

    void c(a_2 ad);

    void d(a_2 ad);

    void e(a_2 ad);
}
