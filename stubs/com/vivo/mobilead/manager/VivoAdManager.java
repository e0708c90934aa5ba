package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the ad SDK's entry point, in place of the ad network. Init succeeds when privacy
 * was agreed and the config has a media id; ads then load only in the Application that init was
 * given (a new Application is a new process).
 */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private boolean privacyAgreed;
    private Application initedApplication;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void setAgreePrivacyStrategy(boolean agreed) {
        privacyAgreed = agreed;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (!privacyAgreed) {
            callback.failed(new VivoAdError(1, "privacy strategy not agreed"));
        } else if (config.getMediaId() == null || config.getMediaId().isEmpty()) {
            callback.failed(new VivoAdError(2, "media id is empty"));
        } else {
            initedApplication = application;
            callback.suceess();
        }
    }

    /** Returns why an ad may not load in this activity, or null when it may. */
    public VivoAdError checkLoad(Activity activity, String positionId) {
        if (activity.getApplication() != initedApplication) {
            return new VivoAdError(3, "ad SDK not initialised");
        }
        if (positionId == null || positionId.isEmpty()) {
            return new VivoAdError(4, "position id is empty");
        }
        return null;
    }
}
