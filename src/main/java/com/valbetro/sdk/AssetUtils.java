/*
 * Reads one value from a properties file bundled in the app's assets.
 */
package com.valbetro.sdk;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

public class AssetUtils {

    /**
     * The value of key in the assets file of KEY=value lines; null when the key or the file is
     * missing.
     */
    public static String getParamCnfValuebyKey(Context context, String file, String key) {
        Properties params = new Properties();
        // A UTF-8 Reader keeps non-Latin values intact, which Properties.load on a raw stream
        // would read as ISO-8859-1; try-with-resources closes the stream.
        try (Reader reader = new InputStreamReader(context.getAssets().open(file), "UTF-8")) {
            params.load(reader);
        } catch (IOException e) {
            // A missing or unreadable file leaves params empty, so the lookup below returns null
            // instead of throwing.
            e.printStackTrace();
        }
        return params.getProperty(key);
    }
}
