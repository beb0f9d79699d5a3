/*
 * Wraps the game's Unity activity with a splash overlay, ad setup and an exit prompt. onCreate
 * first lays a splash layout over the game and schedules its removal, then fills the static ad
 * field that both show methods read. Because onCreate runs on the UI thread, runOnUiThread runs
 * initAd's block at once, so ad is set before onCreate returns. The show methods also post their
 * work to the UI thread, and a first back press calls showInterstitialAd before opening a
 * confirm-exit dialog.
 */
package com.vellalia.pojie;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vellalia.ad.MixedAdCallback;
import com.vellalia.ad.MobAd;
import com.vellalia.ad.mobgi.MobgiMobAd;
import com.vellalia.ad.mobgi.MobgiVMobAd;

import sk.phx.skeeball.UnityPlayerActivity;

public class Main2048 extends UnityPlayerActivity {

    /**
     * Shared by every instance and set only in initAd; the show methods dereference it, so calling
     * them before onCreate would meet a null.
     */
    public static MobAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSplash();

        initAd();
    }

    private void initAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad = MobAd.getInstance();
                ad.init(Main2048.this, "http://203.0.113.8:8081/Admin/Api", "meizu", "2.5"); //初始化
                ad.setDups(1001);

                // Both SDK objects are process-wide singletons handed to the wrapper after init
                // and setDups have configured it.
                MobgiMobAd mobgiMobAd = MobgiMobAd.getInstance();
                MobgiVMobAd mobgiVMobAd = MobgiVMobAd.getInstance();
                ad.setMobAdSdk(mobgiMobAd, mobgiVMobAd);
            }
        });
    }

    private void showSplash() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = 0;
        params.gravity = Gravity.CENTER;
        LayoutInflater inflater = getLayoutInflater();
        // The layout is found by name at runtime, so it must exist in the app resources under the
        // name "splash".
        int id = getResources().getIdentifier("splash", "layout", getPackageName());
        // addContentView stacks the splash on top of the game view already set by super.onCreate,
        // and the MATCH_PARENT params make it cover the whole screen.
        addContentView(inflater.inflate(id, null), params);

        // The Handler binds to the main looper, so the removal runs on the UI thread 15000 ms, or
        // 15 seconds, later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int id = getResources().getIdentifier("splash", "id", getPackageName());
                LinearLayout splash = findViewById(id);
                // The null check skips removal when no view with that id is found, for example if
                // it is already gone.
                if (splash != null) {
                    ViewGroup parent = (ViewGroup) splash.getParent();
                    parent.removeView(splash);
                }
            }
        }, 15000);
    }

    /**
     * Every key event but the first back press goes on to super.dispatchKeyEvent and the game.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e("qd", "dispatchKeyEvent");
        // 捕捉返回事件按钮
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first ACTION_DOWN of a back press acts; key repeats and ACTION_UP fall
            // through to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                // The interstitial is requested before the dialog is built, so both are posted in
                // the same back press.
                showInterstitialAd("INTER_AD_1");

                AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建提示框
                builder.setTitle("提示");
                builder.setMessage("确定退出吗");
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        // Killing the process right after finish ends the Unity player as well,
                        // not just this activity.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                // Returning here without calling super keeps this back press from reaching the
                // game.
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void showInterstitialAd(final String adId) {
        System.out.println("call JavaInf" + " showInterstitialAd" + " here..." + ":" + adId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad.showInterstitialAd(adId);
            }
        });
    }

    public void showVideoAd(final String adId) {
        System.out.println("call JavaInf" + " showVideoAd" + " here..." + ":" + adId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both callbacks only log, so the game gets no result from the video ad.
                ad.showVideoAd(adId, new MixedAdCallback() {
                    @Override
                    public void playFinished() {
                        System.out.println("playFinished...................");
                    }

                    @Override
                    public void playFaild(String code) {
                        System.out.println("playFaild..................." + code);
                    }
                });
            }
        });
    }
}
