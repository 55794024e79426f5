/*
 * Shows the about page. onCreateView inflates the layout, and onActivityCreated fills the version
 * text and wires the email and policy rows to outside apps. setUserVisibleHint asks the ad library
 * to fill the ad container when the page becomes visible. Views are found through
 * findCachedViewById, which keeps lookups in viewCache; onDestroyView clears that map so a later
 * view hierarchy is not served views from the old one.
 */
package com.apps.chat.social.message.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.apps.chat.social.message.R;
import com.apps.chat.social.message.ResourceIds.Id;
import com.ads.request.RequestManager;
import com.ads.queue.AdRequest;

import java.util.HashMap;

public final class AboutFragment extends Fragment {
    private final String email = "contact@app.example";
    private final String policyUrl = "https://policy.example/privacy";
    private HashMap viewCache;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Caches each view by id on its first lookup. Before the view exists, or after it is
     * destroyed, getView is null and null is returned without caching. An id that is not found is
     * stored as null and looked up again next time, since null counts as a miss.
     */
    public View findCachedViewById(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resId);
        if (view == null) {
            if (this.getView() == null) {
                return null;
            }

            View rootView = this.getView();
            view = rootView.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TextView versionView = (TextView)this.findCachedViewById(Id.appversion);
        versionView.setText("1.0.1");
        this.findCachedViewById(Id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail;
                // subject and body start empty.
                Uri mailUri = Uri.parse("mailto:" + AboutFragment.this.email);
                Intent emailIntent = (new Intent(Intent.ACTION_SENDTO, mailUri))
                        .putExtra(Intent.EXTRA_SUBJECT, "")
                        .putExtra(Intent.EXTRA_TEXT, "");
                AboutFragment.this.startActivity(Intent.createChooser(emailIntent, "Select App"));
            }
        });

        this.findCachedViewById(Id.policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Uri policyUri = Uri.parse(AboutFragment.this.policyUrl);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, policyUri);
                AboutFragment.this.startActivity(viewIntent);
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a ViewPager this hint can arrive before the view is created; the lookup then returns
        // null and no request is made.
        if (isVisibleToUser && this.findCachedViewById(Id.adContainer) != null) {
            AdRequest request = (new AdRequest.Builder()).setPosition(4000).setContainer((FrameLayout)this.findCachedViewById(Id.adContainer)).build();
            RequestManager.getInstance().submitRequest(request);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }


}
