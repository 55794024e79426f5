/*
 * Lists tracked apps ordered by how often they have been launched from here, using records stored
 * with LitePal. The adapter starts empty in onCreate and is refilled from the database on every
 * onResume. That way, counts raised by a tap show up once the user returns from the launched app.
 * A tap shows an ad, raises that app's stored launch count and time, then starts the app, or shows
 * a toast if no launch intent is found.
 */
package com.apps.chat.social.message.ui

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.ads.request.RequestManager
import com.ads.queue.AdRequest
import com.apps.chat.social.message.R
import com.apps.chat.social.message.adapter.StaticAdapter
import com.apps.chat.social.message.bean.WatchAppBean
import kotlinx.android.synthetic.main.fragment_static.*
import org.litepal.LitePal

class LaunchStatFragment : Fragment() {

    private var statAdapter: StaticAdapter?=null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_static, container, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appBeans = ArrayList<WatchAppBean>()
        // Created empty here so onActivityCreated can attach the click listener before any data
        // has been loaded.
        statAdapter = StaticAdapter(context!!,R.layout.item_statlist, appBeans)
    }

    // Most launched apps first
    fun loadLaunchStats(){
        // With stored counts of 2, 9 and 5, the rows appear as 9, 5, 2.
        val applist = LitePal.order("launchcount desc").find(WatchAppBean::class.java)
        statAdapter?.updateList(applist);
        statAdapter?.notifyDataSetChanged()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        statAdapter?.setOnItemClickListener { adapter, view, position ->
            RequestManager.getInstance().showAd(AdRequest.Builder().setPosition(2002).build())
            val appBean = adapter.getItem(position) as WatchAppBean
            // Record the launch before opening the app
            val findBean = LitePal.where("pkgname=?", appBean.pkgname).findFirst(WatchAppBean::class.java)
            if(findBean!=null){
                findBean.launchcount= findBean.launchcount+1
                findBean.launchtime=System.currentTimeMillis()
                findBean.save()
            }
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, which leads to the toast branch.
            val intent = context?.packageManager?.getLaunchIntentForPackage(appBean.pkgname)
            if(intent!=null)
                startActivity(intent)
            else  Toast.makeText(context,"The App does not exist!", Toast.LENGTH_SHORT).show()
        }
        stat_recyclerview.adapter=statAdapter

        stat_recyclerview.layoutManager = LinearLayoutManager(context)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This is the same visibility and null-container check as on the free-apps page, here for
        // position 2000.
        if (isVisibleToUser && adContainer != null) {
            val adRequest = AdRequest.Builder()
                    .setPosition(2000)
                    .setContainer(adContainer)
                    .build()
            RequestManager.getInstance().submitRequest(adRequest)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up the counts saved by the click handler, since the list
        // is not refreshed at tap time.
        loadLaunchStats()
    }
}
