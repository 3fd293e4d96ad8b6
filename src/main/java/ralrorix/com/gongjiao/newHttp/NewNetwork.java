/*
 * Fetches ad answers in the background and starts package installs. getNewAD reads JSON from
 * AD_URL on its own thread, parses it with Gson and posts the outcome through a main-looper
 * Handler. installAPK hands a saved file to the system installer.
 */
package ralrorix.com.gongjiao.newHttp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import ralrorix.com.gongjiao.Base.Constant;

/** The ad server; answers reach their listener on the main thread. */
public class NewNetwork {

    public interface OnListener<T> {
        void onSucceed(int code, T model);

        void onError();
    }

    /**
     * One shared instance, made when the class loads.
     */
    private static final NewNetwork instant = new NewNetwork();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static NewNetwork getInstant() {
        return instant;
    }

    public void getNewAD(final String type, final OnListener<ADModel> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ADModel model;
                try {
                    URLConnection connection = new URL(Constant.AD_URL + "ad/" + type).openConnection();
                    // Connecting and reading each give up after 5 seconds, which ends in onError.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                        model = new Gson().fromJson(reader, ADModel.class);
                    }
                } catch (Exception e) {
                    // Any failure, network or parsing, becomes null and so onError; an empty body
                    // also parses to null.
                    model = null;
                }
                final ADModel result = model;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null)
                            listener.onError();
                        else
                            listener.onSucceed(result.getCode(), result);
                    }
                });
            }
        }).start();
    }

    public static void installAPK(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open a content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(path);
        // From Android N a file URI may not leave the app, so the file goes through a FileProvider
        // whose authority is the package name plus .fileprovider.
        intent.setDataAndType(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
