// Stand-in for the OAID SDK (it reads a device and can't be had here): the device's identifier is
// its ANDROID_ID.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

public class MdidSdkHelper {

    /**
     * With an identifier on the device, reports it through OnSupport and returns 0; with none,
     * returns 1008612 (device not supported) without calling back.
     */
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            return 1008612;
        }
        listener.OnSupport(true, () -> id);
        return 0;
    }
}
