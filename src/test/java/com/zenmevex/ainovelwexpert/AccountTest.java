/*
 * Drives the account flows through real screens under Robolectric, against the in-JVM server that
 * AppTestSupport starts. Each outcome is checked on three sides: the toast and header texts the
 * user sees, App's in-memory login fields with SPUtil's stored copy, and the server's own sessions
 * map, read by reflection. Every test clears App's static account fields when it starts and again
 * when it ends, because Robolectric keeps statics between tests. The helpers open screens in the
 * order a user would reach them, and they pump the main looper through AppTestSupport.waitFor
 * while network answers arrive.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.retrofit.retrofithelper.RetrofitHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenmevex.ainovelwexpert.activity.LoginActivity;
import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.NovelListActivity;
import com.zenmevex.ainovelwexpert.activity.SettingActivity;
import com.zenmevex.ainovelwexpert.activity.SplashActivity;
import com.zenmevex.ainovelwexpert.activity.WorkDetailActivity;
import com.zenmevex.ainovelwexpert.base.App;
import com.zenmevex.ainovelwexpert.dialog.LoginTipDialog;
import com.zenmevex.ainovelwexpert.entity.LoginResponseBean;
import com.zenmevex.ainovelwexpert.utils.SPUtil;
import com.zenmevex.ainovelwexpert.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account: SMS-code login (reached through the one-tap stand-in's failure), WeChat login, the Mine header, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The main screen's controller, set by openLoginFromMineHeader or laterLaunch. Tests drive its
     * lifecycle directly (pause, stop, restart) to make it fetch again or stay quiet.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Starts the server once per JVM and points RetrofitHelper back at it. This undoes the
        // unreachable base URL that mineHeaderAfterRestartWhileLoggedIn sets.
        AppTestSupport.startServer();
        forgetAccountInMemory();
    }

    @After
    public void tearDown() throws Exception {
        forgetAccountInMemory();
        AppTestSupport.reset();
    }

    @Test
    public void oneTapUnavailableOpensSmsCodeLoginFromMineHeader() throws Exception {
        LoginActivity login = openLoginFromMineHeader();
        // App holds no loading dialog at this point, so none is left over from the main screen.
        assertNull(App.Companion.getInstance().getLoadingDialog());

        String phone = "13700000101";
        text(login, R.id.et_login_phone, phone);
        // requestCode returns the newest code the server printed for this phone, one that differs
        // from any earlier code.
        String code = requestCode(login, phone);
        TextView getCode = login.findViewById(R.id.tv_getcode);
        // After a request the button shows a countdown ending in "s" and stays disabled while it
        // runs.
        assertTrue(getCode.getText().toString().endsWith("s"));
        assertFalse(getCode.isEnabled());

        text(login, R.id.et_login_identify_code, code);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // Login is asynchronous, and the screen finishing shows that the server's answer was
        // handled.
        AppTestSupport.waitFor("the login screen to close", login::isFinishing);
        toast("登录成功");
        assertTrue(App.Companion.isLoggedIn());
        // The token in memory and the token stored by SPUtil must agree, and the server must hold
        // a session under that token.
        assertEquals(App.Companion.getLoginToken(), SPUtil.INSTANCE.getToken());
        assertNotNull(sessions().get(SPUtil.INSTANCE.getToken()));

        // Bringing the main screen back to the foreground makes it refresh the header. The
        // expected name ends with the phone's last four digits, 0101.
        main.restart().start().resume();
        AppTestSupport.waitFor("the header", () -> "用户0101".equals(header(R.id.user_name)));
    }

    @Test
    public void loginRefusesEmptyPhoneUntickedAgreementAndWrongCode() throws Exception {
        LoginActivity login = openLoginFromMineHeader();
        // With the phone field empty, the client refuses the code request and shows a toast.
        login.findViewById(R.id.tv_getcode).performClick();
        toast("请输入正确的手机号");

        // With the agreement unticked, login opens LoginTipDialog instead of sending. The dialog's
        // agree button closes it and ticks the box.
        login.findViewById(R.id.btn_login).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof LoginTipDialog && tip.isShowing());
        tip.findViewById(R.id.btn_agree).performClick();
        assertFalse(tip.isShowing());
        AppTestSupport.waitFor("the box ticked", () -> ((CheckBox) login.findViewById(R.id.checkBox)).isChecked());

        // The countdown ran whatever the answer; the code can be asked for again when it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // idleFor advances the looper's clock, so the 61 seconds pass without real waiting and the
        // button shows its first text again.
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_getcode)).getText().toString());
        String phone = "13700000102";
        text(login, R.id.et_login_phone, phone);
        String code = requestCode(login, phone);
        // Picks a six-digit code sure to differ from the real one: 000001 when the real code is
        // 000000, and 000000 otherwise.
        text(login, R.id.et_login_identify_code, code.equals("000000") ? "000001" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        toast("验证码错误");
        // A wrong code leaves the screen open and no one logged in.
        assertFalse(login.isFinishing());
        assertFalse(App.Companion.isLoggedIn());
    }

    @Test
    public void weChatLoginSendsOneLogin() throws Exception {
        LoginActivity login = openLoginFromMineHeader();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // WeChat is absent here, so the tap only shows the not-installed toast; the login itself
        // is driven below through WXEntryActivity.
        login.findViewById(R.id.image_wechat).performClick();
        toast(login.getString(R.string.wechat_not_install));

        // What WeChat would hand back: WXEntryActivity receives the granted answer with its code.
        int before = sessions().size();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        AppTestSupport.waitFor("the WeChat login", () -> App.Companion.isLoggedIn());
        // Gives a second login answer a full second to arrive, so the count below would catch a
        // duplicate.
        settle(1000);
        assertEquals(1, sessions().size() - before);
        toast("登录成功");
        assertEquals(App.Companion.getLoginToken(), SPUtil.INSTANCE.getToken());
        // The WeChat answer also closes the login screen that started the flow.
        assertTrue(login.isFinishing());
    }

    @Test
    public void mineHeaderAfterRestartWhileLoggedIn() throws Exception {
        String phone = "13700000103";
        LoginResponseBean account = TestAccount.login(phone);
        // The membership is set on the server after the login, so the account stored on the device
        // still shows no membership.
        AppTestSupport.makeMember(phone);
        // Clears the first-start flag, so the later launch is not treated as a first start.
        SPUtil.INSTANCE.putIsFirstStartApp(false);
        restart();
        // Offline at first: the header can only come from what the login stored.
        RetrofitHelper.getInstance().setBaseUrl("http://127.0.0.1:9/");
        laterLaunch();
        main.get().findViewById(R.id.rl_tab_my).performClick();
        AppTestSupport.waitFor("the stored account", () -> account.getNick_name().equals(header(R.id.user_name)));
        assertEquals("尚未开通会员", header(R.id.vip_time));

        // Online again: the Mine tab's api/userinfo brings the membership bought meanwhile.
        AppTestSupport.startServer();
        // Pausing and resuming makes the Mine tab ask again, and this time the running server
        // answers.
        main.pause().resume();
        AppTestSupport.waitFor("the user info", () -> header(R.id.vip_time).startsWith("有效期至"));
        assertEquals(account.getNick_name(), header(R.id.user_name));
    }

    @Test
    public void logoutFromSettings() throws Exception {
        TestAccount.login("13700000104");
        String token = SPUtil.INSTANCE.getToken();
        SPUtil.INSTANCE.putIsFirstStartApp(false);
        restart();
        laterLaunch();
        main.get().findViewById(R.id.rl_tab_my).performClick();
        AppTestSupport.waitFor("the stored account", () -> "用户0104".equals(header(R.id.user_name)));

        // clickRow only sees rows laid out as children of the list, so the settings row must be on
        // screen.
        clickRow(main.get().findViewById(R.id.rvMy), "设置");
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        View out = setting.findViewById(R.id.btn_login_out);
        assertEquals(View.VISIBLE, out.getVisibility());
        main.pause().stop();
        // Let the main screen's own user-info requests answer first: one landing after the logout
        // would write the account back.
        long settled = System.currentTimeMillis() + 1000;
        AppTestSupport.waitFor("the main screen's requests", () -> System.currentTimeMillis() > settled);
        out.performClick();
        AppTestSupport.waitFor("the settings screen to close", setting::isFinishing);
        // Logout must end the session on the server as well as clear the local account.
        assertNull(sessions().get(token));
        assertLoggedOut();

        main.restart().start().resume();
        // After logout the header shows the same text a guest sees in openLoginFromMineHeader.
        AppTestSupport.waitFor("the header", () -> "去登陆/注册".equals(header(R.id.user_name)));
    }

    @Test
    public void forcedLogoutWhenTheServerAnswers4003() throws Exception {
        TestAccount.login("13700000105");
        // createNovel sends the stored token, so it has to run after the login.
        createNovel("长夜");
        SPUtil.INSTANCE.putIsFirstStartApp(false);
        restart();
        laterLaunch();

        // The banner opens the novel list, where the novel just created appears as a row.
        main.get().findViewById(R.id.view_banner).performClick();
        Intent next = AppTestSupport.started(main.get(), "the novel list");
        assertEquals(NovelListActivity.class.getName(), next.getComponent().getClassName());
        NovelListActivity list = Robolectric.buildActivity(NovelListActivity.class, next).setup().get();
        AppTestSupport.waitFor("the row", () -> find(list.getWindow().getDecorView(), "长夜") != null);

        // The session ends on the server's side (it expired) while the list is open.
        sessions().remove(SPUtil.INSTANCE.getToken());
        // Opening the work's detail sends a request with the removed token, and the server's 4003
        // answer is expected to log the app out.
        clickText(list.getWindow().getDecorView(), "长夜");
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(WorkDetailActivity.class, next).setup();
        // The forced logout must clear the same in-memory and stored fields that a user's own
        // logout clears.
        AppTestSupport.waitFor("the forced logout", () -> !App.Companion.isLoggedIn());
        assertLoggedOut();

        main.get().findViewById(R.id.rl_tab_my).performClick();
        AppTestSupport.waitFor("the header", () -> "去登陆/注册".equals(header(R.id.user_name)));
    }

    // ---------------------------------------------------------------- helpers

    /** A first launch: consent, Agree, the main screen; then the Mine tab's header tap, which asks for a login. */
    private LoginActivity openLoginFromMineHeader() throws Exception {
        // The package's launch intent starts SplashActivity, as a real launch would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenmevex.ainovelwexpert");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The first-launch consent dialog is the latest dialog, and agreeing lets the splash start
        // the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        main.get().findViewById(R.id.rl_tab_my).performClick();
        assertEquals("去登陆/注册", header(R.id.user_name));
        main.get().findViewById(R.id.user_name).performClick();
        Intent next = AppTestSupport.started(main.get(), "the login screen");
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is paused and stopped, so only the login screen is active while the test
        // drives it.
        main.pause().stop();
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private void laterLaunch() {
        // Opens MainActivity directly with HomeTest's launch intent, skipping the splash and its
        // consent dialog.
        main = Robolectric.buildActivity(MainActivity.class, HomeTest.launch()).setup();
    }

    /** A new process: the in-memory account is gone and App starts again from what was stored. */
    private static void restart() {
        forgetAccountInMemory();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
    }

    /** Robolectric keeps static fields across tests; a test starts as a new process would. */
    private static void forgetAccountInMemory() {
        App.Companion.setLoginToken(null);
        App.Companion.setLoginResponse(null);
        App.Companion.setLoggedIn(false);
        App.Companion.setVip(false);
        App.Companion.setSVip(false);
    }

    private static void assertLoggedOut() {
        assertFalse(App.Companion.isLoggedIn());
        // The stored token counts as cleared whether it was removed (null) or blanked.
        assertTrue(SPUtil.INSTANCE.getToken() == null || SPUtil.INSTANCE.getToken().isEmpty());
        assertFalse(SPUtil.INSTANCE.getAppIsLogin());
        assertNull(App.Companion.getLoginResponse());
        assertNull(SPUtil.INSTANCE.getLoginInfoBean());
        assertFalse(SPUtil.INSTANCE.getVip());
        assertFalse(SPUtil.INSTANCE.getSVip());
    }

    /** Taps tv_getcode and reads the code the server printed for this request. */
    private static String requestCode(Activity login, String phone) throws InterruptedException {
        // The previous code is kept so that a code printed before this tap is not taken for the
        // new one. codeFor scans all server output and returns the last match.
        String old = AppTestSupport.codeFor(phone);
        login.findViewById(R.id.tv_getcode).performClick();
        AppTestSupport.waitFor("the SMS code", () -> AppTestSupport.codeFor(phone) != null && !AppTestSupport.codeFor(phone).equals(old));
        return AppTestSupport.codeFor(phone);
    }

    private static void toast(String text) throws InterruptedException {
        // Only the latest toast counts, so if an earlier step already left this text showing, the
        // wait passes at once.
        AppTestSupport.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String header(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    private static void text(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the nearest view with a click listener around the text shown. */
    private static void clickText(View root, String label) throws InterruptedException {
        AppTestSupport.waitFor("the text " + label, () -> find(root, label) != null);
        View found = find(root, label);
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        found.performClick();
    }

    private static View find(View view, String label) {
        // A depth-first search in child order, where the first match wins. contentEquals compares
        // the CharSequence directly, so styled text matches too.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickRow(RecyclerView list, String label) {
        // Only attached children are scanned, so a row that is not laid out is reported as
        // missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView t = row.findViewById(R.id.tv_left_text);
            if (t != null && label.contentEquals(t.getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Runs the main looper for a while, so that any further answer would have arrived. */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        AppTestSupport.waitFor("time to pass", () -> System.currentTimeMillis() >= end);
    }

    /** A novel of this account, stored on the server as the create screen would. */
    private static void createNovel(String name) throws Exception {
        // startServer returns the existing port when the server is already up, so this call only
        // finds the address.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppTestSupport.startServer() + "/api/create/novel").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token header ties the novel to the logged-in account.
        c.setRequestProperty("token", SPUtil.INSTANCE.getToken());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("type=1&novel_name=" + URLEncoder.encode(name, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        // Reading the body completes the request, and a JSON code of 0 means success.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object[]> sessions() throws Exception {
        // The server class is loaded by name, and sessions is its static map keyed by token, which
        // the tests read and edit directly.
        Field f = Class.forName("Server").getDeclaredField("sessions");
        f.setAccessible(true);
        return (Map<String, Object[]>) f.get(null);
    }
}
