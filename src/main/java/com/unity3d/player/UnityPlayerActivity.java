package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's activity: it creates the Unity player view, which makes it
 * UnityPlayer.currentActivity, and shows it.
 */
public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }
}
