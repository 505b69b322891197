/*
 * Robolectric tests that drive the detail screen of a work end to end. Each test logs in its own
 * account and seeds a novel or script through WorksFixture's service calls. It then goes from the
 * home card to the list and taps the first row, then checks WorkDetailActivity or the per-volume
 * WorkDetailChildActivity it opens. Tapping a chapter, volume or button is judged by the Intent it
 * starts, taken from the activity's shadow, and by that Intent's extras (jumpSource, enableWrite,
 * currentChapter, chapterId and the carried texts). Some of those intents are then built into a
 * NovelResultActivity to check the reading page, or to write a chapter and wait for it to be typed
 * out.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.NovelCreateActivity;
import com.zenmevex.ainovelwexpert.activity.NovelListActivity;
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity;
import com.zenmevex.ainovelwexpert.activity.OutlineResultActivity;
import com.zenmevex.ainovelwexpert.activity.ScriptCreateActivity;
import com.zenmevex.ainovelwexpert.activity.ScriptListActivity;
import com.zenmevex.ainovelwexpert.activity.WorkDetailActivity;
import com.zenmevex.ainovelwexpert.activity.WorkDetailChildActivity;
import com.zenmevex.ainovelwexpert.dialog.LoadingDialog;
import com.zenmevex.ainovelwexpert.entity.ChapterListEntity;
import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;
import com.zenmevex.ainovelwexpert.widget.TypeWriterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A work's detail, opened from its row in the novel or script list: chapters, volumes and episodes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class WorkDetailTest {
    /**
     * Runs before every test, so each test finds the server up before it logs in or creates any
     * work.
     */
    @Before
    public void setUp() throws Exception {
        // The fixture calls and the screens all talk to this server; nothing below works until it
        // is started.
        AppTestSupport.startServer();
    }

    /**
     * Runs after every test, pass or fail, so no login, work or flag carries over into the next
     * test.
     */
    @After
    public void tearDown() throws Exception {
        // Clears what AppTestSupport holds between tests; per-test accounts still keep each test's
        // works apart.
        AppTestSupport.reset();
    }

    /** Home card, the list's first row, then the detail screen it opens. */
    static <L extends Activity> ActivityController<WorkDetailActivity> openDetail(int card, Class<L> listClass) throws Exception {
        // The path a user takes: the main screen first, then the card (view_banner for novels,
        // write_short_play for scripts) opens the matching list activity.
        MainActivity main = HomeTest.openMain();
        // The list class is passed in so one helper serves both the novel list and the script
        // list.
        L list = ListsTest.openFromHome(main, card, listClass).get();
        RecyclerView rows = ListsTest.list(list);
        // Waits for at least one bound row before clicking, since row 0 does not exist until the
        // list's first page arrives.
        ListsTest.waitRows(rows, 1);
        ListsTest.row(rows, 0).performClick();
        // Returns the controller rather than the activity so a test can pause and resume the
        // detail around another screen, as the first test does.
        return ListsTest.next(list, WorkDetailActivity.class);
    }

    /**
     * The chapter list sits inside a SwiperRecyclerView, so the inner RecyclerView is unwrapped;
     * the detail and child screens both use this id.
     */
    static RecyclerView chapters(Activity screen) {
        return ((SwiperRecyclerView) screen.findViewById(R.id.recyclerView_chapter)).getRecyclerView();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A text opened to read: shown under its page title, with nothing to regenerate or write next. */
    static NovelResultActivity assertShownToRead(Intent intent, String pageTitle, String text) {
        // setup() takes the activity through create, start and resume, so the checks see the
        // screen as first shown.
        NovelResultActivity screen = Robolectric.buildActivity(NovelResultActivity.class, intent).setup().get();
        assertEquals(pageTitle, text(screen, R.id.base_title));
        assertEquals(text, text(screen, R.id.tv_result));
        // A read-only page is not generating and hides both the regenerate button and the continue
        // button; a writing page would show them.
        assertFalse(screen.isGenerating());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_regenerate).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_start_continue_write_next).getVisibility());
        return screen;
    }

    /**
     * An unwritten chapter's outline page, opened by its row: its outline under its title, then
     * "开始生成正文", which opens the writing page; waits until that page has typed the text out.
     */
    static NovelResultActivity writeFromOutline(Intent intent, String title, String outline) throws InterruptedException {
        // The same intent a chapter row started, built fresh so the outline page can be checked
        // before anything is written.
        NovelResultActivity page = Robolectric.buildActivity(NovelResultActivity.class, intent).setup().get();
        assertEquals("AI生成正文", text(page, R.id.base_title));
        assertEquals(title, text(page, R.id.tv_title));
        assertEquals(outline, text(page, R.id.tv_result));
        assertEquals("开始生成正文", text(page, R.id.btn_start_continue_write_next));
        // The tap must start a second NovelResultActivity, which is the one that does the writing;
        // the outline page itself stays as it was.
        page.findViewById(R.id.btn_start_continue_write_next).performClick();
        NovelResultActivity writing = ListsTest.next(page, NovelResultActivity.class).get();
        assertEquals(title, text(writing, R.id.tv_title));
        // Checked at once after setup, before any looper time passes, so the page must start
        // generating on open.
        assertTrue(writing.isGenerating());
        String written = typedOut(writing);
        // The word count is the typed text's character count; for example, 1200 characters typed
        // out would show "1200字".
        assertEquals(written.length() + "字", text(writing, R.id.tv_words));
        return writing;
    }

    /** Waits, moving the main looper's clock on for the polls and the typing, until the page has typed its text out. */
    static String typedOut(NovelResultActivity screen) throws InterruptedException {
        TypeWriterView result = screen.findViewById(R.id.tv_result);
        AppTestSupport.waitFor("the text typed out", () -> {
            // Each poll moves the paused main looper on by 100 ms, so that posted network
            // callbacks and the typewriter's timed steps actually run; without it the condition
            // would never change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // All three are needed: generation can finish while the typewriter is still revealing
            // text, and a non-empty but still-typing view is not yet the full text.
            return !screen.isGenerating() && result.length() > 0 && !result.isTyping();
        });
        return result.getText().toString();
    }

    /** Taps a chapter row and returns the writing or reading screen's intent. */
    static Intent tap(Activity screen, RecyclerView rows, int position) {
        ListsTest.row(rows, position).performClick();
        // Takes the next started intent off the shadow's queue, so each tap is checked against the
        // intent it alone produced.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NovelResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void chaptersPageSortOpenInOrderAndRefreshAfterWriting() throws Exception {
        // A fresh account per test means its list holds only the works this test creates.
        TestAccount.login("13800001101");
        // Type 1 NOVELLAS with one volume and twelve chapters, so the detail lists chapters
        // directly instead of volumes.
        String id = WorksFixture.createWork(1, "NOVELLAS", "青云志", 1, 12);
        // Generating the outline is what creates the twelve chapter rows; before it the work has
        // none.
        WorksFixture.outline(id, "outline", null);
        List<ChapterListEntity.DataX> rows = WorksFixture.chapters(id, null);
        // Only chapter 1 is written, so chapter 2 is the next to write and chapter 3 onward are
        // out of order.
        WorksFixture.write(id, rows.get(0).getId(), "novel");

        ActivityController<WorkDetailActivity> controller = openDetail(R.id.view_banner, NovelListActivity.class);
        WorkDetailActivity detail = controller.get();
        assertEquals("作品详情", text(detail, R.id.base_title));
        assertEquals("青云志", text(detail, R.id.tv_novel_name));
        assertEquals("第一章", text(detail, R.id.tv_new_chapter));
        assertEquals("连载", text(detail, R.id.tv_work_status));
        assertEquals("章节管理", text(detail, R.id.tv_list_name));
        assertEquals("小说设置", text(detail, R.id.btn_download));
        RecyclerView list = chapters(detail);
        // Twelve rows with a page size of ten need a second page, which this tall screen's
        // load-more fetches.
        ListsTest.waitRows(list, 12); // page 1, then page 2 by load-more
        assertEquals("第一章", ListsTest.text(ListsTest.row(list, 0), R.id.tv_chapter_name));
        assertEquals("已完成", ListsTest.text(ListsTest.row(list, 0), R.id.tv_status));
        assertEquals("未完成", ListsTest.text(ListsTest.row(list, 1), R.id.tv_status));

        detail.findViewById(R.id.btn_order).performClick();
        assertEquals("倒序", text(detail, R.id.tv_order));
        // The row checks wait because the list is fetched again from the server after the order
        // changes.
        AppTestSupport.waitFor("the reverse order", () -> ListsTest.row(list, 0) != null
                && "第十二章".equals(ListsTest.text(ListsTest.row(list, 0), R.id.tv_chapter_name)));
        // Without this pause the second tap falls inside the button's 1.5 s window and is ignored,
        // and the order would stay reversed.
        Thread.sleep(1600); // the screen takes one tap of a button per 1.5 s
        detail.findViewById(R.id.btn_order).performClick();
        assertEquals("顺序", text(detail, R.id.tv_order));
        AppTestSupport.waitFor("the order", () -> "第一章".equals(ListsTest.text(ListsTest.row(list, 0), R.id.tv_chapter_name)));

        // Row 0 is written, so it opens the content to read rather than its outline.
        Intent read = tap(detail, list, 0);
        assertEquals("NOVEL_SHOW_CONTENT", read.getStringExtra("jumpSource"));
        ChapterListEntity.DataX written = WorksFixture.chapters(id, null).get(0);
        NovelResultActivity reading = assertShownToRead(read, "正文内容", written.getChapter_content());
        assertEquals("第一章", text(reading, R.id.tv_title));
        assertEquals(written.getNum() + "字", text(reading, R.id.tv_words));
        // Row 1 is the chapter after the latest written one, so writing is enabled and it carries
        // chapter 1's extraction as context.
        Intent write = tap(detail, list, 1);
        assertEquals("NOVEL_CHAPTER_OUTLINE", write.getStringExtra("jumpSource"));
        assertTrue(write.getBooleanExtra("enableWrite", false));
        // currentChapter is the 1-based chapter number as a string: row 1 gives "2".
        assertEquals("2", write.getStringExtra("currentChapter"));
        assertEquals(rows.get(1).getId(), write.getIntExtra("chapterId", 0));
        assertEquals(WorksFixture.chapters(id, null).get(0).getContent_extraction(), write.getStringExtra("lastChapterContent"));
        // Row 2 skips the unwritten chapter 2, so its outline page opens with writing disabled.
        Intent outOfOrder = tap(detail, list, 2);
        assertEquals("NOVEL_CHAPTER_OUTLINE", outOfOrder.getStringExtra("jumpSource"));
        assertFalse(outOfOrder.getBooleanExtra("enableWrite", true));
        NovelResultActivity refused = Robolectric.buildActivity(NovelResultActivity.class, outOfOrder).setup().get();
        // Tapping start on a page opened with enableWrite false only shows the order message and
        // starts no activity.
        refused.findViewById(R.id.btn_start_continue_write_next).performClick();
        AppTestSupport.waitFor("the message", () -> "请按顺序生成".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(refused).getNextStartedActivity());
        // Position 10 is the eleventh row, so the number is "11", still 1-based.
        assertEquals("11", tap(detail, list, 10).getStringExtra("currentChapter")); // 第十一章
        detail.findViewById(R.id.btn_create).performClick(); // 继续创作: the chapter after the latest
        Intent next = shadowOf(detail).getNextStartedActivity();
        // Continue picks the chapter after the latest written one, here chapter 2, with the same
        // chapter id its row carries.
        assertEquals("2", next.getStringExtra("currentChapter"));
        assertEquals(rows.get(1).getId(), next.getIntExtra("chapterId", 0));

        // Writing chapter 2 from its outline page, then back to the detail.
        controller.pause();
        // The outline shown is the chapter's subject, which the fixture read before anything was
        // written.
        NovelResultActivity writing = writeFromOutline(write, "第二章", rows.get(1).getChapter_subject());
        // The typed-out text must match what the server saved for chapter 2 once writing ended.
        assertEquals(WorksFixture.chapters(id, null).get(1).getChapter_content(), text(writing, R.id.tv_result));
        // After writing, AppConfig.skipConfirm is set; it is cleared again once the detail resumes
        // and refreshes, as the later assert shows.
        assertTrue(AppConfig.skipConfirm);
        controller.resume();
        // Resuming the detail reloads the list, so the written chapter's status changes without
        // any tap.
        AppTestSupport.waitFor("the written chapter's row", () -> "已完成".equals(ListsTest.text(ListsTest.row(list, 1), R.id.tv_status)));
        assertFalse(AppConfig.skipConfirm);
    }

    /** 继续创作 on a short screen that shows page 1 only: the chapter after the latest written one, in 倒序 and in 顺序. */
    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void continueOpensTheChapterAfterTheLatestOnAPageNotLoaded() throws Exception {
        TestAccount.login("13800001107");
        // Membership lifts the limit, so chapters 2 to 10 below can all be written.
        AppTestSupport.makeMember("13800001107"); // a non-member writes five chapters only
        String id = WorksFixture.createWork(1, "NOVELLAS", "青云志", 1, 12);
        WorksFixture.outline(id, "outline", null);
        List<ChapterListEntity.DataX> rows = WorksFixture.chapters(id, null);
        WorksFixture.write(id, rows.get(0).getId(), "novel");
        WorkDetailActivity detail = openDetail(R.id.view_banner, NovelListActivity.class).get();
        // Reads the adapter's data rather than bound views, since this short screen binds only
        // some rows.
        List<?> shown = ((BaseQuickAdapter<?, ?>) chapters(detail).getAdapter()).getData();
        detail.findViewById(R.id.btn_order).performClick(); // 倒序: page 1 is 第十二章…第三章
        // In 倒序 the first page of ten runs from chapter 12 down to chapter 3, so chapter 2 lies on
        // a page the screen has not fetched.
        AppTestSupport.waitFor("page 1 in 倒序", () -> shown.size() == 10 && ((ChapterListEntity.DataX) shown.get(0)).getChapter().equals("第十二章"));
        // Continue still finds chapter 2, so it does not depend on the loaded page holding the
        // next chapter.
        detail.findViewById(R.id.btn_create).performClick();
        Intent next = AppTestSupport.started(detail, "the next chapter");
        assertEquals("第二章", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("currentChapter"));
        assertTrue(next.getBooleanExtra("enableWrite", false));
        // The context is chapter 1's extraction, the chapter before the one opened.
        assertEquals(WorksFixture.chapters(id, null).get(0).getContent_extraction(), next.getStringExtra("lastChapterContent"));

        // Indices 1 to 9 write chapters 2 to 10, leaving 11 and 12 unwritten.
        for (int i = 1; i < 10; i++) WorksFixture.write(id, rows.get(i).getId(), "novel");
        Thread.sleep(1600); // the screen takes one tap of a button per 1.5 s
        detail.findViewById(R.id.btn_order).performClick(); // 顺序: page 1 is 第一章…第十章, all written
        // Waiting for row 9's status to be 1 makes sure the list shown reflects the chapters just
        // written.
        AppTestSupport.waitFor("page 1 in 顺序", () -> shown.size() == 10 && ((ChapterListEntity.DataX) shown.get(9)).getStatus() == 1);
        // Spaces this tap from the order tap by more than 1.5 s, which the screen needs before it
        // takes the next tap.
        Thread.sleep(1600);
        detail.findViewById(R.id.btn_create).performClick();
        next = AppTestSupport.started(detail, "the next chapter");
        assertEquals("第十一章", next.getStringExtra("title"));
        assertEquals("11", next.getStringExtra("currentChapter"));
        // Chapter 11 is index 10 in the fixture's ascending rows and is on page 2, which is not
        // loaded in 顺序 either.
        assertEquals(rows.get(10).getId(), next.getIntExtra("chapterId", 0));
        assertTrue(next.getBooleanExtra("enableWrite", false));
        // Index 9 is chapter 10, the latest written, whose extraction becomes the context.
        assertEquals(WorksFixture.chapters(id, null).get(9).getContent_extraction(), next.getStringExtra("lastChapterContent"));
    }

    @Test
    public void detailButtonsOpenTheOutlineAndTheSettings() throws Exception {
        TestAccount.login("13800001102");
        String id = WorksFixture.createWork(1, "NOVELLAS", "青云志", 1, 3);
        WorksFixture.outline(id, "outline", null);
        WorkDetailActivity detail = openDetail(R.id.view_banner, NovelListActivity.class).get();
        // With an outline made, the outline button opens the outline of all chapters, which starts
        // with the first chapter's title.
        detail.findViewById(R.id.btn_outline).performClick();
        Intent outline = shadowOf(detail).getNextStartedActivity();
        assertEquals(NovelResultActivity.class.getName(), outline.getComponent().getClassName());
        assertEquals("NOVEL_ALL_CHAPTER_OUTLINE", outline.getStringExtra("jumpSource"));
        assertTrue(outline.getStringExtra("content").startsWith("第一章"));
        // The button labelled 小说设置 opens the create screen in show mode with the work's data,
        // which includes its name.
        detail.findViewById(R.id.btn_download).performClick();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(NovelCreateActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("isShow", false));
        assertTrue(settings.getStringExtra("data").contains("青云志"));
    }

    @Test
    public void aVolumeWhoseWorkIsGoneShowsTheMessageAndClosesTheLoading() throws Exception {
        TestAccount.login("13800001105");
        // NOVEL_LONG with two volumes of three chapters each, so the detail lists volumes.
        String id = WorksFixture.createWork(1, "NOVEL_LONG", "长河", 2, 3);
        WorksFixture.outline(id, "long_outline", null);
        // An outline keyed by the first volume's id gives that volume its three chapters.
        WorksFixture.outline(id, "outline", WorksFixture.chapters(id, null).get(0).getId());
        WorkDetailActivity detail = openDetail(R.id.view_banner, NovelListActivity.class).get();
        ListsTest.waitRows(chapters(detail), 2);
        ListsTest.row(chapters(detail), 0).performClick();
        WorkDetailChildActivity child = ListsTest.next(detail, WorkDetailChildActivity.class).get();
        ListsTest.waitRows(chapters(child), 3);
        // The work is deleted behind the open screens, so the next fetch the child screen makes
        // fails.
        WorksFixture.deleteElsewhere(id, false);
        // Changing the order fetches again and shows the loading dialog first.
        child.findViewById(R.id.btn_order).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        AppTestSupport.waitFor("the message", () -> "作品不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        // The failed fetch must both show the message and dismiss the loading dialog.
        assertFalse(loading.isShowing());
    }

    @Test
    public void volumesOpenTheirChaptersAndTheNextVolumeOutline() throws Exception {
        TestAccount.login("13800001103");
        String id = WorksFixture.createWork(1, "NOVEL_LONG", "长河", 2, 3);
        WorksFixture.outline(id, "long_outline", null);
        List<ChapterListEntity.DataX> volumes = WorksFixture.chapters(id, null);
        WorksFixture.outline(id, "outline", volumes.get(0).getId());
        // Read again because the volume's response now holds its chapters' outline, which later
        // intents carry.
        volumes = WorksFixture.chapters(id, null); // the volume now holds its chapters' outline
        List<ChapterListEntity.DataX> chapters = WorksFixture.chapters(id, volumes.get(0).getId());
        WorksFixture.write(id, chapters.get(0).getId(), "novel");

        WorkDetailActivity detail = openDetail(R.id.view_banner, NovelListActivity.class).get();
        assertEquals("分卷管理", text(detail, R.id.tv_list_name));
        RecyclerView list = chapters(detail);
        ListsTest.waitRows(list, 2);
        assertEquals("第二卷", ListsTest.text(ListsTest.row(list, 1), R.id.tv_chapter_name));

        ListsTest.row(list, 0).performClick();
        WorkDetailChildActivity child = ListsTest.next(detail, WorkDetailChildActivity.class).get();
        assertEquals("第一卷", text(child, R.id.base_title));
        RecyclerView childList = chapters(child);
        ListsTest.waitRows(childList, 3);
        // One of the volume's three chapters is written, which gives 1/3.
        assertEquals("进度：1/3", text(child, R.id.tv_progress));
        assertEquals("已完成", ListsTest.text(ListsTest.row(childList, 0), R.id.tv_status));
        assertEquals("NOVEL_SHOW_CONTENT", tap(child, childList, 0).getStringExtra("jumpSource"));
        Intent write = tap(child, childList, 1);
        assertEquals("NOVEL_CHAPTER_OUTLINE", write.getStringExtra("jumpSource"));
        assertTrue(write.getBooleanExtra("enableWrite", false));
        // The writing page gets the whole volume's outline, taken from the volume row's response.
        assertEquals(volumes.get(0).getResponse(), write.getStringExtra("outlineContent"));
        assertEquals("灵气复苏", write.getStringExtra("workSetting")); // the writing page asks with the work's setting
        // The third chapter skips the unwritten second, so writing is disabled.
        assertFalse(tap(child, childList, 2).getBooleanExtra("enableWrite", true));
        child.findViewById(R.id.btn_order).performClick();
        assertEquals("倒序", text(child, R.id.tv_order));
        AppTestSupport.waitFor("the reverse order", () -> "第三章".equals(ListsTest.text(ListsTest.row(childList, 0), R.id.tv_chapter_name)));
        // In a volume, the outline button shows that volume's outline, not the whole work's.
        child.findViewById(R.id.btn_outline).performClick();
        Intent volumeOutline = shadowOf(child).getNextStartedActivity();
        assertEquals("NOVEL_ALL_CHAPTER_OUTLINE", volumeOutline.getStringExtra("jumpSource"));
        assertEquals(volumes.get(0).getResponse(), volumeOutline.getStringExtra("content"));

        // The second volume has no chapters yet: its outline, after the first volume's last chapter.
        ListsTest.row(list, 1).performClick();
        // Waits for the intent, since this row's tap may start its activity only after a fetch.
        Intent next = AppTestSupport.started(detail, "the volume outline screen");
        assertEquals(NovelResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("NOVEL_VOLUME_OUTLINE", next.getStringExtra("jumpSource"));
        assertEquals("第二卷", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("currentVolume"));
        assertEquals(volumes.get(1).getId(), next.getIntExtra("chapterId", 0));
        // The volume outline is not writable until the first volume's last chapter is written.
        assertFalse(next.getBooleanExtra("enableWrite", true)); // the first volume's last chapter is unwritten
    }

    @Test
    public void aScriptWithoutEpisodesShowsNoDataAndItsButtons() throws Exception {
        TestAccount.login("13800001104");
        // A script with six episodes and no outline, so its list is empty.
        WorksFixture.createWork(2, "SCRIPT", "雨巷", 1, 6);
        WorkDetailActivity detail = openDetail(R.id.write_short_play, ScriptListActivity.class).get();
        assertEquals("分集管理", text(detail, R.id.tv_list_name));
        // An empty list shows the no-data create button; the wait lets the first fetch come back
        // empty.
        AppTestSupport.waitFor("the no-data state", () -> detail.findViewById(R.id.btn_no_data_create).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_outline).performClick();
        // With no outline there is nothing for the outline button to open, so it only shows a
        // message.
        AppTestSupport.waitFor("the message", () -> "请先生成大纲".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.btn_no_data_create).performClick();
        Intent create = shadowOf(detail).getNextStartedActivity();
        assertEquals(OutlineResultActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("SCRIPT_LIST_ACTIVITY", create.getStringExtra("jumpSource"));
        // The episode count, setting, requirement and introduction come from the subject that
        // createWork saved.
        assertEquals("6", create.getStringExtra("episode"));
        assertEquals("灵气复苏", create.getStringExtra("workSetting"));
        assertEquals("节奏紧凑", create.getStringExtra("workRequirement"));
        assertEquals("少年林远踏上修行之路", create.getStringExtra("workIntroduction"));
        detail.findViewById(R.id.btn_download).performClick();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals(ScriptCreateActivity.class.getName(), settings.getComponent().getClassName());
        // For a script, the settings button opens the script create screen in show mode.
        assertTrue(settings.getBooleanExtra("isShow", false));
    }

    @Test
    public void scriptEpisodesOpenToReadOrWrite() throws Exception {
        TestAccount.login("13800001106");
        String id = WorksFixture.createWork(2, "SCRIPT", "雨巷", 1, 4);
        // playlet_outline makes the four episode rows of a script.
        WorksFixture.outline(id, "playlet_outline", null);
        // short_play writes the first episode, so episode 2 is next.
        WorksFixture.write(id, WorksFixture.chapters(id, null).get(0).getId(), "short_play");
        WorkDetailActivity detail = openDetail(R.id.write_short_play, ScriptListActivity.class).get();
        RecyclerView list = chapters(detail);
        ListsTest.waitRows(list, 4);
        assertEquals("第一集", ListsTest.text(ListsTest.row(list, 0), R.id.tv_chapter_name));
        Intent read = tap(detail, list, 0);
        assertEquals("SCRIPT_SHOW_CONTENT", read.getStringExtra("jumpSource"));
        List<ChapterListEntity.DataX> episodes = WorksFixture.chapters(id, null);
        assertEquals("第一集", text(assertShownToRead(read, "正文内容", episodes.get(0).getChapter_content()), R.id.tv_title));
        Intent write = tap(detail, list, 1);
        assertEquals("SCRIPT_CHAPTER_OUTLINE", write.getStringExtra("jumpSource"));
        assertEquals("2", write.getStringExtra("currentChapter"));
        // The duration comes from the "3" that createWork saved in the work's subject.
        assertEquals("3", write.getStringExtra("duration"));
        assertTrue(write.getBooleanExtra("enableWrite", false));
        // Writing works the same for an episode as for a chapter, with the episode's subject as
        // its outline.
        NovelResultActivity writing = writeFromOutline(write, "第二集", episodes.get(1).getChapter_subject());
        assertEquals(WorksFixture.chapters(id, null).get(1).getChapter_content(), text(writing, R.id.tv_result));
    }
}
