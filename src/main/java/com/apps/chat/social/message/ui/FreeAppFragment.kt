/*
 * Builds the free-apps page from a bundled JSON catalogue with three categories: social, news and
 * shopping. onCreate parses the asset into the three list fields. onActivityCreated runs later and
 * shows the first eight apps of each list in a four-column grid. Tapping an app opens its link in
 * WebBrowserActivity, while each "all" label packs the whole category into a Bundle and hands it
 * to AllFreeAppActivity. An ad request is submitted whenever the page becomes visible to the user.
 */
package com.apps.chat.social.message.ui

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ads.request.RequestManager
import com.ads.queue.AdRequest
import com.apps.chat.social.message.R
import com.apps.chat.social.message.util.AssetReader
import com.apps.chat.social.message.adapter.FreeAppAdapter
import com.apps.chat.social.message.bean.AllFreeApp
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_free_app.*

class FreeAppFragment : Fragment() {
    // These three lists are filled by loadFreeApps in onCreate and read by both the preview grids
    // and the "all" labels, so they must be non-null by onActivityCreated.
    private var socialApps: List<AllFreeApp.FreeAppBean>?=null
    private var newsApps: List<AllFreeApp.FreeAppBean>?=null
    private var shoppingApps: List<AllFreeApp.FreeAppBean>?=null
    private var allFreeApp: AllFreeApp? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_free_app, container, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run here, before onActivityCreated, because the grids dereference the lists
        // with !!.
        loadFreeApps()
    }
    // Shared by all three preview grids, and WebBrowserActivity reads the URL back from the "link"
    // extra.
    fun openLink(link:String){
        var intent=Intent(context, WebBrowserActivity::class.java)
        intent.putExtra("link",link)
        startActivity(intent)
    }

    // Reads the bundled app catalogue and splits it by category
    fun loadFreeApps(){
        // context!! relies on the fragment already being attached, which holds by the time
        // onCreate runs.
        val assetJson = AssetReader.INSTANCE.readAsset(context!!,"freeapps.json")
        allFreeApp = Gson().fromJson<AllFreeApp>(assetJson, AllFreeApp::class.java)
        // A category missing from the JSON leaves its field null.
        socialApps=allFreeApp?.social
        newsApps=allFreeApp?.news
        shoppingApps=allFreeApp?.shopping
    }
    fun openAppList(bundle: Bundle) {
        val intent=Intent(context,AllFreeAppActivity::class.java)
        // The bundle travels under the "bundle" key, which AllFreeAppActivity reads back with
        // getBundleExtra.
        intent.putExtra("bundle",bundle)
        startActivity(intent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        run {
            // Only the first eight apps are previewed, which makes two rows of four. subList(0, 8)
            // needs at least eight entries in the category and throws otherwise.
            val apps = socialApps!!.subList(0, 8)
            val adapter = FreeAppAdapter(R.layout.item_netapp, apps)
            social_recyclerview.adapter = adapter
            social_recyclerview.layoutManager = GridLayoutManager(context, 4)
            adapter.setOnItemClickListener { adapter, view, position ->
                val appBean = adapter.getItem(position) as AllFreeApp.FreeAppBean
                val link = appBean.link
                // link!! requires every catalogue entry that can be tapped to carry a link.
                openLink(link!!)
            }
        }
        run {
            val apps = newsApps!!.subList(0, 8)
            val adapter = FreeAppAdapter(R.layout.item_netapp, apps)
            news_recyclerview.adapter = adapter

            news_recyclerview.layoutManager = GridLayoutManager(context, 4)
            adapter.setOnItemClickListener { adapter, view, position ->
                val appBean = adapter.getItem(position) as AllFreeApp.FreeAppBean
                val link = appBean.link
                openLink(link!!)
            }
        }
        run {
            val apps = shoppingApps!!.subList(0, 8)
            val adapter = FreeAppAdapter(R.layout.item_netapp, apps)
            shop_recyclerview.adapter = adapter

            shop_recyclerview.layoutManager = GridLayoutManager(context, 4)
            adapter.setOnItemClickListener { adapter, view, position ->
                val appBean = adapter.getItem(position) as AllFreeApp.FreeAppBean
                val link = appBean.link
                openLink(link!!)
            }
        }
        tv_social_all.setOnClickListener {
            val bundle=Bundle()
            bundle.putString("type","Social")
            // The full category list is passed on, not the eight-item preview, and "type" becomes
            // the title of the next screen. The cast requires the parsed list to be an ArrayList
            // at runtime.
            bundle.putParcelableArrayList("applist", socialApps as ArrayList<AllFreeApp.FreeAppBean>)
            openAppList(bundle)
        }
        tv_news_all.setOnClickListener {
            val bundle=Bundle()
            bundle.putString("type","News")
            bundle.putParcelableArrayList("applist", newsApps as ArrayList<AllFreeApp.FreeAppBean>)
            openAppList(bundle)
        }
        tv_shop_all.setOnClickListener {
            val bundle=Bundle()
            bundle.putString("type","Shop")
            bundle.putParcelableArrayList("applist", shoppingApps as ArrayList<AllFreeApp.FreeAppBean>)
            openAppList(bundle)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint can arrive before the view exists, and then the synthetic adContainer lookup
        // yields null, so this check skips the request.
        if (isVisibleToUser && adContainer != null) {
            val adRequest = AdRequest.Builder()
                    .setPosition(3000)
                    .setContainer(adContainer)
                    .build()
            RequestManager.getInstance().submitRequest(adRequest)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
