// Stand-in for the XXPermissions library (not served by any registry): the result callback as
// SplashActivity overrides it. onDenied has a body because the caller calls super.onDenied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions the platform holds as granted; allGranted when none was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions the platform holds as denied; doNotAskAgain when the system won't ask again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
