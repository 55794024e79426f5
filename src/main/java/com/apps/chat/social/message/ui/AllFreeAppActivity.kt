/*
 * Shows one whole category of free apps in a four-column grid, and a tapped app's link opens in
 * WebBrowserActivity. The data comes from a Bundle stored under the "bundle" extra, the one
 * FreeAppFragment.openAppList builds. Its "type" string becomes the screen title and its "applist"
 * parcelable list fills the grid. Each resume submits an ad request into the layout's ad
 * container.
 */
package com.apps.chat.social.message.ui

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.MenuItem
import com.ads.request.RequestManager
import com.ads.queue.AdRequest
import com.apps.chat.social.message.R
import com.apps.chat.social.message.adapter.FreeAppAdapter
import com.apps.chat.social.message.bean.AllFreeApp
import kotlinx.android.synthetic.main.activity_all_free_app.*

class AllFreeAppActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_free_app)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val bundle=intent.getBundleExtra("bundle")
        // Falls back to "All App" when the bundle has no "type" key.
        title=bundle.getString("type","All App")
        val applist = bundle.getParcelableArrayList<AllFreeApp.FreeAppBean>("applist")
        val adapter = FreeAppAdapter(R.layout.item_netapp,applist)
        recyclerview.adapter=adapter
        recyclerview.layoutManager=GridLayoutManager(this,4)
        adapter.setOnItemClickListener { adapter, view, position ->
            val appBean = adapter.getItem(position) as AllFreeApp.FreeAppBean
            // The link goes under the "link" extra, the same key FreeAppFragment.openLink uses for
            // WebBrowserActivity.
            val intent=Intent(this, WebBrowserActivity::class.java)
            intent.putExtra("link",appBean.link)
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId){
            android.R.id.home->{
                // After finishing, the call still falls through to super, and super's result is
                // what gets returned.
                this.finish();
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen submits a fresh request for position
        // 3003.
        if (adContainer != null) {
            val adRequest = AdRequest.Builder()
                    .setPosition(3003)
                    .setContainer(adContainer)
                    .build()
            RequestManager.getInstance().submitRequest(adRequest)
        }
    }
}
