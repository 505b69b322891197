/*
 * Starts the app as a person would and prints what each screen shows instead of asserting on it.
 * It launches the manifest's launcher, agrees to the consent dialog if it appears, builds
 * MainActivity from the intent the splash started, and prints its tabs and the open tab. It then
 * logs in through the Mine tab and the SMS login screen with the code the server hands out, brings
 * the main screen back, and prints the Mine and VIP tabs. The text helper turns a view tree into
 * one line for these prints.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenmevex.ainovelwexpert.activity.LoginActivity;
import com.zenmevex.ainovelwexpert.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app under Robolectric against the stand-in server, doing the
 * host's part only (launch the manifest's launcher, tap Agree on a first launch), and prints what the
 * main screen shows: the tab titles and the visible text of the open tab. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // startServer returns the port it listens on, which is printed so the run can be followed.
        System.out.println("stand-in server on port " + AppTestSupport.startServer());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class is looked up by name from the launcher intent's component, so
        // whatever the manifest names as launcher is started, not a fixed class.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The dialog shows only on a first launch; on later launches the splash moves on by itself
        // and this block is skipped.
        if (consent != null && consent.isShowing()) {
            System.out.println("consent dialog: " + text(consent.getWindow().getDecorView()));
            consent.findViewById(R.id.tv_agree).performClick();
            System.out.println("tapped 同意");
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric does not follow startActivity, so the main screen is built from the intent
        // the splash recorded.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = screen.get();
        // With always-true conditions, these waits and the 1.5 s sleep between them only give the
        // screen's posted and delayed work time before it is read.
        AppTestSupport.waitFor("the main screen", () -> true);
        Thread.sleep(1500);
        AppTestSupport.waitFor("the main screen", () -> true);
        System.out.println("tabs: " + text(main.findViewById(R.id.bottom_tab_view)));
        System.out.println("open tab: " + text(main.getSupportFragmentManager().getFragments().get(0).getView()));

        // Log in as a user would: the Mine tab's header, the phone, the code from the server's log, agree, 登录.
        main.findViewById(R.id.rl_tab_my).performClick();
        main.findViewById(R.id.user_name).performClick();
        AppTestSupport.waitFor("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The main screen is paused and stopped by hand while the login screen is in front, and
        // restarted afterwards, because Robolectric does not drive lifecycles on its own.
        screen.pause().stop();
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        String phone = "13912345678";
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        login.findViewById(R.id.tv_getcode).performClick();
        // codeFor returns null until the server has issued a code for this phone.
        AppTestSupport.waitFor("the SMS code", () -> AppTestSupport.codeFor(phone) != null);
        ((TextView) login.findViewById(R.id.et_login_identify_code)).setText(AppTestSupport.codeFor(phone));
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing is taken as the sign that the login succeeded.
        AppTestSupport.waitFor("the login", login::isFinishing);
        System.out.println("logged in with " + phone);
        screen.restart().start().resume();
        Thread.sleep(1500);
        AppTestSupport.waitFor("the Mine tab", () -> true);
        // Fragment 3 of the main screen's fragment list is read as the Mine tab, and fragment 2
        // further down as the VIP tab.
        System.out.println("Mine tab: " + text(main.getSupportFragmentManager().getFragments().get(3).getView()));

        main.findViewById(R.id.rl_tab_vip).performClick();
        Thread.sleep(1500);
        AppTestSupport.waitFor("the VIP tab", () -> true);
        System.out.println("VIP tab: " + text(main.getSupportFragmentManager().getFragments().get(2).getView()));
    }

    /** The visible text under a view, in layout order. */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // trim drops only the final space, so labels A and B give "A | B |", with the last
        // separator kept.
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so text inside a GONE or
        // INVISIBLE parent is never printed, even when the child itself is VISIBLE.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped; EditTexts and buttons are TextViews too, so typed text and
        // button labels are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in index order, which gives the layout order the
            // output follows.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
