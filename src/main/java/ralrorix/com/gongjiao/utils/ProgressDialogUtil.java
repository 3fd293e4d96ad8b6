/*
 * Tracks one loading dialog in a static field; show closes any earlier one first, and cancel is
 * harmless when none is shown.
 */
package ralrorix.com.gongjiao.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void show(Context context) {
        cancel();
        dialog = ProgressDialog.show(context, null, "加载中...");
    }

    public static void cancel() {
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
    }
}
