/*
 * Binds each free-app entry to a list row. convert casts the item to AllFreeApp.FreeAppBean and
 * passes it to bindFreeApp. bindFreeApp writes the name into R.id.name and has Picasso load the
 * icon from the app's bundled assets into R.id.logo.
 */
package com.apps.chat.social.message.adapter;

import android.widget.ImageView;

import com.apps.chat.social.message.R;
import com.apps.chat.social.message.bean.AllFreeApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class FreeAppAdapter extends BaseQuickAdapter {
    protected void bindFreeApp(BaseViewHolder viewHolder,
                               AllFreeApp.FreeAppBean freeApp)
    {
        if (viewHolder != null)
        {
            viewHolder.setText(R.id.name, freeApp != null ? freeApp.getName() : null);
        }

        ImageView logo = viewHolder != null ? (ImageView)viewHolder.getView(R.id.logo) : null;

        // The icon string becomes a file name under the asset folder img, so an icon value of
        // "chat" loads img/chat.png.
        Picasso.with(this.mContext)
                .load("file:///android_asset/img/"
                        + (freeApp != null ? freeApp.getIcon() : null) + ".png")
                .into(logo);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, Object item) {
        // The cast throws ClassCastException if the list holds anything other than FreeAppBean.
        bindFreeApp(viewHolder, (AllFreeApp.FreeAppBean) item);
    }

    public FreeAppAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

}
