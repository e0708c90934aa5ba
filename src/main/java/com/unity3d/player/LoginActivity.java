/*
 * Splash activity that starts the game only after the ad SDK finishes initializing. onCreate shows
 * the splash layout and runs initPrivacy before initSdk, so the union SDK records privacy consent
 * and registers its shortcut and game-task callbacks before the ad manager is set up. initSdk
 * builds an ad config whose custom controller answers the SDK's data-permission queries, marks
 * privacy as agreed and starts initialization. The success callback opens UnityPlayerActivity and
 * finishes this activity; the failure callback schedules another initSdk on the main looper.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.vivo.Constants;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash layout stays on screen for the whole time that initialization is pending,
        // including any retries.
        setContentView(R.layout.splash);

        //隐私
        initPrivacy();

        //广告
        initSdk();
    }

    /**
     * 广告初始化配置
     */
    public void initSdk() {
        // A new config and controller are built on every call, so a retry picks up the current
        // values in Constants.DefaultConfigValue.
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(Constants.DefaultConfigValue.MEDIA_ID)
                .setDebug(false)

                //sdk相关权限控制接口，不调用用默认你所有权限
                .setCustomController(new VCustomController() {

                    @Override
                    public boolean isCanUsePhoneState() {//false，则不使用imei
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return "129948456089";
                    }


                    @Override
                    public boolean isCanUseLocation() {//false，则不使用location
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        try {
                            // Longitude is passed first, then latitude. Both constants are empty
                            // strings, so parseDouble throws, the catch returns null, and the SDK
                            // gets no location.
                            return new VLocation(Double.parseDouble(Constants.DefaultConfigValue.GET_LOCATION_LNG), Double.parseDouble(Constants.DefaultConfigValue.GET_LOCATION_LAT));
                        } catch (Exception e) {
                            return null;
                        }
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        // IMSI and app-list permission fall back to the controller's default
                        // answer instead of a fixed value.
                        return super.isCanUseImsi();
                    }

                    @Override
                    public boolean isCanUseMac() {
                        // MAC address use is refused, while phone state, location, Android ID, IP
                        // and external writes are allowed.
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseIp() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return super.isCanUseApplist();
                    }


                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public String getOaid() {
                        return Constants.DefaultConfigValue.GET_OAID;
                    }
                }).build();
        // Privacy agreement is flagged on the manager before init is called, so the SDK already
        // has consent when it starts.
        VivoAdManager.getInstance().setAgreePrivacyStrategy(true);
        VivoAdManager.getInstance().init(getApplication(), adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                System.out.println("成功回调：" + "###########################");
                // Finishing after starting the game activity removes the splash from the back
                // stack, so Back does not return to it.
                Intent intent = new Intent(LoginActivity.this, UnityPlayerActivity.class);
                LoginActivity.this.startActivity(intent);
                LoginActivity.this.finish();
            }

            @Override
            public void failed(VivoAdError adError) {
                // With INIT_RETRY_MILLIS at 3000, failed attempts are spaced three seconds apart.
                System.out.println("失败回调：" + "##########################");
                System.out.println(adError);
                // Each failure calls initSdk again after a pause and builds a fresh config, so the
                // splash stays up until some attempt reports success.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSdk();
                    }
                }, Constants.DefaultConfigValue.INIT_RETRY_MILLIS);
            }
        });
    }


    /**
     * 隐私配置
     */
    public void initPrivacy() {
        // Consent is reported to the union SDK first, ahead of the shortcut and game-task calls
        // below.
        VivoUnionSDK.onPrivacyAgreed(this);

        // 设置SDK动态Shortcuts
        VivoUnionSDK.setDynamicShortcuts(this, true, new DynamicShortcutsCallback() {
            @Override
            public void onDynamicShortcutsStatus(int status) {
                System.out.println("setDynamicShortcuts status================: " + status);
            }
        });

        // The game-task callbacks only log the task id and reason; nothing else reacts to them.
        VivoUnionSDK.registerGameTaskCallback(this, new GameTaskCallback() {
            @Override
            public void onGameTaskStart(String taskId) {
                System.out.println("onGameTaskStart taskId================: " + taskId);
            }

            @Override
            public void onGameTaskFail(String taskId, int reason) {
                System.out.println("onGameTaskFail taskId ==============" + taskId + ", reason " + reason);
            }

            @Override
            public void onGameTaskEnd(String taskId, int reason) {
                System.out.println("onGameTaskEnd taskId ==============" + taskId + ", reason " + reason);
            }
        });
    }
}
