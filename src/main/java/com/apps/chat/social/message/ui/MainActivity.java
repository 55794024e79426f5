/*
 * Hosts the main tabbed screen. onCreate sets the layout and calls setupTabs, which attaches a
 * MainPagerAdapter to the ViewPager and links the TabLayout to it. setupTabs also counts tab
 * selections to space out full-screen ad requests. findCachedView keeps findViewById results in
 * viewCache, so setContentView must run before the first lookup or null is returned.
 */
package com.apps.chat.social.message.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.apps.chat.social.message.R;
import com.apps.chat.social.message.ResourceIds.Id;
import com.apps.chat.social.message.adapter.MainPagerAdapter;
import com.ads.request.RequestManager;
import com.ads.queue.AdRequest;

import java.util.HashMap;

public final class MainActivity extends BaseActivity {
    /**
     * Number of onTabSelected calls since this activity instance was created; it is not kept when
     * the activity is recreated.
     */
    private int tabSelectCount;
    private HashMap viewCache;

    @Override
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    public final void setTabSelectCount(int tabSelectCount) {
        this.tabSelectCount = tabSelectCount;
    }

    public final int getTabSelectCount() {
        return this.tabSelectCount;
    }

    public final void setupTabs() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Removes the action bar's shadow above the tabs.
            actionBar.setElevation(0.0F);
        }

        ViewPager pager = (ViewPager)this.findCachedView(Id.viewpager);
        pager.setAdapter(new MainPagerAdapter(this.getSupportFragmentManager()));
        ((TabLayout)this.findCachedView(Id.tablayout)).setupWithViewPager((ViewPager)this.findCachedView(Id.viewpager));
        ((TabLayout)this.findCachedView(Id.tablayout)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MainActivity activity = MainActivity.this;
                // Selecting the tab that is already current goes to onTabReselected instead, so it
                // does not count.
                activity.setTabSelectCount(activity.getTabSelectCount() + 1);
                // An ad is shown on every fourth call
                if (activity.getTabSelectCount() % 4 == 0) {
                    RequestManager.getInstance().showAd((new AdRequest.Builder()).setPosition(5000).build());
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_main);
        this.setupTabs();
    }

}
