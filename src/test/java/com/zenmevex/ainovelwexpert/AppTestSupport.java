package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.king.retrofit.retrofithelper.RetrofitHelper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: runs the stand-in server (stubs/server/Server.java) in this JVM on a free port, points
 * the app at it through RetrofitHelper's base-URL setting, reads the login codes it prints, and waits
 * for the app's asynchronous work while running the main looper.
 */
public final class AppTestSupport {
    private static int port;
    private static final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();

    private AppTestSupport() {}

    public static synchronized int startServer() throws Exception {
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
            PrintStream console = System.out;
            System.setOut(new PrintStream(new TeeStream(console, serverOut), true, "UTF-8"));
            Class.forName("Server").getMethod("main", String[].class).invoke(null, (Object) new String[]{String.valueOf(port), "300"});
        }
        RetrofitHelper.getInstance().setBaseUrl("http://127.0.0.1:" + port + "/");
        return port;
    }

    /** Forgets what a test stored: blankj's SPUtils and App's account fields outlive Robolectric's tests. */
    public static void reset() throws InterruptedException {
        // Answers still on their way belong to this test: let them land before its state is cleared.
        long settled = System.currentTimeMillis() + 500;
        waitFor("the test's requests", () -> System.currentTimeMillis() > settled);
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        com.zenmevex.ainovelwexpert.base.App.Companion.setLoginToken(null);
        com.zenmevex.ainovelwexpert.base.App.Companion.setLoginResponse(null);
        com.zenmevex.ainovelwexpert.base.App.Companion.setLoggedIn(false);
        com.zenmevex.ainovelwexpert.base.App.Companion.setVip(false);
        com.zenmevex.ainovelwexpert.base.App.Companion.setSVip(false);
        config.AppConfig.shouldShowVipDialog = false;
        com.alipay.sdk.app.PayStandIn.INSTANCE.setPaid(false);
    }

    /** The last login code the server printed for this phone. */
    public static String codeFor(String phone) {
        Matcher m = Pattern.compile("code for " + phone + ": (\\d+)").matcher(serverOut.toString());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Test-only: marks the server's user of this phone as a paid member (VIP and SVIP) for a year. */
    public static void makeMember(String phone) throws Exception {
        Class<?> server = Class.forName("Server");
        Field users = server.getDeclaredField("usersByKey");
        users.setAccessible(true);
        for (Object u : ((Map<?, ?>) users.get(null)).values()) {
            Field mobile = u.getClass().getDeclaredField("mobile");
            mobile.setAccessible(true);
            if (phone.equals(mobile.get(u))) {
                long year = System.currentTimeMillis() + 365L * 86_400_000L;
                for (String f : new String[]{"vipUntil", "svipUntil"}) {
                    Field field = u.getClass().getDeclaredField(f);
                    field.setAccessible(true);
                    field.setLong(u, year);
                }
            }
        }
    }

    /** Waits until the screen has started another, and returns that screen's intent. */
    public static Intent started(Activity from, String what) throws InterruptedException {
        waitFor(what, () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) { this.a = a; this.b = b; }

        @Override public synchronized void write(int c) throws java.io.IOException { a.write(c); b.write(c); }

        @Override public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException { a.write(buf, off, len); b.write(buf, off, len); }
    }
}
