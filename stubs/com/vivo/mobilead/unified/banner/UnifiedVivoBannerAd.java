package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/** Stand-in for the ad SDK's banner ad: it loads a placeholder ad view. */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private VivoNativeExpressView view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Calls the listener before loadAd returns, unlike the SDK, which answers only after its
     * network request.
     */
    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().checkLoad(activity, params.positionId);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        view = new VivoNativeExpressView(activity, listener::onAdShow, listener::onAdClick, listener::onAdClose);
        listener.onAdReady(view);
    }

    public void destroy() {
        if (view != null) {
            view.destroy();
        }
    }
}
