package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * Stand-in for the ad SDK's reward video: a placeholder ad view put over the activity, whose
 * "video" completes after VIDEO_MILLIS on the main looper's clock. Close removes it.
 */
public class UnifiedVivoRewardVideoAd {
    /**
     * The length is fixed here, whereas a served ad video runs as long as that ad.
     */
    public static final long VIDEO_MILLIS = 5000;
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private VivoNativeExpressView view;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Answers the listener synchronously, whereas the SDK reports only after a network request.
     */
    public void loadAd() {
        VivoAdError error = VivoAdManager.getInstance().checkLoad(activity, params.positionId);
        if (error != null) {
            listener.onAdFailed(error);
            return;
        }
        view = new VivoNativeExpressView(activity, listener::onAdShow, listener::onAdClick, this::close);
        listener.onAdReady();
    }

    public void showAd(Activity activity) {
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (view.getParent() != null) {
                if (mediaListener != null) {
                    mediaListener.onVideoCompletion();
                }
                listener.onRewardVerify();
            }
        }, VIDEO_MILLIS);
    }

    private void close() {
        ((ViewGroup) view.getParent()).removeView(view);
        view.destroy();
        listener.onAdClose();
    }
}
