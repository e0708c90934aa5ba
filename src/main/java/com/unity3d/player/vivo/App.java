/*
 * Application subclass that holds the static state and entry points for native, banner and
 * rewarded-video ads, plus exit, ad SDK init and privacy setup. All of these run against
 * UnityPlayer.currentActivity, which must be set before any of these static methods are called.
 * Each ad type follows the same path: a load method sets a busy flag and requests an ad, the SDK
 * listener's onAdReady hands the result to a show method, and the show method adds a view or shows
 * the ad on the UI thread. Each busy flag stays true until failure or close, and while it is true
 * repeat load calls return at once. A rewarded video reports its outcome through the two
 * UnityListenerCallback objects given at load time.
 */
package com.unity3d.player.vivo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class App extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static App app;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static App getInstance() {
        return app;
    }

    /*原生广告*/
    private static VivoNativeExpressView nativeExpressView;
    /**
     * Full-screen overlay created on the first native show and reused for later ones.
     */
    private static FrameLayout nativeContainer;
    /**
     * True from loadCustom until a video error, load failure or close; while true, loadCustom does
     * nothing.
     */
    private static boolean isShowNativeAd = false;

    /**
     * Attached to each native view in showCustom. A video error tears the ad down and clears the
     * busy flag, so another load is allowed.
     */
    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            System.out.println("onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            System.out.println("onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            System.out.println("onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError error) {
            System.out.println("onVideoError:" + error.getCode() + "  " + error.toString());
            destroyNativeAd();
            isShowNativeAd = false;
        }

        @Override
        public void onVideoCompletion() {
            System.out.println("onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            System.out.println("onVideoCached................");
        }
    };

    private static UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            System.out.println("广告加载成功：##############");
            // A null view is skipped; only a non-null view is stored and shown.
            if (adView != null) {
                nativeExpressView = adView;
                showCustom();
            }
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            System.out.println("广告加载失败：" + adError);
            // Failure clears any earlier native view and reopens loadCustom for a new request.
            destroyNativeAd();
            isShowNativeAd = false;
        }

        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            System.out.println("广告被点击：#################");
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            System.out.println("广告曝光：#################");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            System.out.println("广告被关闭：#################");
            // Closing empties the container and clears the flag, which is the normal way the
            // native slot becomes free again.
            destroyNativeAd();
            isShowNativeAd = false;
        }
    };

    /**
     * Work is posted to the UI thread, so the teardown happens after the caller returns. The view
     * field is not cleared; it is replaced by the next onAdReady.
     */
    private static void destroyNativeAd() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeExpressView != null) {
                    nativeExpressView.destroy();
                }
                if (nativeContainer != null) {
                    nativeContainer.removeAllViews();
                }
            }
        });
    }

    /**
     * The guard and flag are checked and set on the calling thread before any SDK call, so a
     * second call made before the ad arrives is dropped.
     */
    public static void loadCustom() {
        if (isShowNativeAd) {
            return;
        }
        isShowNativeAd = true;
        // The previous ad is torn down before the new request. Its removal is queued on the UI
        // thread ahead of the show that the new ad's onAdReady will post.
        destroyNativeAd();
        AdParams.Builder builder = new AdParams.Builder(Constants.DefaultConfigValue.NATIVE_ID);
        builder.setVideoPolicy(0);
        // The ad object is not kept in a field; results arrive only through expressListener.
        UnifiedVivoNativeExpressAd nativeAd = new UnifiedVivoNativeExpressAd(UnityPlayer.currentActivity, builder.build(), expressListener);
        nativeAd.loadAd();
    }

    /**
     * Called from onAdReady after nativeExpressView has been set.
     */
    private static void showCustom() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics displayMetrics = UnityPlayer.currentActivity.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;

                // The container size comes from the screen pixels measured on the first show.
                // Later shows reuse that container at that size.
                if (nativeContainer == null) {
                    nativeContainer = new FrameLayout(UnityPlayer.currentActivity);
                    FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(width, height);
                    UnityPlayer.currentActivity.addContentView(nativeContainer, containerLp);
                }

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The ad view keeps its own size and is centered inside the full-screen container.
                lp.gravity = Gravity.CENTER;

                // The media listener is attached before the view is added, so video events from
                // the start of playback are reported.
                nativeExpressView.setMediaListener(mediaListener);
                nativeContainer.addView(nativeExpressView, lp);
            }
        });
    }

    /*悬浮条广告*/
    private static boolean isShowBannerAd = false;                        //是否在加载广告
    private static UnifiedVivoBannerAd vivoBannerAd;                      //悬浮条对象
    private static View bannerView;                                       //悬浮条view
    private static FrameLayout bannerContainer;                           //悬浮条添加到的容器

    /**
     * onAdReady does not clear isShowBannerAd, so the flag stays true while a banner is displayed
     * and is reset only by failure or close.
     */
    private static UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdShow() {
            System.out.println("banner ad onAdShow------------------------");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            System.out.println("banner ad onAdFailed------------------------");
            // Clearing the flag on failure lets loadBanner try again.
            isShowBannerAd = false;
        }

        @Override
        public void onAdReady(View view) {
            System.out.println("banner ad onAdReady------------------------");
            // The view is stored before showBanner posts its UI work, because that posted code
            // reads bannerView.
            bannerView = view;
            showBanner();
        }

        @Override
        public void onAdClick() {
            System.out.println("banner ad onAdClick------------------------");
        }

        @Override
        public void onAdClose() {
            System.out.println("banner ad onAdClose------------------------");
            isShowBannerAd = false;
        }
    };

    /*悬浮条*/
    public static void loadBanner() {
        if (isShowBannerAd) {
            return;
        }

        // Any earlier banner object is destroyed before a new one replaces it in the field.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }

        isShowBannerAd = true;
        AdParams.Builder builder = new AdParams.Builder(Constants.DefaultConfigValue.BANNER_ID);
        // The SDK is asked to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        vivoBannerAd = new UnifiedVivoBannerAd(UnityPlayer.currentActivity, builder.build(), bannerAdListener);
        vivoBannerAd.loadAd();
    }

    /*展示悬浮条*/
    private static void showBanner() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics displayMetrics = UnityPlayer.currentActivity.getResources().getDisplayMetrics();
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;

                // The first show creates a screen-sized container; later shows remove the old
                // banner view before adding the new one, so at most one banner is present.
                if (bannerContainer == null) {
                    bannerContainer = new FrameLayout(UnityPlayer.currentActivity);
                    FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(width, height);
                    UnityPlayer.currentActivity.addContentView(bannerContainer, containerLp);
                } else {
                    bannerContainer.removeAllViews();
                }

                // 50 dp converted to pixels, for example density 3.0 gives 150 px. The int cast
                // truncates, so density 2.75 gives 137 px.
                int bannerHeight = (int) (50 * displayMetrics.density);
                // The banner spans the container's width and is pinned to its bottom edge with
                // zero margins.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
                lp.gravity = Gravity.BOTTOM;
                lp.leftMargin = 0;
                lp.bottomMargin = 0;

                bannerContainer.addView(bannerView, lp);
            }
        });

    }

    /*视频广告*/
    private static boolean isShowVideoAd = false;
    /**
     * Set by onVideoCompletion, reset by each accepted loadVideoAd, and read in onAdClose to
     * choose which callback runs.
     */
    private static boolean isFinishVideo = false;
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Both callbacks are replaced on each accepted load, so a close reports to the most recent
     * caller.
     */
    private static UnityListenerCallback successVideoCb;
    private static UnityListenerCallback failVideoCb;

    private static UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            System.out.println("onAdReady" + "----------: ");
            // The ad is shown as soon as it is loaded, with no separate show call from the game.
            showVideoAd();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            System.out.println("onAdFailed" + "----------: " + vivoAdError.toString());
            // A load failure clears the flag but calls neither callback.
            isShowVideoAd = false;
        }

        @Override
        public void onAdClick() {
            System.out.println("onAdClick" + "----------: ");
        }

        @Override
        public void onAdShow() {
            System.out.println("onAdShow" + "----------: ");
        }

        @Override
        public void onAdClose() {
            System.out.println("onAdClose" + "----------: ");
            // The flag is cleared before the callbacks run, so a callback can start a new
            // loadVideoAd at once.
            isShowVideoAd = false;
            // A close after onVideoCompletion counts as success; a close before it counts as
            // failure.
            if (isFinishVideo) {
                // 播放完毕
                if (successVideoCb != null) {
                    successVideoCb.onReceiveScreenData();
                }
            } else {
                // 广告被关闭
                if (failVideoCb != null) {
                    failVideoCb.onReceiveScreenData();
                }
            }
        }

        @Override
        public void onRewardVerify() {
            System.out.println("onRewardVerify" + "----------: ");
        }
    };

    // 如果需要监听播放过程中的事件，需要实现此回调
    private static MediaListener rewardVideoMediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            System.out.println("onVideoStart" + "----------: ");
        }

        @Override
        public void onVideoPause() {
            System.out.println("onVideoPause" + "----------: ");
        }

        @Override
        public void onVideoPlay() {
            System.out.println("onVideoPlay" + "----------: ");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            System.out.println("onVideoError: " + vivoAdError.toString());
            // A playback error clears the busy flag without calling either callback.
            isShowVideoAd = false;
        }

        @Override
        public void onVideoCompletion() {
            System.out.println("onVideoCompletion" + "----------: ");
            isFinishVideo = true;
        }

        @Override
        public void onVideoCached() {
            System.out.println("onVideoCached" + "----------: ");
        }
    };

    /**
     * If a video is already in progress the call returns at once, and the callbacks passed in are
     * dropped and never invoked.
     */
    public static void loadVideoAd(UnityListenerCallback successVideoCb, UnityListenerCallback failVideoCb) {
        if (isShowVideoAd) {
            return;
        }
        isShowVideoAd = true;
        // Reset so that the completion of an earlier video does not count for this one.
        isFinishVideo = false;
        App.successVideoCb = successVideoCb;
        App.failVideoCb = failVideoCb;
        AdParams.Builder builder = new AdParams.Builder(Constants.DefaultConfigValue.VIDEO_ID);
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(UnityPlayer.currentActivity, builder.build(), rewardVideoAdListener);
        // The media listener is set before loadAd, so onVideoCompletion can set isFinishVideo
        // during playback.
        vivoRewardVideoAd.setMediaListener(rewardVideoMediaListener);
        vivoRewardVideoAd.loadAd();
    }

    private static void showVideoAd() {
        // Null only if showVideoAd were reached before any loadVideoAd; the ad is shown on the
        // current Unity activity.
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(UnityPlayer.currentActivity);
        }
    }

    /**
     * Shows the SDK's exit prompt. Cancel only logs; confirm ends this app's own process.
     */
    public static void exitGame() {
        VivoUnionSDK.exit(UnityPlayer.currentActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                System.out.println("退出取消 ==============");
            }

            @Override
            public void onExitConfirm() {
                System.out.println("退出确认 ==============");
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        });
    }

    /**
     * Same config and controller answers as LoginActivity.initSdk, but the Application comes from
     * the current Unity activity and success only logs. Failure reposts this method every
     * INIT_RETRY_MILLIS (3000 ms) until an attempt succeeds.
     */
    public static void initSdk() {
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
                            // Both location constants are empty, so parsing fails and null is
                            // returned, meaning no location.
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
                        return super.isCanUseImsi();
                    }

                    @Override
                    public boolean isCanUseMac() {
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
        // Consent must be flagged before init, in the same order as the splash activity uses.
        VivoAdManager.getInstance().setAgreePrivacyStrategy(true);
        VivoAdManager.getInstance().init(UnityPlayer.currentActivity.getApplication(), adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                System.out.println("成功回调：" + "###########################");
            }

            @Override
            public void failed(VivoAdError adError) {
                System.out.println("失败回调：" + "##########################");
                System.out.println(adError);
                // Each failure starts another init attempt after a pause.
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
    public static void initPrivacy() {
        // Same sequence as LoginActivity.initPrivacy, but run against the current Unity activity
        // instead of an activity instance.
        VivoUnionSDK.onPrivacyAgreed(UnityPlayer.currentActivity);

        // 设置SDK动态Shortcuts
        VivoUnionSDK.setDynamicShortcuts(UnityPlayer.currentActivity, true, new DynamicShortcutsCallback() {
            @Override
            public void onDynamicShortcutsStatus(int status) {
                System.out.println("setDynamicShortcuts status================: " + status);
            }
        });

        VivoUnionSDK.registerGameTaskCallback(UnityPlayer.currentActivity, new GameTaskCallback() {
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
