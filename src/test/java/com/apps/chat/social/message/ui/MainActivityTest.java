/*
 * Checks the main screen: the tab changes that ask for an interstitial, the watched-app list
 * ranked by launches, the FreeApp grids with their browser and full-list links, and the About page
 * with its ad, mail and policy rows. The looper runs after each tab switch so the pager and the ad
 * requests settle. Launch records are written through LitePal onto rows that the app start stored.
 */
package com.apps.chat.social.message.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.chat.social.message.AppTestBase;
import com.apps.chat.social.message.R;
import com.apps.chat.social.message.ResourceIds.Id;
import com.apps.chat.social.message.adapter.StaticAdapter;
import com.apps.chat.social.message.bean.AllFreeApp;
import com.apps.chat.social.message.bean.WatchAppBean;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what the screen posted while starting, so the first page and its requests are in
        // place.
        idle();
        return main;
    }

    private static void selectTab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(Id.tablayout)).getTabAt(index).select();
        idle();
    }

    private static boolean navigationAdAsked() {
        for (String event : events()) {
            // Position 5000's events start with navigation_int_, so any one of them shows the
            // interstitial was asked for.
            if (event.startsWith("navigation_int_")) {
                return true;
            }
        }
        return false;
    }

    private static View pageOf(MainActivity main, Class<?> fragmentClass) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only attached fragments are searched, so a page the pager has not made yet fails
            // here.
            if (fragmentClass.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(fragmentClass + " is not shown");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void record(String pkg, int launches, long time) {
        // The row must already exist, stored by the app start, or this throws.
        WatchAppBean bean = LitePal.where("pkgname=?", pkg).findFirst(WatchAppBean.class);
        bean.setLaunchcount(launches);
        bean.setLaunchtime(time);
        bean.save();
    }

    @Test
    public void threeTabsAndEveryFourthChangeAsksForAnInterstitial() {
        MainActivity main = open();
        TabLayout tabs = main.findViewById(Id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("MyApp", tabs.getTabAt(0).getText().toString());
        assertEquals("FreeApp", tabs.getTabAt(1).getText().toString());
        assertEquals("About", tabs.getTabAt(2).getText().toString());

        // Three changes (0 to 1, 1 to 2, 2 to 1) ask for nothing; the fourth, back to 0, asks for
        // the interstitial.
        selectTab(main, 1);
        selectTab(main, 2);
        selectTab(main, 1);
        assertFalse(navigationAdAsked());
        selectTab(main, 0);
        assertTrue(navigationAdAsked());
    }

    @Test
    public void myAppRowsRankLaunchesAndATapCountsAndLaunches() {
        install("com.whatsapp", true);
        install("com.viber.voip", false);
        app().onCreate();
        record("com.whatsapp", 1, 0L);
        // With 3 launches against 1 this package ranks first: 3 of 4 is 75%, and the other's 1 of
        // 4 is 25%.
        record("com.viber.voip", 3, 1_700_000_000_000L);
        MainActivity main = open();
        RecyclerView list = main.findViewById(Id.stat_recyclerview);

        View top = row(list, 0);
        assertEquals("com.viber.voip", text(top, R.id.pkgname));
        assertEquals("3", text(top, R.id.launchcount));
        assertEquals("75%", text(top, R.id.percent));
        StaticAdapter adapter = (StaticAdapter) list.getAdapter();
        // The expected time goes through the same formatter, so the check does not depend on the
        // time zone.
        assertEquals(adapter.formatTime(1_700_000_000_000L), text(top, R.id.launchtime));
        View second = row(list, 1);
        assertEquals("1", text(second, R.id.launchcount));
        assertEquals("25%", text(second, R.id.percent));
        // A launch time of 0 shows as empty text.
        assertEquals("", text(second, R.id.launchtime));

        second.performClick();
        // Tapping the launchable package starts its launcher activity and raises its count from 1
        // to 2.
        assertEquals("com.whatsapp", nextStarted().getComponent().getPackageName());
        assertEquals(2, LitePal.where("pkgname=?", "com.whatsapp").findFirst(WatchAppBean.class).getLaunchcount());

        top.performClick();
        // A package with no launcher activity gets a toast instead, yet its count still goes from
        // 3 to 4.
        assertEquals("The App does not exist!", ShadowToast.getTextOfLatestToast());
        assertEquals(4, LitePal.where("pkgname=?", "com.viber.voip").findFirst(WatchAppBean.class).getLaunchcount());
    }

    @Test
    public void freeAppGridsOpenTheBrowserAndTheFullLists() {
        MainActivity main = open();
        selectTab(main, 1);
        View page = pageOf(main, FreeAppFragment.class);
        for (int id : new int[]{Id.social_recyclerview, Id.news_recyclerview, Id.shop_recyclerview}) {
            // Each of the three grids shows 8 tiles.
            assertEquals(8, ((RecyclerView) page.findViewById(id)).getAdapter().getItemCount());
        }

        row((RecyclerView) page.findViewById(Id.news_recyclerview), 1).performClick();
        Intent browser = nextStarted();
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://edition.cnn.com", browser.getStringExtra("link"));

        page.findViewById(Id.tv_social_all).performClick();
        Intent all = nextStarted();
        assertEquals(AllFreeAppActivity.class.getName(), all.getComponent().getClassName());
        Bundle bundle = all.getBundleExtra("bundle");
        assertEquals("Social", bundle.getString("type"));
        // The social list's "all" link passes its type and 10 apps, 2 more than its grid shows.
        assertEquals(10, bundle.<AllFreeApp.FreeAppBean>getParcelableArrayList("applist").size());
    }

    @Test
    public void aboutShowsTheVersionAndItsRowsStartMailAndPolicy() {
        MainActivity main = open();
        // Its ad is asked for once the page exists: the pager makes it beside the FreeApp page.
        selectTab(main, 1);
        selectTab(main, 2);
        View page = pageOf(main, AboutFragment.class);
        assertEquals("1.0.1", text(page, Id.appversion));
        // The container's one child is the ad placed for the About page.
        assertEquals(1, ((ViewGroup) page.findViewById(Id.adContainer)).getChildCount());

        page.findViewById(Id.email).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail action is wrapped in a chooser, and the SENDTO intent inside it carries the
        // mailto address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@app.example", mail.getDataString());

        page.findViewById(Id.policy).performClick();
        Intent policy = nextStarted();
        // The policy row uses a plain VIEW intent rather than the in-app browser.
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy", policy.getDataString());
    }
}
