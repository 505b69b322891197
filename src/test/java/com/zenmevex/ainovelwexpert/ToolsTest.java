package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.zenmevex.ainovelwexpert.activity.CommonFunctionActivity;
import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity;
import com.zenmevex.ainovelwexpert.activity.VipActivity;
import com.zenmevex.ainovelwexpert.base.App;
import com.zenmevex.ainovelwexpert.entity.DataBean;
import com.zenmevex.ainovelwexpert.entity.FileLibraryEntity;
import com.zenmevex.ainovelwexpert.net.ApiResponse;
import com.zenmevex.ainovelwexpert.net.NetworkApiKt;
import com.blankj.utilcode.util.ClipboardUtils;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-shot writing tools, each from its Home tile to the answer on the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp") // a tall screen: every Home tile is laid out
public class ToolsTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void commonFunctionToolsAnswerFromTheirTiles() throws Exception {
        MainActivity main = openMain("13800000901");
        String[][] tools = {
                {"剧情设定", "PLOT_SETTING_ACTIVITY", "剧情设定："},
                {"小说简介", "NOVEL_INTRODUCTION_ACTIVITY", ""},
                {"小说大纲", "NOVEL_OUTLINE_ACTIVITY", "第一章"},
                {"世界观", "WORLD_VIEW_ACTIVITY", ""},
                {"小说书名", "NOVEL_NAME_ACTIVITY", "1. 《"}};
        for (String[] tool : tools) {
            CommonFunctionActivity screen = open(main, tool[0], CommonFunctionActivity.class);
            assertEquals(tool[0], title(screen));
            assertEquals(tool[0].equals("小说大纲"), screen.findViewById(R.id.view_novel_roles).isShown());
            assertEquals(tool[0].equals("世界观"), screen.findViewById(R.id.worldview_layout).isShown());
            click(screen.findViewById(R.id.radio_button_channel_female));
            RecyclerView genres = screen.findViewById(R.id.recyclerView_novel_item);
            click(genres.getChildAt(2)); // 玄幻 instead of the pre-checked 言情
            type(screen, R.id.ed_novel_keywords, "宗门 复仇");
            type(screen, R.id.ed_novel_roles, "林远：少年剑客");
            if (tool[0].equals("世界观")) {
                type(screen, R.id.ed_worldview_num, "");
                click(screen.findViewById(R.id.btn_create));
                assertEquals("请输入世界观数量", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(screen).getNextStartedActivity());
                type(screen, R.id.ed_worldview_num, "3");
            }
            click(screen.findViewById(R.id.btn_create));
            Intent asked = shadowOf(screen).peekNextStartedActivity();
            NovelResultActivity result = next(screen, NovelResultActivity.class);
            assertEquals(tool[1], asked.getStringExtra("jumpSource"));
            String question = asked.getStringExtra("question");
            assertTrue(question, question.startsWith("女频玄幻") && question.contains("宗门 复仇"));
            assertEquals(tool[0].equals("小说大纲"), question.contains("林远：少年剑客"));
            assertEquals(tool[0].equals("世界观"), question.contains("3个不同的小说世界观"));
            assertEquals(tool[0], title(result));
            String answer = answer(result);
            assertTrue(answer, answer.startsWith(tool[2]) && answer.length() > 20);
        }
    }

    @Test
    public void answerRegeneratesUnderItsQuestionIdIsKeptInTheLibraryAndNeedsMembershipToTakeAway() throws Exception {
        MainActivity main = openMain("13800000902");
        CommonFunctionActivity screen = open(main, "小说书名", CommonFunctionActivity.class);
        type(screen, R.id.ed_novel_keywords, "星海 机甲");
        click(screen.findViewById(R.id.btn_create));
        NovelResultActivity result = next(screen, NovelResultActivity.class);
        String first = answer(result);
        String questionId = result.getQuestionId();

        click(result.findViewById(R.id.tv_regenerate));
        assertTrue(result.isGenerating());
        String second = answer(result);
        assertFalse(second.equals(first));
        assertEquals(questionId, result.getQuestionId());
        List<DataBean> library = library();
        assertEquals(1, library.size());
        assertEquals(questionId, library.get(0).getQuestion_id());
        assertEquals("novel_name", library.get(0).getType());
        assertEquals(second, library.get(0).getResponse());

        for (int tab : new int[]{R.id.tv_save, R.id.tv_export, R.id.tv_copy}) {
            click(result.findViewById(tab));
            assertEquals(VipActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void memberSavesExportsAndCopiesTheAnswer() throws Exception {
        TestAccount.login("13800000903");
        AppTestSupport.makeMember("13800000903");
        MainActivity main = openMain(null);
        waitTill("the membership", () -> App.Companion.isVip());
        CommonFunctionActivity screen = open(main, "小说简介", CommonFunctionActivity.class);
        click(screen.findViewById(R.id.btn_create));
        NovelResultActivity result = next(screen, NovelResultActivity.class);
        String answer = answer(result);

        click(result.findViewById(R.id.tv_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(answer, ClipboardUtils.getText().toString());
        click(result.findViewById(R.id.tv_save));
        waitTill("the saved file", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功"));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "aiNovel")
                .listFiles((dir, name) -> name.startsWith("小说简介-"));
        assertEquals(1, saved.length);
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8).endsWith(answer));
        click(result.findViewById(R.id.tv_export));
        ShareAction shared = ShareAction.getLastShared();
        assertTrue(shared.getSubject(), shared.getSubject().startsWith("小说简介-"));
        assertEquals(answer, new String(Files.readAllBytes(shared.getFile().toPath()), StandardCharsets.UTF_8));
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the phone in (null: whoever is logged in) and opens the main screen on its Home tab. */
    private static MainActivity openMain(String phone) throws Exception {
        if (phone != null) TestAccount.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitTill("the Home tiles", () -> tile(main, "AI拆书") != null);
        return main;
    }

    /** Taps a Home tile and builds the screen it starts. */
    private static <T extends Activity> T open(MainActivity main, String name, Class<T> screen) {
        tile(main, name).performClick();
        return next(main, screen);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View tile(MainActivity main, String name) {
        RecyclerView rows = main.findViewById(R.id.home_recyclerView);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            RecyclerView grid = rows.getChildAt(i).findViewById(R.id.home_grid_recyclerView);
            for (int j = 0; grid != null && j < grid.getChildCount(); j++) {
                TextView label = grid.getChildAt(j).findViewById(R.id.tv_name);
                if (label != null && name.contentEquals(label.getText())) return grid.getChildAt(j);
            }
        }
        return null;
    }

    private static View lastTapped;

    /**
     * Taps a view. The screens take a second tap on the same view within 1.5 s (wall clock) as a
     * double tap and drop it, so a repeated tap waits as a user would.
     */
    private static void click(View view) throws InterruptedException {
        assertNotNull(view);
        if (view == lastTapped) Thread.sleep(1600);
        lastTapped = view;
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The signed-in user's file library (api/article/list), newest first. */
    private static List<DataBean> library() throws InterruptedException {
        Map<String, String> page = new HashMap<>();
        page.put("page_no", "1");
        page.put("page_size", "20");
        ApiResponse<FileLibraryEntity> answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> NetworkApiKt.getApiService().getFileLibraryData(page, done));
        return answer.getData().getData();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.base_title)).getText().toString();
    }

    /** Waits until the answer is typed out and returns it. */
    private static String answer(NovelResultActivity result) throws InterruptedException {
        TextView text = result.findViewById(R.id.tv_result);
        waitTill("the answer", () -> !result.isGenerating() && text.length() > 0
                && !((com.zenmevex.ainovelwexpert.widget.TypeWriterView) text).isTyping());
        return text.getText().toString();
    }

    /** Like AppTestSupport.waitFor, moving the main looper's clock on for delayed work (polls, typing). */
    private static void waitTill(String what, BooleanSupplier condition) throws InterruptedException {
        AppTestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
