/*
 * Tracks whether any activity is visible by counting activity starts against stops, through
 * lifecycle callbacks that init registers once for the whole app. The first start marks the app as
 * returned to the foreground and connects MQTT. The last stop marks it as in the background and
 * starts a 1.5 second timer that disconnects MQTT. A start within that window cancels the timer,
 * so fast screen switches keep the connection. get returns null until init has run.
 */
package com.velmeren;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;

public class ForegroundChecker implements Application.ActivityLifecycleCallbacks {

    private static ForegroundChecker instance;
    private CountDownTimer disconnectTimer = null;
    public enum AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND
    }

    private AppStatus mAppStatus;
    public AppStatus getAppStatus() {
        return mAppStatus;
    }

    /**
     * mAppStatus stays null until the first onActivityStarted, so this needs at least one start
     * before it is called.
     */
    public boolean isBackground() {
        return (mAppStatus.ordinal() == AppStatus.BACKGROUND.ordinal());
    }

    /**
     * Started minus stopped activities. Zero means no activity is visible.
     */
    private int running = 0;

    public static void init(Application app){
        if (instance == null) {
            instance = new ForegroundChecker();
            app.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static ForegroundChecker get(){
        return instance;
    }

    private ForegroundChecker(){}

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Cancels a pending background disconnect, so a stop followed by a start inside 1.5
        // seconds keeps MQTT connected.
        if (disconnectTimer != null) {
            disconnectTimer.cancel();
            disconnectTimer = null;
        }

        running += 1;
        if (running == 1) {
            this.mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
            VelmeRen.connectMQTT();
        }
        else if (running > 1) {
            this.mAppStatus = AppStatus.FOREGROUND;
        }

        // Runs after the connect above, so with no current user any connection just made is
        // dropped at once.
        if (VelmeRen.getCurrentUser() == null) {
            VelmeRen.disconnectMQTT();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

        running -= 1;
        if (running == 0) {
            this.mAppStatus = AppStatus.BACKGROUND;

            if (disconnectTimer == null) {
                // Ticks do nothing, so the only effect is a disconnect about 1500 ms after the
                // last activity stops.
                long millisInFuture = 1500;
                long countDownInterval = 500;
                disconnectTimer = new CountDownTimer(millisInFuture, countDownInterval) {

                    @Override
                    public void onFinish() {
                        VelmeRen.disconnectMQTT();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {}
                };
            }

            if (disconnectTimer != null) {
                disconnectTimer.start();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
