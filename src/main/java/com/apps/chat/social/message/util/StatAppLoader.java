/*
 * Seeds the launch statistics table. parseStatApps reads statapps.json from assets and returns the
 * entries of its statapps array as a set. registerInstalledApps then creates a zeroed WatchAppBean
 * for each listed package that is installed and has no stored row yet. Packages that are already
 * stored keep their counts, so a second call adds nothing for them.
 */
package com.apps.chat.social.message.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.apps.chat.social.message.bean.WatchAppBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;

import kotlin.collections.CollectionsKt;

import org.litepal.LitePal;

public final class StatAppLoader {
    public static final StatAppLoader INSTANCE = new StatAppLoader();

    // Stores a record for every listed app that is installed and not stored yet
    public final void registerInstalledApps(Context context){
        PackageManager pm = context.getPackageManager();
        HashSet<JsonElement> pkgnames = parseStatApps(context);

        for (JsonElement element : pkgnames) {
            String pkgname = element.getAsString();

            try {
                // A package that is not installed makes getApplicationInfo throw; the catch below
                // handles it and the loop goes on with the next name.
                ApplicationInfo pkginfo = pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
                if (pkginfo != null)
                {
                    WatchAppBean watchAppBean = LitePal.where("pkgname=?", pkgname)
                            .findFirst(WatchAppBean.class);
                    // An existing row is left as it is, and the unique pkgname column rules out a
                    // second one.
                    if (watchAppBean != null) continue;

                    WatchAppBean newWatchApp = new WatchAppBean();
                    newWatchApp.setPkgname(pkgname);
                    newWatchApp.setLaunchcount(0);
                    newWatchApp.setLaunchtime(0);
                    newWatchApp.save();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public final HashSet<JsonElement> parseStatApps(Context context){
        String jstr = AssetReader.INSTANCE.readAsset(context, "statapps.json");

        JsonElement json = new JsonParser().parse(jstr);
        JsonObject jsonObject = json.getAsJsonObject();

        JsonArray jsonArray = jsonObject.getAsJsonArray("statapps");
        // toHashSet drops duplicate entries, so a package listed twice is handled once.
        return CollectionsKt.toHashSet(jsonArray);
    }

    private StatAppLoader(){}
}
