package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the ad SDK's init callback. */
public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
