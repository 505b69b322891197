/*
 * Drives the Home tab under Robolectric, with AppTestSupport.startServer before each test and
 * AppTestSupport.reset after it. launch and openMain go from the launcher through the splash
 * screen to the main screen, and home finds the Home fragment in it; ListsTest reuses openMain.
 * One test walks every section and tile of the grid, opens each tile's screen and checks the
 * label-to-screen map. One test checks which screen each of the three cards opens as the account
 * goes from logged out, to logged in, to a member with works. One test checks that the home offer
 * dialog appears on the second open.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.activity.AIDisassembleBookActivity;
import com.zenmevex.ainovelwexpert.activity.CharacterNameActivity;
import com.zenmevex.ainovelwexpert.activity.CharacterSettingActivity;
import com.zenmevex.ainovelwexpert.activity.CommonFunctionActivity;
import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.NovelCheatActivity;
import com.zenmevex.ainovelwexpert.activity.NovelCreateActivity;
import com.zenmevex.ainovelwexpert.activity.NovelInspirationActivity;
import com.zenmevex.ainovelwexpert.activity.NovelListActivity;
import com.zenmevex.ainovelwexpert.activity.NovelOptimizeActivity;
import com.zenmevex.ainovelwexpert.activity.NovelTopicActivity;
import com.zenmevex.ainovelwexpert.activity.ScriptCreateActivity;
import com.zenmevex.ainovelwexpert.activity.ScriptListActivity;
import com.zenmevex.ainovelwexpert.activity.SplashActivity;
import com.zenmevex.ainovelwexpert.activity.StoryCreateActivity;
import com.zenmevex.ainovelwexpert.activity.StoryListActivity;
import com.zenmevex.ainovelwexpert.base.App;
import com.zenmevex.ainovelwexpert.dialog.HomeVipDialog2;
import com.zenmevex.ainovelwexpert.fragment.HomeFragment;
import com.zenmevex.ainovelwexpert.net.NetworkApiKt;
import com.zenmevex.ainovelwexpert.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab: the tool grid from the asset, its twelve tiles, the three cards and the home offer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Runs after every test, whether it passed or failed, so each test starts from the state that
     * reset leaves.
     */
    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /** A later launch from the launcher: straight to the main screen, whose first tab is Home. */
    static MainActivity openMain() throws Exception {
        // setup() runs the whole create, start, resume and visible lifecycle on the intent the
        // splash screen started, so the tabs exist when this returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch()).setup().get();
        // The condition is constantly true, so this call does not wait on any particular state of
        // the screen.
        AppTestSupport.waitFor("the main screen", () -> true);
        return main;
    }

    /** Starts the app from the launcher and returns the intent the splash screen opens the main screen with. */
    static Intent launch() {
        // The flag is set to false before the splash is built, so no consent dialog is tapped
        // here. MineTest.startApp leaves the flag alone and taps the agree button first.
        SPUtil.INSTANCE.putIsFirstStartApp(false);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenmevex.ainovelwexpert");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // getNextStartedActivity takes the intent off the splash activity's queue of started
        // intents, so it can be read only once.
        return shadowOf(splash).getNextStartedActivity();
    }

    static HomeFragment home(MainActivity main) {
        // Returns the first HomeFragment among the attached fragments. The AssertionError makes a
        // missing tab fail with a plain message rather than a NullPointerException later.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home tab");
    }

    /**
     * Every section row and tile is dereferenced without a null check, so all of them must be laid
     * out at once. The tall window in the class's qualifiers gives them room.
     * findViewHolderForAdapterPosition would return null for a row that is off screen.
     */
    @Test
    public void gridShowsTheAssetSectionsAndEveryTileOpensItsScreen() throws Exception {
        MainActivity main = openMain();
        RecyclerView sections = home(main).getView().findViewById(R.id.home_recyclerView);
        Map<String, String> opened = new LinkedHashMap<>();
        List<String> titles = new ArrayList<>();
        for (int s = 0; s < sections.getAdapter().getItemCount(); s++) {
            View section = sections.findViewHolderForAdapterPosition(s).itemView;
            titles.add(((TextView) section.findViewById(R.id.tv_title)).getText().toString());
            RecyclerView grid = section.findViewById(R.id.home_grid_recyclerView);
            for (int t = 0; t < grid.getAdapter().getItemCount(); t++) {
                View tile = grid.findViewHolderForAdapterPosition(t).itemView;
                tile.performClick();
                Intent next = shadowOf(main).getNextStartedActivity();
                String name = ((TextView) tile.findViewById(R.id.tv_name)).getText().toString();
                // The greedy pattern drops everything up to the last dot, so a short name such as
                // .activity.CommonFunctionActivity becomes CommonFunctionActivity.
                String target = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
                // Tiles that pass a pageType get it appended, for example
                // CommonFunctionActivity:4. A repeated tile label would overwrite its earlier
                // entry and make the map comparison fail.
                opened.put(name, next.hasExtra("pageType") ? target + ":" + next.getIntExtra("pageType", -1) : target);
                // The target is built with the very intent the tile sent. Checking that it is not
                // finishing shows that the screen accepts that intent.
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                assertFalse(name, screen.isFinishing());
            }
        }
        // The titles are compared as a list, so the section order counts here.
        assertEquals(List.of("创意灵感", "设定助手", "写作工具"), titles);
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("开书灵感", NovelInspirationActivity.class.getSimpleName());
        expected.put("小说选题", NovelTopicActivity.class.getSimpleName());
        expected.put("小说书名", CommonFunctionActivity.class.getSimpleName() + ":4");
        expected.put("小说简介", CommonFunctionActivity.class.getSimpleName() + ":1");
        expected.put("世界观", CommonFunctionActivity.class.getSimpleName() + ":3");
        expected.put("金手指", NovelCheatActivity.class.getSimpleName());
        expected.put("人物设定", CharacterSettingActivity.class.getSimpleName());
        expected.put("角色取名", CharacterNameActivity.class.getSimpleName());
        expected.put("剧情设定", CommonFunctionActivity.class.getSimpleName() + ":0");
        expected.put("小说大纲", CommonFunctionActivity.class.getSimpleName() + ":2");
        expected.put("小说优化", NovelOptimizeActivity.class.getSimpleName());
        expected.put("AI拆书", AIDisassembleBookActivity.class.getSimpleName());
        // Map equality ignores entry order, so this checks only which screen and pageType each of
        // the twelve labels opens.
        assertEquals(expected, opened);
    }

    private static Class<?> tapCard(MainActivity main, int card) throws Exception {
        main.findViewById(card).performClick();
        // The component's class is loaded so that the caller can compare Class objects directly.
        return Class.forName(AppTestSupport.started(main, "the card's screen").getComponent().getClassName());
    }

    /**
     * The same main screen is reused across three account states: logged out, logged in without
     * works, and a member with one novel, one script and one story. Only the last state switches
     * each card from its create screen to its list screen.
     */
    @Test
    public void cardsOpenTheCreateScreenWithoutWorksAndTheListOnceThereIsOne() throws Exception {
        MainActivity main = openMain();
        assertEquals(NovelCreateActivity.class, tapCard(main, R.id.view_banner));
        assertEquals(StoryCreateActivity.class, tapCard(main, R.id.write_novel));
        assertEquals(ScriptCreateActivity.class, tapCard(main, R.id.write_short_play));

        TestAccount.login("13800000601");
        assertEquals(NovelCreateActivity.class, tapCard(main, R.id.view_banner));
        assertEquals(StoryCreateActivity.class, tapCard(main, R.id.write_novel));
        assertEquals(ScriptCreateActivity.class, tapCard(main, R.id.write_short_play));

        AppTestSupport.makeMember("13800000601");
        WorksFixture.createWork(1, "NOVELLAS", "青云志", 1, 3);
        WorksFixture.createWork(2, "SCRIPT", "雨巷", 1, 3);
        WorksFixture.createStory("归途");
        assertEquals(NovelListActivity.class, tapCard(main, R.id.view_banner));
        assertEquals(StoryListActivity.class, tapCard(main, R.id.write_novel));
        assertEquals(ScriptListActivity.class, tapCard(main, R.id.write_short_play));
    }

    /**
     * The first open only has to set the second-open flag and must not show the offer. The second
     * main screen is then driven in two steps around the wait for the user info.
     */
    @Test
    public void homeOfferShowsOnTheSecondOpenToALoggedInNonMember() throws Exception {
        TestAccount.login("13800000602");
        openMain();
        AppTestSupport.waitFor("the user info", () -> SPUtil.INSTANCE.getSecondOpenApp());
        assertFalse(ShadowDialog.getLatestDialog() instanceof HomeVipDialog2);

        // The second open's user info lands before the tabs are built.
        Object stored = App.Companion.getLoginResponse();
        // create() alone stops the lifecycle before start. The wait below compares the stored
        // login response by reference, so any new response object counts as arrived.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, launch()).create();
        AppTestSupport.waitFor("the user info", () -> App.Companion.getLoginResponse() != stored);
        second.start().resume().visible();
        AppTestSupport.waitFor("the home offer", () -> ShadowDialog.getLatestDialog() instanceof HomeVipDialog2);
        // isShowing rules out a dialog that was created but already dismissed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The Mine tab, built after the answer, shows the stored account once opened.
        second.get().findViewById(R.id.rl_tab_my).performClick();
        // The header text is waited for rather than read right after the click.
        AppTestSupport.waitFor("the Mine header", () -> "用户0602".equals(((TextView) second.get().findViewById(R.id.user_name)).getText().toString()));
    }
}
