/*
 * A LitePal-stored record of one watched app: its package name, how many times it was launched,
 * and when it was last launched. The adapter that shows these records treats a launch time of 0 as
 * never launched.
 */
package com.apps.chat.social.message.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public final class WatchAppBean extends LitePalSupport {
    /**
     * pkgname is a unique column, so the table holds at most one row per package.
     */
    @Column(
            defaultValue = "null",
            unique = true
    )
    private String pkgname = "null";
    private int launchcount;
    private long launchtime;

    public final String getPkgname() {
        return this.pkgname;
    }

    public final void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public final int getLaunchcount() {
        return this.launchcount;
    }

    public final void setLaunchcount(int launchcount) {
        this.launchcount = launchcount;
    }

    public final long getLaunchtime() {
        return this.launchtime;
    }

    public final void setLaunchtime(long launchtime) {
        this.launchtime = launchtime;
    }
}
