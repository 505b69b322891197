/*
 * Robolectric tests that drive the membership screens (the VIP tab of the main activity, the
 * standalone membership page and the VIP dialogs) and check what each tap leads to. Each test logs
 * in or stays logged out, opens a screen through the MineTest or HomeTest helpers, taps views and
 * uses AppTestSupport.waitFor for asynchronous answers. It then asserts toasts, started Intents
 * and, through reflection into the static maps of the class named Server, the last order recorded.
 * setUp starts that server before every test, and tearDown clears the static payment flag, the
 * VIP-dialog flag, the login and the server state so that none of it carries into the next test.
 * The private helpers lay out a RecyclerView at a fixed size so that its rows exist as child views
 * before they are read or tapped.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import account.AppAccountManager;
import com.alipay.sdk.app.PayStandIn;
import config.AppConfig;
import com.zenmevex.ainovelwexpert.activity.LoginActivity;
import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.VipActivity;
import com.zenmevex.ainovelwexpert.activity.WebUrlActivity;
import com.zenmevex.ainovelwexpert.base.App;
import com.zenmevex.ainovelwexpert.dialog.HomeVipDialog2;
import com.zenmevex.ainovelwexpert.dialog.VIPUpDialog;
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity;
import com.zenmevex.ainovelwexpert.dialog.VIPBackTipDialog2;
import com.zenmevex.ainovelwexpert.utils.SPUtil;
import com.zenmevex.ainovelwexpert.fragment.VipFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership: the plans, buying (unpaid here unless a test says otherwise), the VIP prompts. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test talks to a freshly started server.
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Each reset here targets static state, which would otherwise leak into later tests: the
        // Alipay answer, the VIP-dialog flag, the logged-in account and the server's users and
        // orders.
        PayStandIn.setPaid(false);
        AppConfig.shouldShowVipDialog = false;
        AppAccountManager.getInstance().logout();
        AppTestSupport.reset();
    }

    @Test
    public void vipTabShowsThePlansAndAnUnpaidOrderLeavesANonMember() throws Exception {
        TestAccount.login("13900000401");
        MainActivity main = MineTest.startApp();
        main.findViewById(R.id.rl_tab_vip).performClick();
        // Index 2 of the fragment list is taken to be the VIP tab; the cast fails with
        // ClassCastException if another fragment sits there.
        VipFragment vip = (VipFragment) main.getFragmentsList().get(2);
        RecyclerView plans = main.findViewById(R.id.recyclerView_vip_types), packs = main.findViewById(R.id.recyclerView_char_types);
        // The plan list fills asynchronously from the server, so reading it before four rows
        // arrive would return fewer texts.
        AppTestSupport.waitFor("the plans", () -> plans.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("月度会员", "季度会员", "年度会员", "终身会员"), texts(plans));
        assertTrue(vip.getBinding().tvExplain.getText().toString().startsWith("会员说明\n\n开通后立即生效"));
        assertFalse(vip.getBinding().tShowExplain.isShown()); // bound to the same text: shown once
        assertEquals("尚未开通会员", vip.getBinding().tvVipStatusText.getText().toString());

        main.findViewById(R.id.char_tab_layout).performClick();
        assertEquals(View.VISIBLE, packs.getVisibility());
        assertEquals(Arrays.asList("10万字符", "50万字符", "200万字符"), texts(packs));
        // Third pack row, which the order check below expects as character-2m at 12900 fen, that
        // is ￥129.00.
        tapRow(packs, 2);

        // WeChat Pay, the default: the order is made, and the served WeChat SDK finds no WeChat here.
        main.findViewById(R.id.btn_open_vip).performClick();
        // The order is posted before the WeChat SDK is asked, so an order exists even though the
        // toast reports a failure.
        AppTestSupport.waitFor("WeChat's answer", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertOrder("character-2m", 12900, "wx");

        tapRow(packs, 0);                                // ￥9.9: sent as 990 fen
        main.findViewById(R.id.ali_pay_layout).performClick();
        assertEquals("支付宝支付", ((TextView) main.findViewById(R.id.btn_open_vip)).getText().toString());
        // Lets more than a second pass since the previous tap of the same pay button before it is
        // tapped again.
        Thread.sleep(1100);
        main.findViewById(R.id.btn_open_vip).performClick();
        AppTestSupport.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertOrder("character-100k", 990, "ali");
        // An unpaid Alipay answer must leave both the app-wide flag and the status text unchanged.
        assertFalse(App.Companion.isVip());
        assertEquals("尚未开通会员", vip.getBinding().tvVipStatusText.getText().toString());
    }

    @Test
    public void paidOrderFromTheMineButtonRefreshesTheMembership() throws Exception {
        TestAccount.login("13900000402");
        MainActivity main = MineTest.openMine();
        main.findViewById(R.id.btn_become_vip).performClick();
        // The Mine button only starts an Intent under Robolectric, so the page is built by hand
        // from that Intent.
        VipActivity page = openVipPage(shadowOf(main).getNextStartedActivity());
        // Row 2 of the plans is the yearly plan: vip-year at 19800 fen, ￥198.00.
        tapRow(page.findViewById(R.id.recyclerView_vip_types), 2);
        page.findViewById(R.id.ali_pay_layout).performClick();

        PayStandIn.setPaid(true);                        // Alipay answers paid,
        AppTestSupport.makeMember("13900000402");        // and its notice reaches the server.
        page.findViewById(R.id.btn_open_vip).performClick();
        AppTestSupport.waitFor("开通成功", () -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));
        assertOrder("vip-year", 19800, "ali");
        TextView status = page.getVipFragment().getBinding().tvVipStatusText;
        // The status is refreshed from the server after payment, so the test waits for the new
        // user info rather than reading it at once.
        AppTestSupport.waitFor("the refreshed user info", () -> status.getText().toString().equals("有效期至 终身会员"));
        assertTrue(App.Companion.isVip());

        // A member leaves the page at once.
        page.getVipFragment().getBinding().ivBack.performClick();
        // For a member the back arrow finishes the page directly, with no leave-offer dialog.
        assertTrue(page.isFinishing());
    }

    @Test
    public void payingAsksForTheAgreementAndALogin() throws Exception {
        // No TestAccount.login here: the last step depends on the user being logged out.
        MainActivity main = MineTest.startApp();
        main.findViewById(R.id.rl_tab_vip).performClick();
        RecyclerView plans = main.findViewById(R.id.recyclerView_vip_types);
        AppTestSupport.waitFor("the plans", () -> plans.getAdapter().getItemCount() == 4);

        TextView agreement = main.findViewById(R.id.tv_vip_protocol);
        assertEquals("点击按钮即同意「会员服务协议」", agreement.getText().toString());
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // Tapping the span starts WebUrlActivity with a title extra and a URL extra that ends in
        // the agreement page path.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("会员服务协议", web.getStringExtra("TITLE_TEXT"));
        assertTrue(web.getStringExtra("WEB_URL").endsWith("/agreement/vip.html"));

        // The agreement box: unticked, paying is refused; ticked again, it stays ticked as the page
        // scrolls, and a logged-out user is sent to login.
        CheckBox agreed = main.findViewById(R.id.checkBox);
        // A single tap on the surrounding layout is expected to leave the box unticked, so the
        // layout toggles the box.
        main.findViewById(R.id.checkBoxLayout).performClick();
        assertFalse(agreed.isChecked());
        main.findViewById(R.id.btn_open_vip).performClick();
        // The refusal toast is posted to the main looper, so it is only visible after the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先阅读同意会员服务协议", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.checkBoxLayout).performClick();
        // The scroll checks that the tick survives scrolling; the looper is idled before the state
        // is read.
        main.findViewById(R.id.scroll_view).scrollTo(0, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreed.isChecked());
        Thread.sleep(1100);
        main.findViewById(R.id.btn_open_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the box ticked and nobody logged in, the pay button starts LoginActivity instead of
        // placing an order.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingAsANonMemberOffersTheChosenPlanAgain() throws Exception {
        TestAccount.login("13900000403");
        MainActivity main = MineTest.openMine();
        main.findViewById(R.id.btn_become_vip).performClick();
        VipActivity page = openVipPage(shadowOf(main).getNextStartedActivity());
        tapRow(page.findViewById(R.id.recyclerView_vip_types), 1);

        View back = page.getVipFragment().getBinding().ivBack;
        back.performClick();
        // Leaving as a non-member shows VIPBackTipDialog2 and keeps the page open.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof VIPBackTipDialog2);
        assertTrue(offer.isShowing());
        assertFalse(page.isFinishing());
        // The dialog keeps the plan chosen on the page (row 1, the quarterly plan), which is why
        // the order below is vip-quarter at 6800 fen.
        assertEquals(1, page.getVipFragment().getVipPriceAdapter().getSelectedPosition());

        TextView agreement = offer.findViewById(R.id.tv_vip_protocol);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        assertEquals("会员服务协议", shadowOf(page).getNextStartedActivity().getStringExtra("TITLE_TEXT"));

        // Inside the offer dialog the Alipay choice and the agreement tick are separate views, and
        // both are set before committing.
        offer.findViewById(R.id.checkBox_ali_pay).performClick();
        offer.findViewById(R.id.checkBox).performClick();   // agrees to the membership agreement
        offer.findViewById(R.id.btn_commit).performClick();
        AppTestSupport.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertOrder("vip-quarter", 6800, "ali");

        Thread.sleep(1100);
        back.performClick();
        // On the second leave, tv_tips2 in the dialog finishes the page with result code 206.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips2).performClick();
        assertTrue(page.isFinishing());
        assertEquals(206, shadowOf(page).getResultCode());
    }

    @Test
    public void homeOfferOnTheSecondOpenLeadsToTheMembershipPage() throws Exception {
        TestAccount.login("13900000404");
        MineTest.startApp();
        // The first start records the first open in SPUtil, and the home offer waits for that flag
        // on a later start.
        AppTestSupport.waitFor("the first open recorded", () -> SPUtil.INSTANCE.getSecondOpenApp());

        // The second open of MainActivity is the one expected to show HomeVipDialog2.
        MainActivity main = HomeTest.openMain();
        AppTestSupport.waitFor("the home offer", () -> ShadowDialog.getLatestDialog() instanceof HomeVipDialog2
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btn_create).performClick();
        // The create button dismisses the dialog before it starts VipActivity.
        assertFalse(offer.isShowing());
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upgradePromptOn4034LeadsToTheSuperMembership() throws Exception {
        TestAccount.login("13900000405");
        // The server state must be changed before the chapter page is opened, so that its first
        // request already gets 4034.
        makeVipWithFreeGenerationsSpent("13900000405");
        MainActivity main = MineTest.startApp();
        // A chapter's text generation, opened as its outline page's "开始生成正文" opens it. Every text
        // extra the page reads is given: here a missing one throws (android-all has no nullability
        // annotations, so getStringExtra(..).toString() is the member call).
        Intent write = new Intent(main, NovelResultActivity.class);
        // Every listed extra is set to an empty string, because a missing one yields null and
        // calling toString on it throws.
        for (String extra : new String[]{"content", "outlineContent", "novelType", "channelType", "workType", "workSetting", "workLabel",
                "perspective", "workRoles", "currentVolume", "currentChapter", "lastChapterContent", "chapterNum", "duration", "workName",
                "workWords", "workCore", "workEnd", "workRequirement"}) write.putExtra(extra, "");
        write.putExtra("jumpSource", "NOVEL_CREATE_FIRST").putExtra("title", "第一章 启程")
                .putExtra("novelId", 1).putExtra("chapterId", 1).putExtra("enableWrite", true);
        // The page is built directly; its first chapter request meets the 4034 answer and shows
        // VIPUpDialog.
        NovelResultActivity result = Robolectric.buildActivity(NovelResultActivity.class, write).setup().get();
        AppTestSupport.waitFor("the upgrade prompt", () -> ShadowDialog.getLatestDialog() instanceof VIPUpDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_vip_up).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        // The upgrade button passes type "1", and the membership page reads it to pre-tick the
        // super tier.
        assertEquals("1", next.getStringExtra("type"));

        VipActivity page = openVipPage(next);
        assertTrue(page.getVipFragment().getBinding().checkBoxSuperVip.isChecked());
        page.findViewById(R.id.ali_pay_layout).performClick();
        page.findViewById(R.id.btn_open_vip).performClick();
        AppTestSupport.waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // With the super tier ticked, the order is svip-lifetime at 64800 fen, ￥648.00.
        assertOrder("svip-lifetime", 64800, "ali");
    }

    /**
     * Test-only server state: this phone's user holds the VIP tier alone (not the super tier) and has
     * used up the free text generations, so the server answers a chapter request with 4034.
     */
    private static void makeVipWithFreeGenerationsSpent(String phone) throws Exception {
        // Server is looked up by name on the test classpath, and its static fields are read with
        // get(null).
        Class<?> server = Class.forName("Server");
        Field users = server.getDeclaredField("usersByKey");
        users.setAccessible(true);
        Field freeTimes = server.getDeclaredField("FREE_TIMES");
        freeTimes.setAccessible(true);
        // Users whose mobile field differs are skipped; if none matches, nothing changes and the
        // test only fails later on the missing prompt.
        for (Object u : ((Map<?, ?>) users.get(null)).values()) {
            if (!phone.equals(field(u, "mobile"))) continue;
            Field vipUntil = u.getClass().getDeclaredField("vipUntil"), used = u.getClass().getDeclaredField("writeUsed");
            vipUntil.setAccessible(true);
            used.setAccessible(true);
            // 30L makes the product long: 30 × 86,400,000 ms is 2,592,000,000, which is above the
            // int limit of 2,147,483,647 and would overflow in int arithmetic.
            vipUntil.setLong(u, System.currentTimeMillis() + 30L * 86_400_000L);
            // writeUsed is set equal to the server's FREE_TIMES, so no free generations are left.
            used.setInt(u, freeTimes.getInt(null));
        }
    }

    /** Builds the membership page from the Intent that opened it and waits for its plans. */
    private static VipActivity openVipPage(Intent intent) throws InterruptedException {
        // Fails early if the Intent targets another activity, before any page is built.
        assertEquals(VipActivity.class.getName(), intent.getComponent().getClassName());
        VipActivity page = Robolectric.buildActivity(VipActivity.class, intent).setup().get();
        RecyclerView plans = page.findViewById(R.id.recyclerView_vip_types);
        AppTestSupport.waitFor("the plans", () -> plans.getAdapter().getItemCount() == 4);
        return page;
    }

    /**
     * Measures and lays out at an exact 4000 by 600 pixels, so the RecyclerView creates child
     * views for the rows that fit that area.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 600);
    }

    /**
     * Only rows laid out as children are read, so the list holds the rows that fit after layout,
     * in child order.
     */
    private static List<String> texts(RecyclerView list) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_vip_type)).getText().toString());
        return texts;
    }

    /**
     * The position is a child index after layout, and it matches the adapter position only because
     * nothing has scrolled.
     */
    private static void tapRow(RecyclerView list, int position) {
        layout(list);
        list.getChildAt(position).performClick();
    }

    /** The stand-in server's last order: its member type, amount in fen and pay method. */
    private static void assertOrder(String memberType, int amount, String method) throws Exception {
        // The server's orders map is static, so it is read with get(null).
        Field orders = Class.forName("Server").getDeclaredField("orders");
        orders.setAccessible(true);
        Object last = null;
        // Keeps the value that comes last in the map's iteration order; if the map is empty, last
        // stays null and field throws NullPointerException.
        for (Object o : ((Map<?, ?>) orders.get(null)).values()) last = o;
        assertEquals(memberType, field(last, "memberType"));
        // The amount parameter is boxed to Integer and compared with the boxed field value, so the
        // test expects the field to be an int.
        assertEquals(amount, field(last, "amount"));
        assertEquals(method, field(last, "method"));
        // Every order checked by these tests is expected to remain unpaid on the server.
        assertEquals(false, field(last, "paid"));
    }

    /**
     * getDeclaredField finds only fields declared on the object's own class, not on its
     * superclasses.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
