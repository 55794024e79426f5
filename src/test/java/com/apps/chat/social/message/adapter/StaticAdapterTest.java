/*
 * Checks how a watched-app row is bound: the launch share is this app's launches over the current
 * list's total, rounded down; a never-launched app shows no time; and times have no year.
 */
package com.apps.chat.social.message.adapter;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.apps.chat.social.message.AppTestBase;
import com.apps.chat.social.message.R;
import com.apps.chat.social.message.bean.WatchAppBean;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class StaticAdapterTest extends AppTestBase {

    private static WatchAppBean app(int launches) {
        WatchAppBean bean = new WatchAppBean();
        bean.setPkgname("com.whatsapp");
        bean.setLaunchcount(launches);
        return bean;
    }

    private static String percent(StaticAdapter adapter, WatchAppBean bean) {
        // Inflates a fresh row on each call and binds the bean into it.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(app()).inflate(R.layout.item_statlist, null));
        adapter.convert(holder, bean);
        return ((TextView) holder.getView(R.id.percent)).getText().toString();
    }

    @Test
    public void percentsRoundDownAndAreZeroWithNoLaunches() {
        StaticAdapter adapter = new StaticAdapter(app(), R.layout.item_statlist, new ArrayList<>());
        WatchAppBean once = app(1);
        WatchAppBean twice = app(2);
        adapter.updateList(Arrays.asList(once, twice));
        // 1 of 1 + 2 = 3 launches is 33.3%, shown as 33%; 2 of 3 is 66.6%, shown as 66%, so the
        // share rounds down.
        assertEquals("33%", percent(adapter, once));
        assertEquals("66%", percent(adapter, twice));
        assertEquals(2, adapter.getItemCount());

        adapter.updateList(Arrays.asList(app(0), app(0)));
        // A list total of zero gives 0% rather than a failed division.
        assertEquals("0%", percent(adapter, app(0)));
    }

    @Test
    public void recycledRowOfANeverLaunchedAppShowsNoTime() {
        StaticAdapter adapter = new StaticAdapter(app(), R.layout.item_statlist, new ArrayList<>());
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(app()).inflate(R.layout.item_statlist, null));
        WatchAppBean launched = app(1);
        launched.setLaunchtime(1_700_000_000_000L);
        adapter.convert(holder, launched);
        // Binding a never-launched app into the same holder must clear the time that the previous
        // app left there.
        adapter.convert(holder, app(0));
        assertEquals("", ((TextView) holder.getView(R.id.launchtime)).getText().toString());
    }

    @Test
    public void timeShowsMonthDayAndClockWithoutYear() {
        Calendar time = Calendar.getInstance();
        time.set(2024, Calendar.MARCH, 5, 14, 7, 9);
        StaticAdapter adapter = new StaticAdapter(app(), R.layout.item_statlist, new ArrayList<>());
        // The month and day are zero-padded, and the clock is 24-hour.
        assertEquals("03-05 14:07:09", adapter.formatTime(time.getTimeInMillis()));
    }
}
