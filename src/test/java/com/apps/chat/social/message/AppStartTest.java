/*
 * Checks the app start's record of watched apps: a row for each installed package on its list,
 * launchable or not, none for unlisted or uninstalled packages, and no duplicates from a second
 * start.
 */
package com.apps.chat.social.message;

import com.apps.chat.social.message.bean.WatchAppBean;

import org.junit.Test;
import org.litepal.LitePal;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AppStartTest extends AppTestBase {

    @Test
    public void storesEachInstalledListedAppOnceWithNoLaunches() {
        install("com.whatsapp", true);
        install("com.viber.voip", false);
        install("com.example.notlisted", true);
        app().onCreate();
        app().onCreate();

        List<WatchAppBean> stored = LitePal.order("pkgname").find(WatchAppBean.class);
        assertEquals(2, stored.size());
        assertEquals("com.viber.voip", stored.get(0).getPkgname());
        assertEquals("com.whatsapp", stored.get(1).getPkgname());
        // A new row starts with no launches and a launch time of 0.
        assertEquals(0, stored.get(1).getLaunchcount());
        assertEquals(0L, stored.get(1).getLaunchtime());
        assertNull(LitePal.where("pkgname=?", "org.telegram.messenger").findFirst(WatchAppBean.class));
    }
}
