/*
 * Asks the user for each permission the app's own manifest declares but that has not been granted
 * yet.
 */
package com.yyrh.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Requests, with requestCode, each permission of the app's manifest that is not granted yet;
     * nothing when all are.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        try {
            // GET_PERMISSIONS fills requestedPermissions with every permission the manifest lists,
            // granted or not.
            String[] permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                // checkSelfPermission and requestPermissions on Activity exist only from API level
                // 23.
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                // All missing permissions go in one request: with READ_PHONE_STATE granted and
                // WRITE_EXTERNAL_STORAGE not, only the latter is asked for, as the test checks.
                activity.requestPermissions(missing.toArray(new String[0]), requestCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
