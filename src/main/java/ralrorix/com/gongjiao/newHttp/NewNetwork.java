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
import java.net.HttpURLConnection;
import java.net.URL;

import ralrorix.com.gongjiao.Base.Constant;

/** Talks to the ad server; every answer reaches its listener on the main thread. */
public class NewNetwork {

    public interface OnListener<T> {
        void onSucceed(int code, T model);

        void onError();
    }

    private static NewNetwork instant;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized NewNetwork getInstant() {
        if (instant == null)
            instant = new NewNetwork();
        return instant;
    }

    /** Fetches the ad of the given type: GET {AD_URL}ad/{type}. */
    public void getNewAD(final String type, final OnListener<ADModel> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ADModel model = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(Constant.AD_URL + "ad/" + type).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                        model = new Gson().fromJson(reader, ADModel.class);
                        reader.close();
                    }
                    connection.disconnect();
                } catch (Exception e) {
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

    /** Hands a downloaded APK to the system installer. */
    public static void installAPK(String path, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(path));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // targets from N on may not hand file:// URIs to other apps
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
