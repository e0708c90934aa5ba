package com.vivo.unionsdk.open;

/** Stand-in for the game-service SDK's exit callback. */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
