// Stand-in for the XXPermissions library (not served by any registry): checks the permissions with
// ContextCompat.checkSelfPermission and asks for the missing ones with Activity.requestPermissions.
// The answer is read back from the platform when the activity resumes after the system's
// permission dialog has paused it (a Robolectric test grants through ShadowApplication, then
// pauses and resumes the activity). startPermissionActivity opens the app's settings page.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private static final int REQUEST_CODE = 1025;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) permissions.add(name);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = split(false);
        if (missing.isEmpty()) {
            report(callback, false);
            return;
        }
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean paused;

            @Override public void onActivityPaused(Activity a) {
                if (a == activity) paused = true;
            }

            @Override public void onActivityResumed(Activity a) {
                if (a != activity || !paused) return;
                app.unregisterActivityLifecycleCallbacks(this);
                report(callback, true);
            }

            @Override public void onActivityDestroyed(Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }

            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /** Opens the system's settings page of this app, where the user can grant what was refused. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private List<String> split(boolean granted) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            boolean has = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            if (has == granted) out.add(p);
        }
        return out;
    }

    private void report(OnPermissionCallback callback, boolean afterRequest) {
        List<String> granted = split(true);
        List<String> denied = split(false);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            // After a request, a denied permission whose rationale the system won't show was refused for good.
            boolean doNotAskAgain = false;
            if (afterRequest) {
                for (String p : denied) {
                    if (!activity.shouldShowRequestPermissionRationale(p)) doNotAskAgain = true;
                }
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
