/*
 * Shows stored launch statistics for watched apps in a list. updateList replaces the contents of
 * watchApps and recomputes the total launch count. convert hands each WatchAppBean to
 * bindWatchApp, which fills the icon, label, count, last launch time and share of all launches.
 * The percent column depends on totalLaunchCount, so updateList must run before rows are bound
 * with new data.
 */
package com.apps.chat.social.message.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.apps.chat.social.message.R;
import com.apps.chat.social.message.bean.WatchAppBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class StaticAdapter extends BaseQuickAdapter {
    /**
     * Holds the same list object passed to the constructor and the base adapter; the constructor
     * casts it, so the list passed in must be an ArrayList.
     */
    private ArrayList<WatchAppBean> watchApps;
    /**
     * Sum of launchcount over the list last given to updateList. It stays 0 until then, and every
     * row then shows 0%.
     */
    private int totalLaunchCount;
    private PackageManager packageManager;

    public final String formatTime(long time) {
        // Builds a new formatter on each call; the pattern gives month-day and 24-hour time with
        // seconds, without a year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(time);
    }

    protected void bindWatchApp(BaseViewHolder viewHolder,
                                WatchAppBean watchApp)
    {
        // Icon and label are looked up together; if the package is gone, the row shows the package
        // name and no icon rather than what a recycled row showed before.
        try {
            if (viewHolder != null)
            {
                Drawable icon;
                if (this.packageManager != null)
                {
                    icon = this.packageManager.getApplicationIcon(watchApp != null ? watchApp.getPkgname() : null);
                } else {
                    icon = null;
                }

                viewHolder.setImageDrawable(R.id.logo, icon);
            }


            ApplicationInfo pkginfo;
            if (this.packageManager != null) {
                pkginfo = this.packageManager.getApplicationInfo(watchApp != null ? watchApp.getPkgname() : null, PackageManager.GET_META_DATA);
            } else {
                pkginfo = null;
            }

            if (viewHolder != null)
            {
                CharSequence label = this.packageManager != null ? this.packageManager.getApplicationLabel(pkginfo) : null;
                viewHolder.setText(R.id.pkgname, label);
            }
        } catch (Exception ignored){
            if (viewHolder != null) {
                viewHolder.setImageDrawable(R.id.logo, null);
                viewHolder.setText(R.id.pkgname, watchApp != null ? watchApp.getPkgname() : null);
            }
        }

        if (viewHolder != null)
        {
            viewHolder.setText(R.id.launchcount, String.valueOf(watchApp != null ? watchApp.getLaunchcount() : null));
        }

        // A launch time of 0 means the app was never launched; the field is left empty
        if ((watchApp == null || watchApp.getLaunchtime() != 0L) && viewHolder != null) {
            viewHolder.setText(R.id.launchtime, formatTime(watchApp.getLaunchtime()));
        } else if (viewHolder != null) {
            viewHolder.setText(R.id.launchtime, "");
        }


        if (this.totalLaunchCount != 0)
        {
            if (viewHolder != null) {
                // Integer division truncates: 3 launches out of a total of 8 gives 300 / 8 = 37,
                // shown as 37%. The %% in the pattern emits a literal percent sign.
                String percent = String.format("%s%%", String.valueOf(watchApp.getLaunchcount() * 100 / this.totalLaunchCount));

                viewHolder.setText(R.id.percent, percent);
            }

        } else {
            if (viewHolder != null)
            {
                viewHolder.setText(R.id.percent, "0%");
            }
        }

    }

    /**
     * The argument is copied into watchApps only after watchApps is cleared, so passing watchApps
     * itself would leave the list empty and the total at 0.
     */
    public final void updateList(List<WatchAppBean> list) {
        ArrayList apps = this.watchApps;
        if (apps != null) {
            apps.clear();
        }

        apps = this.watchApps;
        if (apps != null) {
            apps.addAll((Collection)list);
        }

        // The total is rebuilt from the argument rather than added to, so repeated calls do not
        // double-count.
        this.totalLaunchCount = 0;
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            WatchAppBean watchApp = (WatchAppBean)iterator.next();
            this.totalLaunchCount += watchApp.getLaunchcount();
        }

    }

    public StaticAdapter(Context context, int resId, List<WatchAppBean> list) {
        super(resId, list);
        this.watchApps = (ArrayList<WatchAppBean>) list;
        this.packageManager = context.getPackageManager();
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object item) {
        bindWatchApp(viewHolder, (WatchAppBean) item);
    }

}
