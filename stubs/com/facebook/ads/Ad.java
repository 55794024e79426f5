// Stand-in for the Audience Network SDK (not served here): the ad handed to listener callbacks.
package com.facebook.ads;

public interface Ad {
}
