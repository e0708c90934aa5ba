package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the game-service SDK. Consent is kept per Application (a new Application is a new
 * process); there is no game centre here, so no game task ever starts.
 */
public class VivoUnionSDK {
    private static final int STATUS_OK = 0;
    private static final int STATUS_NO_CONSENT = -1;
    private static Context agreedApplication;
    private static GameTaskCallback gameTaskCallback;

    public static void onPrivacyAgreed(Context context) {
        agreedApplication = context.getApplicationContext();
    }

    public static void setDynamicShortcuts(Context context, boolean enable, DynamicShortcutsCallback callback) {
        callback.onDynamicShortcutsStatus(
                context.getApplicationContext() == agreedApplication ? STATUS_OK : STATUS_NO_CONSENT);
    }

    public static void registerGameTaskCallback(Context context, GameTaskCallback callback) {
        gameTaskCallback = callback;
    }

    /** Asks the player whether to quit. */
    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
