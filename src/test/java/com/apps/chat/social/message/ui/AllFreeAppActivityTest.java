/*
 * Opens the full app list the way the FreeApp page does, with a bundle under "bundle" holding an
 * optional "type" and the apps under "applist", then checks the title, the rows, a tile's browser
 * link and the up button.
 */
package com.apps.chat.social.message.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.apps.chat.social.message.AppTestBase;
import com.apps.chat.social.message.ResourceIds.Id;
import com.apps.chat.social.message.bean.AllFreeApp.FreeAppBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AllFreeAppActivityTest extends AppTestBase {

    private static AllFreeAppActivity open(String type) {
        ArrayList<FreeAppBean> apps = new ArrayList<>();
        apps.add(new FreeAppBean("Reddit", "reddit", "https://www.reddit.com"));
        apps.add(new FreeAppBean("Quora", "quora", "https://www.quora.com"));
        Bundle bundle = new Bundle();
        // Without a type, the title falls back to All App.
        if (type != null) {
            bundle.putString("type", type);
        }
        bundle.putParcelableArrayList("applist", apps);
        Intent intent = new Intent(app(), AllFreeAppActivity.class).putExtra("bundle", bundle);
        AllFreeAppActivity activity = Robolectric.buildActivity(AllFreeAppActivity.class, intent).setup().get();
        // Runs the work the activity posted while starting, before its rows are read.
        idle();
        return activity;
    }

    @Test
    public void showsEveryAppUnderItsTypeAndATileOpensTheBrowser() {
        AllFreeAppActivity activity = open("Social");
        assertEquals("Social", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(Id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());

        // The second tile opens the in-app browser with that app's link under "link".
        row(list, 1).performClick();
        Intent browser = nextStarted();
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.quora.com", browser.getStringExtra("link"));

        MenuItem up = new RoboMenuItem(android.R.id.home);
        // The home item finishes the activity.
        activity.onOptionsItemSelected(up);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutATypeTheTitleIsAllApp() {
        assertEquals("All App", open(null).getTitle().toString());
    }
}
