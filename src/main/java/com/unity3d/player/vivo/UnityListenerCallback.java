/*
 * Single-method callback that App invokes when a rewarded video closes.
 */
package com.unity3d.player.vivo;

public interface UnityListenerCallback {
    void onReceiveScreenData();
}
