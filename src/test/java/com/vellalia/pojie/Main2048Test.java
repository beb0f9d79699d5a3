/*
 * Drives the Main2048 activity under Robolectric and checks, through its dialogs, view tree and
 * log entries tagged "MobAd", how it sets up the MobAd singleton, drops its splash view, handles
 * the back key and passes ad requests on. The helpers press back and fetch the newest dialog,
 * click a dialog button and then drain the main looper, and search the logs for an exact message.
 */
package com.vellalia.pojie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.*;
import com.vellalia.ad.mobgi.*;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Main2048Test {
    /**
     * JUnit makes a new test instance for each test method, so every test starts with its own
     * freshly set-up activity.
     */
    private final Main2048 activity = Robolectric.buildActivity(Main2048.class).setup().get();

    private AlertDialog pressBack(int action) {
        activity.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        // Yields null if this test has shown no dialog, which is what an ACTION_UP press is
        // expected to give.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs work the click posted, such as dismissing or finishing, before any assertion reads
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean logged(String message) {
        return ShadowLog.getLogsForTag("MobAd").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void startInitialisesTheAdSdk() {
        assertSame(activity, Main2048.ad.context);
        // Joining the four fields checks the init arguments and the setDups value in one
        // assertion.
        assertEquals("http://203.0.113.8:8081/Admin/Api meizu 2.5 1001",
                Main2048.ad.url + " " + Main2048.ad.channel + " " + Main2048.ad.version + " " + Main2048.ad.dups);
        assertSame(MobgiMobAd.getInstance(), Main2048.ad.interstitialSdk);
        assertSame(MobgiVMobAd.getInstance(), Main2048.ad.videoSdk);
    }

    @Test
    public void splashShowsOverTheGameFor15Seconds() {
        int splash = activity.getResources().getIdentifier("splash", "id", activity.getPackageName());
        assertNotNull(activity.findViewById(splash));
        // Moves the paused looper's clock forward so work delayed by up to 15 seconds runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15));
        assertNull(activity.findViewById(splash));
    }

    @Test
    public void backShowsInterstitialAndConfirmFinishes() {
        AlertDialog dialog = pressBack(KeyEvent.ACTION_DOWN);
        assertTrue(logged("showInterstitialAd INTER_AD_1"));
        assertEquals("提示 确定退出吗", shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backCancelOnlyDismisses() {
        AlertDialog dialog = pressBack(KeyEvent.ACTION_DOWN);
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing() || activity.isFinishing());
    }

    @Test
    public void backReleaseShowsNoDialog() {
        assertNull(pressBack(KeyEvent.ACTION_UP));
    }

    @Test
    public void otherKeysReachTheGame() {
        View game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The listener consumes only KEYCODE_A, so a true result shows the event reached this
        // focused view.
        game.setFocusable(true);
        game.requestFocus();
        game.setOnKeyListener((view, code, event) -> code == KeyEvent.KEYCODE_A);
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void gameShowsInterstitial() {
        activity.showInterstitialAd("X");
        assertTrue(logged("showInterstitialAd X"));
    }

    @Test
    public void gameShowsVideoToTheEnd() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures printed output, because the video callback's reaction is only visible there.
        System.setOut(new PrintStream(printed));
        activity.showVideoAd("V");
        System.setOut(out);
        assertTrue(logged("showVideoAd V"));
        assertTrue(printed.toString().contains("playFinished"));
    }
}
