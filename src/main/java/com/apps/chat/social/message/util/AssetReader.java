/*
 * Singleton helper that loads a file from the app's assets into a String using the platform
 * default charset; StatAppLoader uses it for statapps.json.
 */
package com.apps.chat.social.message.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class AssetReader {
    public static final AssetReader INSTANCE = new AssetReader();

    // Reads a whole asset file as text; returns null when it cannot be read
    public final String readAsset(Context context, String path){
        String json = null;
        try {
            InputStream assets = context.getAssets().open(path);
            // The buffer is sized from available(), the number of bytes readable without blocking,
            // and filled by a single read call.
            int size = assets.available();
            byte[] buffer = new byte[size];
            assets.read(buffer);
            assets.close();
            json = new String(buffer, Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return json;
    }

    private AssetReader(){}
}
