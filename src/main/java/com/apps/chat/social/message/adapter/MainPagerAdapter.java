/*
 * Supplies the three pages of a tabbed ViewPager. getCount and getPageTitle read the fixed titles
 * array. getItem first checks the fragments SparseArray and otherwise builds the page's fragment
 * by position. Tab labels and pages are tied only by index, so the titles array and the switch
 * must change together.
 */
package com.apps.chat.social.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.apps.chat.social.message.ui.AboutFragment;
import com.apps.chat.social.message.ui.FreeAppFragment;
import com.apps.chat.social.message.ui.LaunchStatFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    private SparseArray<Fragment> fragments;
    private final String[] titles = new String[]{"MyApp", "FreeApp", "About"};

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = this.fragments.get(position);
        if (fragment != null) {
            return fragment;
        } else {
            switch(position) {
                case 0:
                    fragment = new LaunchStatFragment();
                    break;
                case 1:
                    fragment = new FreeAppFragment();
                    break;
                case 2:
                    fragment = new AboutFragment();
                    break;
                // Any position outside 0 to 2 falls back to the launch statistics page.
                default:
                    fragment = new LaunchStatFragment();
            }

            return fragment;
        }
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new SparseArray<>();
    }

}
