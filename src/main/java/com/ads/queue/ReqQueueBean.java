/*
 * Identifies one ad source entry by source, type and ad id. equals and hashCode use all three
 * fields, so equal beans match in the pending set's contains and remove checks.
 */
package com.ads.queue;

import java.util.Arrays;

public class ReqQueueBean {

    private String adId;
    private int adSource;
    private int adType;

    public ReqQueueBean(int adSource, int adType, String adId) {
        this.adId = adId;
        this.adSource = adSource;
        this.adType = adType;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdSource() {
        return adSource;
    }

    public int getAdType() {
        return adType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        ReqQueueBean reqQueueBean = (ReqQueueBean) obj;
        // adId is compared with equals, so beans built from equal id strings match even when the
        // String objects differ.
        return adSource == reqQueueBean.adSource
            && adType == reqQueueBean.adType
            && adId.equals(reqQueueBean.adId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal beans get equal hash codes.
        return Arrays.hashCode(new Object[]{adId, adSource, adType});
    }

    @Override
    public String toString() {
        return "ReqQueueBean{" +
            "adSource=" + adSource +
            ", adType=" + adType +
            ", adId='" + adId + '\'' +
            '}';
    }
}
