package com.dravivan.seller.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions needed before opening the code scanner.
 */
public final class Permission {

    /**
     * The request code of the permission request made here; the callers' onRequestPermissionsResult
     * handles code 5.
     */
    private static final int REQUEST_CODE = 5;

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    private Permission() {
    }

    /**
     * True when every needed permission (the camera) is granted. Otherwise, when the context is an
     * Activity, the missing ones are requested with request code 5 and false is returned; the
     * activity continues in onRequestPermissionsResult.
     */
    public static boolean checkPermission(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    missing.toArray(new String[0]), REQUEST_CODE);
        }
        return false;
    }
}
