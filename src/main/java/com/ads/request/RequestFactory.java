/*
 * Maps a queue entry to a concrete loader. The entry's source code picks a network branch, then
 * its type code picks the loader class, and each loader is built with the placement position and
 * the entry itself. Any unmatched source or type yields null, so every caller checks for null
 * before loading.
 */
package com.ads.request;

import com.a.adx.AdxBannerLoader;
import com.a.adx.AdxInterstitialLoader;
import com.a.adx.AdxSmallBannerLoader;
import com.ads.base.AdLoader;
import com.ads.facebook.FbInterstitialLoader;
import com.ads.facebook.FbNativeBannerLoader;
import com.ads.facebook.FbNativeLoader;
import com.ads.queue.ReqQueueBean;

public class RequestFactory {
    public static AdLoader create(int position, ReqQueueBean reqQueueBean) {
        AdLoader loader = null;
        // Source 2 goes to the Adx branch and source 1 to the Fb branch; any other source returns
        // null without reaching a type check.
        switch (reqQueueBean.getAdSource()) {
            case 2:
                loader = createAdxLoader(position, reqQueueBean);
                break;
            case 1:
                loader = createFbLoader(position, reqQueueBean);
                break;
        }
        return loader;
    }

    private static AdLoader createFbLoader(int position, ReqQueueBean reqQueueBean) {
        AdLoader loader = null;
        // Only types 1, 3 and 5 have Fb loaders; for example source 1 with type 3 gets an
        // FbNativeBannerLoader, while source 1 with type 2 returns null.
        switch (reqQueueBean.getAdType()) {
            case 1:
                loader = new FbNativeLoader(position, reqQueueBean);
                break;
            case 3:
                loader = new FbNativeBannerLoader(position, reqQueueBean);
                break;
            case 5:
                loader = new FbInterstitialLoader(position, reqQueueBean);
                break;
        }
        return loader;
    }

    private static AdLoader createAdxLoader(int position, ReqQueueBean reqQueueBean) {
        AdLoader loader = null;
        // Types 2, 4 and 5 are covered here, so type 5 has a loader in both branches while types 1
        // and 3 return null.
        switch (reqQueueBean.getAdType()) {
            case 2:
                loader = new AdxBannerLoader(position, reqQueueBean);
                break;
            case 4:
                loader = new AdxSmallBannerLoader(position, reqQueueBean);
                break;
            case 5:
                loader = new AdxInterstitialLoader(position, reqQueueBean);
                break;
        }
        return loader;
    }
}
