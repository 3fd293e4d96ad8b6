/* Stand-in for InstallUtils (not served here): downloads the URL to the path on a thread. */
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    private String apkUrl;
    private String apkPath;
    private DownloadCallBack callBack;

    public static InstallUtils with(Context context) {
        return new InstallUtils();
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setApkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * onLoading is never called here, while the library reports download progress through it, and
     * cancle is never called either.
     */
    public void startDownload() {
        callBack.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception failure = null;
                try (InputStream in = new URL(apkUrl).openStream()) {
                    new File(apkPath).getParentFile().mkdirs();
                    Files.copy(in, new File(apkPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (Exception e) {
                    failure = e;
                }
                final Exception error = failure;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null)
                            callBack.onComplete(apkPath);
                        else
                            callBack.onFail(error);
                    }
                });
            }
        }).start();
    }

    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls())
            callBack.onGranted();
        else
            callBack.onDenied();
    }
}
