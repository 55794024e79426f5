/*
 * Holds the free-app catalogue in three lists, news, shopping and social, each made of FreeAppBean
 * entries with a name, an icon name and a link. writeToParcel writes name, icon and link in that
 * order, and Creator reads three strings back in the same order into the constructor, so the two
 * must change together. CREATOR is the static field Android looks up to rebuild a bean from a
 * Parcel.
 */
package com.apps.chat.social.message.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class AllFreeApp {
    @SuppressLint({"ParcelCreator"})
    public static final class FreeAppBean implements Parcelable {
        private String name;
        private String icon;
        private String link;

        public final String getName(){
            return this.name;
        }

        public final void setName(String name){
            this.name = name;
        }

        public final String getIcon(){
            return this.icon;
        }

        public final void setIcon(String icon){
            this.icon = icon;
        }

        public final String getLink(){
            return this.link;
        }

        public final void setLink(String link){
            this.link = link;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flag) {
            parcel.writeString(this.name);
            parcel.writeString(this.icon);
            parcel.writeString(this.link);
        }

        public static final class Creator implements android.os.Parcelable.Creator {
            @Override
            public final Object createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the three reads fill name, icon and
                // link in the order writeToParcel wrote them.
                return new AllFreeApp.FreeAppBean(in.readString(), in.readString(), in.readString());
            }

            @Override
            public final Object[] newArray(int size) {
                // Used when a typed array is read from a Parcel; the elements start as null.
                return new AllFreeApp.FreeAppBean[size];
            }

            public Creator() {
            }
        }

        public static final Parcelable.Creator CREATOR = new Creator();

        public FreeAppBean(String name, String icon, String link) {
            super();
            this.name = name;
            this.icon = icon;
            this.link = link;
        }
    }
    private List<FreeAppBean> news;
    private List<FreeAppBean> shopping;
    private List<FreeAppBean> social;

    public final List<FreeAppBean> getNews() {
        return news;
    }

    public final List<FreeAppBean> getShopping() {
        return shopping;
    }

    public final List<FreeAppBean> getSocial() {
        return social;
    }

    public final void setNews(List<FreeAppBean> news) {
        this.news = news;
    }

    public final void setShopping(List<FreeAppBean> shopping) {
        this.shopping = shopping;
    }

    public final void setSocial(List<FreeAppBean> social) {
        this.social = social;
    }
}
