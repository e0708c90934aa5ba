package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK's native express ad: it loads a placeholder ad view. */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, unlike the SDK, which answers only after a network
     * request.
     */
    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().checkLoad(activity, params.positionId);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        VivoNativeExpressView[] view = new VivoNativeExpressView[1];
        view[0] = new VivoNativeExpressView(activity, () -> listener.onAdShow(view[0]),
                () -> listener.onAdClick(view[0]), () -> listener.onAdClose(view[0]));
        listener.onAdReady(view[0]);
    }
}
