/*
 * Contract a channel implementation fills in for the game. MyHandler's messages reach the login,
 * pay, role and channel-page methods, and GameActivity forwards its callbacks to the lifecycle
 * ones. A channel that lacks a feature can give its method an empty body: ChannelTest and
 * GameMessagesTest send such messages and check that the game keeps running.
 */
package com.meldelia.zhaoqin.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

/**
 * What the game asks of a channel platform: its type code, the login, pay and channel scenes, and
 * the activity callbacks that GameActivity hands on.
 */
public interface Platform {
    /**
     * Picks which overload the messages use. In ChannelTest, 208 gets the six-argument loginGame
     * and showOldLoginScene, 203 the seven-argument one and 200 the four-argument one. For pay,
     * 201 gets one argument, 205 two, and 204 and 209 three. -1 gets the one-argument form of
     * both.
     */
    int getPlatformType();

    void initSDK(Context activity);

    void showLoginScene();

    void showOldLoginScene();

    void switchAccount();

    void comeBackSDKLogIn();

    boolean getIsNeedWaitForSdk();

    void showPayScene(int amount);

    void showPayScene(String gameServerId);

    void showPayScene(String payCode, int amount);

    void showPayScene(String paycode, int amount, String productId);

    void showPayScene(String gameServerId, String roleId, int amount);

    void loginGame(String serverId);

    void loginGame(String serverId, String serverName, String playerLevel, String playerId);

    void loginGame(String serverId, String serverName, String playerLevel, String playerId, String playerName, String playerSex);

    void loginGame(String serverId, String serverName, String playerLevel, String playerId, String playerName, String playerSex, int serverTime);

    void chooseServer(String serverId, String serverName);

    void loginServer(String serverId, String serverName);

    void onRoleLevelUp(int level);

    void onRoleCreate(String roleName);

    void upgradVersions();

    void enterChannelAccountCenter();

    void enterChannelCenter();

    void enterChannelHomePage();

    void enterChannelBBSUrl();

    void enterSdkFanKui(String url);

    void playVideo();

    void CheckAntiAddictedStatus();

    void GotoRealNameScene();

    void GotoKakaoLink();

    void showWeiXinScene(boolean shareToFriend, String msg, String url);

    void start();

    void restart();

    void resume();

    void pause();

    void stop();

    void destroy();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    /**
     * Returning true consumes the key, and GameActivity then skips the default handling.
     */
    boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent);

    void windowFocusChanged(boolean hasFocus);

    void onConfigurationChanged(Configuration newConfig);
}
