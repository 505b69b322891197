/*
 * Checks the splash screen's three outcomes. On a first launch it shows the consent dialog:
 * agreeing clears the first-start flag and starts MainActivity with four pages, while disagreeing
 * closes the splash and keeps the flag. Once the flag is false, the splash goes straight to
 * MainActivity. Each test launches through the package manager's launcher intent, with the server
 * started before it and reset after it.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.SplashActivity;
import com.zenmevex.ainovelwexpert.dialog.SplashDialog;
import com.zenmevex.ainovelwexpert.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the consent dialog on a first launch, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /**
     * Resolves the launcher intent from the package manager and asserts that it names
     * SplashActivity before building it, so a change of launcher in the manifest fails here first.
     */
    private SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenmevex.ainovelwexpert");
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchAgreeOpensMainScreenWithFourTabs() throws Exception {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SplashDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_agree).performClick();
        // Agreeing must clear the first-start flag as well as finish the splash.
        assertFalse(SPUtil.INSTANCE.getIsFirstStartApp());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Main is built from the recorded intent, since Robolectric does not start it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ViewPager2 pager = main.get().findViewById(R.id.mainViewPager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals("首页", ((TextView) main.get().findViewById(R.id.tv_tab_home)).getText().toString());
        main.get().findViewById(R.id.rl_tab_my).performClick();
        // The Mine tab selects page 3, the last of the four pages.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void firstLaunchDisagreeClosesTheApp() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing leaves the flag set, so the next launch takes the first-launch path again.
        assertTrue(SPUtil.INSTANCE.getIsFirstStartApp());
    }

    @Test
    public void laterLaunchGoesStraightToMainScreen() {
        // Setting the flag before launch makes this a later launch; no dialog is checked, only
        // that the splash finishes and starts MainActivity.
        SPUtil.INSTANCE.putIsFirstStartApp(false);
        Activity splash = launch();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
