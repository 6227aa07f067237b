// Stand-in for tobey's dialogloading library (not served by any registry): closes the loading
// dialog that BaseCountDownActivity keeps, the only member the app calls.
package com.tobey.dialogloading;

import android.app.Dialog;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
