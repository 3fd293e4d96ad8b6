/*
 * Splash screen that starts the app once location, phone-state and storage permissions are
 * granted. It then asks the server which splash to show: an ad-SDK splash, the app's own image
 * with a countdown, or none. Every path ends in onNext, which opens MainActivity and closes this
 * screen. If permissions are denied, a dialog can send the user to the app's system settings;
 * secondTime marks that trip so onResume repeats the permission check on return. Tapping the own
 * image downloads and installs an APK from the URL linked to that image.
 */
package ralrorix.com.gongjiao.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.maning.updatelibrary.InstallUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import ralrorix.com.gongjiao.Base.BaseActivity;
import ralrorix.com.gongjiao.Base.Constant;
import ralrorix.com.gongjiao.MainActivity;
import ralrorix.com.gongjiao.R;
import ralrorix.com.gongjiao.newHttp.ADModel;
import ralrorix.com.gongjiao.newHttp.NewNetwork;
import ralrorix.com.gongjiao.utils.ExitEditorDialog;

/**
 * The annotation processor generates SplashActivityPermissionsDispatcher from the annotated
 * callbacks below, and the activity routes every permission check and result through it.
 */
@RuntimePermissions
public class SplashActivity extends BaseActivity implements SplashADListener {


    @BindView(R.id.iv_splash_container)
    ViewGroup ivSplashContainer;
    @BindView(R.id.iv_splash_holder)
    ImageView ivSplashHolder;
    @BindView(R.id.iv_skip_view)
    TextView ivSkipView;


    /**
     * Skip label format; its %d takes whole seconds from either the own-ad timer or the SDK tick
     * callback.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    /**
     * The download step and the later install step both use this same path, so the install finds
     * the file the download wrote.
     */
    public static final String APK_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AlmightyFlight/update.apk";


    @Override
    protected void initView() {
        // Loads the saved refresh setting, 0 when none was ever stored, into a shared constant
        // that the vehicle details screen uses to schedule auto refresh.
        Constant.REFRESH_DATE = getInt();
        // Calls onNeed at once if all three permissions are held; otherwise the request goes
        // through onShowRationale and ends in onNeed or showDenied.
        SplashActivityPermissionsDispatcher.onNeedWithPermissionCheck(SplashActivity.this);
    }

    @Override
    protected void initData() {

    }

    public int getInt() {
        SharedPreferences preferences = getSharedPreferences("GONG_JIAO", Context.MODE_PRIVATE);
        return preferences.getInt("GONG_JIAO", 0);
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDenied() {
        // The same dialog reappears after each denial, including one that follows a return from
        // settings.
        showExitEditorDialog();
    }

    /**
     * Built on first use and reused afterwards, so repeated denials show one dialog rather than
     * stacking new ones.
     */
    ExitEditorDialog locationHintDialog;

    private void showExitEditorDialog() {
        if (locationHintDialog == null)
            locationHintDialog = new ExitEditorDialog(SplashActivity.this, "权限提示!", "打开", "取消", "此应用需要打开定位、存储、电话权限，否则部分功能将无法正常使用，是否打开？", new ExitEditorDialog.ClickListener() {
                @Override
                public void doConfirm() {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);

                    // A nonzero value tells onResume that the user left for settings, so
                    // permissions are checked again on return.
                    secondTime = System.currentTimeMillis();
                }

                @Override
                public void doCancel() {
                    // Cancelling closes the splash without ever opening MainActivity.
                    finish();
                }
            });
        locationHintDialog.show();
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets the generated dispatcher call onNeed or showDenied.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (secondTime != 0) {
            // Cleared before the recheck so one settings trip causes exactly one new check.
            secondTime = 0;
            SplashActivityPermissionsDispatcher.onNeedWithPermissionCheck(SplashActivity.this);
        }
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeed() {
        initAdType();
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationale(final PermissionRequest request) {
        // No explanation is shown; the system request simply continues.
        request.proceed();
    }

    private void initAdType() {
        // The response code picks the splash: 1 for the SDK ad, 2 for the own image ad, and any
        // other code skips ahead.
        NewNetwork.getInstant().getNewAD("1", new NewNetwork.OnListener<ADModel>() {
            @Override
            public void onSucceed(int code, ADModel model) {
                if (code == 1) {
                    // The SDK fills the container, drives the skip label and reports back through
                    // the SplashADListener methods below; 5000 is its fetch timeout in
                    // milliseconds.
                    new SplashAD(SplashActivity.this, ivSplashContainer, ivSkipView, "YOUR_GDT_APP_ID",
                            "YOUR_GDT_POS_ID", SplashActivity.this, 5000);
                } else if (code == 2) {
                    ivSkipView.setVisibility(View.VISIBLE);
                    ivSplashContainer.setVisibility(View.VISIBLE);
                    ivSplashHolder.setVisibility(View.VISIBLE);
                    Glide.with(SplashActivity.this).load(model.getData().getLitpic()).into(ivSplashHolder);
                    // The link URL is stored on the view's tag so onViewClicked can read it back;
                    // on every other path the tag stays null.
                    ivSplashHolder.setTag(model.getData().getLinkurl());
                    // Runs 3 s and ticks once a second; integer division truncates, so 2999 ms
                    // remaining shows 2.
                    countDownTimer = new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            ivSkipView.setText(String.format(SKIP_TEXT, millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            onNext(2);
                        }
                    }.start();
                } else {
                    onNext(3);
                }
            }

            @Override
            public void onError() {
                onNext(4);
            }
        });
    }

    CountDownTimer countDownTimer;

    /**
     * Single exit for all paths. Cancelling the own-ad timer stops its onFinish from calling this
     * a second time. nextStep only tags the log: 1 skip, 2 timer end, 3 no ad, 4 request error, 5
     * SDK dismissed, 100 plus SDK error code, 150 SDK click.
     */
    void onNext(int nextStep) {
        if (countDownTimer != null)
            countDownTimer.cancel();
        Log.d("--------123456------------", nextStep + "");
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    @OnClick({R.id.iv_splash_holder, R.id.iv_skip_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_skip_view:
                onNext(1);
                break;
            case R.id.iv_splash_holder:
                // Only the own image ad sets a tag, so a tap on the holder does nothing after any
                // other kind of splash.
                if (ivSplashHolder.getTag() != null)
                    InstallUtils.with(this)
                            .setApkUrl(ivSplashHolder.getTag().toString())
                            .setApkPath(APK_SAVE_PATH)
                            .setCallBack(new InstallUtils.DownloadCallBack() {
                                @Override
                                public void onStart() {
                                    Toast.makeText(SplashActivity.this, "后台下载中...", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete(String path) {
                                    // The install starts only after the install-permission check
                                    // grants it; a denial leaves the downloaded file in place.
                                    InstallUtils.checkInstallPermission(SplashActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                        @Override
                                        public void onGranted() {
                                            NewNetwork.installAPK(APK_SAVE_PATH, SplashActivity.this);
                                        }

                                        @Override
                                        public void onDenied() {

                                        }
                                    });
                                }

                                @Override
                                public void onLoading(long total, long current) {
                                }

                                @Override
                                public void onFail(Exception e) {

                                }

                                @Override
                                public void cancle() {

                                }
                            })
                            .startDownload();
                break;
        }
    }

    @Override
    public void onADPresent() {
        ivSkipView.setVisibility(View.VISIBLE);
        ivSplashContainer.setVisibility(View.VISIBLE);
        // INVISIBLE hides the placeholder image while keeping its space in the layout.
        ivSplashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADDismissed() {
        onNext(5);
    }

    @Override
    public void onNoAD(int i) {
        // Adding 100 keeps SDK error codes apart from the fixed step numbers in the log.
        onNext(100 + i);
    }

    @Override
    public void onADClicked() {
        onNext(150);
    }

    @Override
    public void onADTick(long l) {
        // Rounds instead of truncating, so 2600 ms remaining shows 3.
        ivSkipView.setText(String.format(SKIP_TEXT, Math.round(l / 1000f)));
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Nonzero only between confirming the settings dialog and the next onResume.
     */
    long secondTime = 0;
}
