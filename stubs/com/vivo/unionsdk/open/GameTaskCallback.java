package com.vivo.unionsdk.open;

/** Stand-in for the game-service SDK's game-centre task callback. */
public interface GameTaskCallback {
    void onGameTaskStart(String taskId);

    void onGameTaskFail(String taskId, int reason);

    void onGameTaskEnd(String taskId, int reason);
}
