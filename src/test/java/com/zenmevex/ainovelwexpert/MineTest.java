/*
 * Covers the Mine tab's list and the screens its rows open, under Robolectric. startApp goes from
 * the launcher through the splash screen's consent dialog to the main screen, and openMine
 * switches to the Mine tab. tapItem lays the list out at a fixed size, taps the row with a given
 * label and returns the intent it started. The tests check the contact screen for logged-in and
 * logged-out users, the settings screen's cache size, cache clearing and link to About, and the
 * two agreement rows, which open a web page at their URL.
 */
package com.zenmevex.ainovelwexpert;

import account.AppAccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.activity.AboutActivity;
import com.zenmevex.ainovelwexpert.activity.ContactServiceActivity;
import com.zenmevex.ainovelwexpert.activity.LoginActivity;
import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.ReportActivity;
import com.zenmevex.ainovelwexpert.activity.SettingActivity;
import com.zenmevex.ainovelwexpert.activity.WebUrlActivity;
import com.zenmevex.ainovelwexpert.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's function list: contact service, settings and About, the two agreements. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Logout runs before reset, so a login made by one test does not carry into the next.
        AppAccountManager.getInstance().logout();
        AppTestSupport.reset();
    }

    /** Starts the app from its launcher, agrees to the consent dialog and returns the main screen. */
    static MainActivity startApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenmevex.ainovelwexpert");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash's latest dialog is the consent dialog. Its agree button is tapped before the
        // started intent is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Opens the app's main screen on the Mine tab. */
    static MainActivity openMine() {
        MainActivity main = startApp();
        main.findViewById(R.id.rl_tab_my).performClick();
        return main;
    }

    /** Taps the Mine list row showing this text and returns the screen it starts. */
    static Intent tapItem(MainActivity main, String text) {
        RecyclerView list = main.findViewById(R.id.rvMy);
        // The list is laid out at 1080 by 1920 pixels so that its children exist. Only rows that
        // fit inside that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.tv_left_text)).getText().toString())) {
                row.performClick();
                // Idling the main looper runs the work the click posted before the started intent
                // is read.
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        fail("no Mine row " + text);
        // fail always throws, so this return exists only because the method must return a value.
        return null;
    }

    static void assertOpens(Class<? extends Activity> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void contactServiceShowsTheQqOfTheConfig() throws Exception {
        TestAccount.login("13900000501");
        Intent next = tapItem(openMine(), "联系客服");
        assertOpens(ContactServiceActivity.class, next);
        Activity contact = Robolectric.buildActivity(ContactServiceActivity.class, next).setup().get();
        TextView qq = contact.findViewById(R.id.tv_qq);
        // The QQ text fills in after the screen has been built, so the test waits for it to be
        // non-empty.
        AppTestSupport.waitFor("the QQ", () -> qq.getText().length() > 0);
        assertEquals("联系QQ：800000000", qq.getText().toString());
    }

    @Test
    public void contactServiceSendsALoggedOutUserToLogin() {
        // Without a login, the same row starts the login screen instead of the contact screen.
        assertOpens(LoginActivity.class, tapItem(openMine(), "联系客服"));
    }

    @Test
    public void settingsClearTheCacheAndAboutShowsTheVersion() throws Exception {
        Intent next = tapItem(openMine(), "设置");
        assertOpens(SettingActivity.class, next);
        java.io.File junk = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // 2048 zero bytes are written before the settings screen is built, so the size it computes
        // includes them. The assert expects exactly this file: 2048 / 1024 = 2.00KB.
        java.nio.file.Files.write(junk.toPath(), new byte[2048]);
        Activity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View cacheRow = rows.getChildAt(0);
        assertEquals("清除缓存", ((TextView) cacheRow.findViewById(R.id.tv_left_text)).getText().toString());
        assertEquals("2.00KB", ((TextView) cacheRow.findViewById(R.id.tv_right_text)).getText().toString());

        cacheRow.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要清除缓存吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_confirm).performClick();
        // Idling runs the work that the confirm posted before the toast and the file are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!junk.exists());
        // The rows are laid out again so that row 0 shows the recomputed size: 0 bytes reads as
        // 0.00B.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("0.00B", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_right_text)).getText().toString());

        // Row 1 of the settings list opens About, whose version text is checked next.
        rows.getChildAt(1).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertOpens(AboutActivity.class, about);
        Activity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本号：1.0", ((TextView) aboutScreen.findViewById(R.id.tv_app_version)).getText().toString());
    }

    @Test
    public void privacyPolicyAndUserAgreementOpenTheirPages() {
        MainActivity main = openMine();
        RecyclerView list = main.findViewById(R.id.rvMy);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            rows.add(((com.zenmevex.ainovelwexpert.adapter.MineListAdapter) list.getAdapter()).getItem(i).getText());
        assertEquals(java.util.Arrays.asList("联系客服", "设置", "举报", "隐私协议", "用户协议"), rows);
        String[][] pages = {
                {"隐私协议", "https://assets.example/Novel2-APP/agreement/%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96%20.html"},
                {"用户协议", "https://assets.example/Novel2-APP/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"}};
        for (String[] page : pages) {
            Intent next = tapItem(main, page[0]);
            assertOpens(WebUrlActivity.class, next);
            // The URL travels as the WEB_URL extra. The same string must be the web view's last
            // loaded URL, and the row label becomes the page title.
            assertEquals(page[1], next.getStringExtra("WEB_URL"));
            Activity web = Robolectric.buildActivity(WebUrlActivity.class, next).setup().get();
            assertEquals(page[0], ((TextView) web.findViewById(R.id.base_title)).getText().toString());
            assertEquals(page[1], shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        }
    }
}
