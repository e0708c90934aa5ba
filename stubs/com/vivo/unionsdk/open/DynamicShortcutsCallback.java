package com.vivo.unionsdk.open;

/** Stand-in for the game-service SDK's shortcut callback. */
public interface DynamicShortcutsCallback {
    void onDynamicShortcutsStatus(int status);
}
