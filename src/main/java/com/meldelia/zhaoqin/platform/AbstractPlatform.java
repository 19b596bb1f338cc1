/*
 * Supplies do-nothing defaults for the Platform callbacks, so a concrete platform subclass only
 * overrides the hooks it supports. Most methods have empty bodies. Those with results return fixed
 * values: -1 for the platform type, and false for the SDK wait check and key handling.
 * switchAccount is the only method that calls another.
 */
package com.meldelia.zhaoqin.platform;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

public abstract class AbstractPlatform implements Platform {
    @Override
    public int getPlatformType() {
        // A subclass that does not override this reports -1 as its type.
        return -1;
    }

    @Override
    public void onRoleLevelUp(int level) {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * The five showPayScene overloads all ignore their arguments here, so a subclass overrides
     * whichever signature its payment flow uses.
     */
    @Override
    public void showPayScene(int amount) {
    }

    @Override
    public void showPayScene(String gameServerId) {

    }

    @Override
    public void showPayScene(String payCode, int amount) {

    }

    @Override
    public void showPayScene(String paycode, int amount, String productId) {

    }

    @Override
    public void showPayScene(String gameServerId, String roleId, int amount) {
    }

    @Override
    public void upgradVersions() {
    }

    /**
     * The Context argument is unused at this level, and no state is kept.
     */
    @Override
    public void initSDK(Context activity) {

    }

    @Override
    public void loginGame(String serverId) {
    }

    @Override
    public void chooseServer(String serverId, String serverName) {
    }

    @Override
    public void loginServer(String serverId, String serverName) {
    }

    /**
     * The loginGame overloads are independent: none forwards to another, so overriding one leaves
     * the others empty.
     */
    @Override
    public void loginGame(String serverId, String serverName, String playerLevel, String playerId) {
    }

    @Override
    public void loginGame(String serverId, String serverName, String playerLevel, String playerId, String playerName, String playerSex) {

    }

    @Override
    public void loginGame(String serverId, String serverName, String playerLevel, String playerId, String playerName, String playerSex, int serverTime) {
    }

    @Override
    public void showLoginScene() {
    }

    @Override
    public void showOldLoginScene() {
    }

    @Override
    public void enterChannelAccountCenter() {
    }

    @Override
    public void enterChannelCenter() {

    }

    @Override
    public void enterChannelHomePage() {
    }

    @Override
    public void enterChannelBBSUrl() {
    }

    @Override
    public void enterSdkFanKui(String url) {
    }

    @Override
    public void switchAccount() {
        // Account switching defaults to showing the login scene. showLoginScene is empty here, so
        // this does nothing until a subclass overrides either method.
        showLoginScene();
    }


    @Override
    public void playVideo() {

    }

    @Override
    public void onRoleCreate(String roleName) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public boolean getIsNeedWaitForSdk() {
        // Without an override, the answer to whether to wait for the SDK is always false.
        return false;
    }

    @Override
    public void CheckAntiAddictedStatus() {
    }

    @Override
    public void GotoRealNameScene() {
    }

    @Override
    public void windowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void comeBackSDKLogIn() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void showWeiXinScene(boolean shareToFriend, String msg, String url) {
    }

    @Override
    public void GotoKakaoLink() {
    }

    @Override
    public void restart() {
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {
        // Returning false follows the Android key-event convention that the key was not consumed.
        return false;
    }
}
