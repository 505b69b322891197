/*
 * Exercises the three work lists reached from the Home cards under Robolectric, with works put in
 * place through WorksFixture before the lists load. openFromHome taps a card and builds the screen
 * it starts, and list unwraps the shared SwiperRecyclerView. row, scrollTo and waitRows force
 * layout passes so that view holders exist for the positions a test reads. The tests cover paging
 * and reload after creating a novel, manage mode with pin, unpin and delete, and opening details
 * and create screens. They also check that the script list closes when its last work is deleted,
 * and that a delete of a work already removed elsewhere shows the server's message.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.NovelCreateActivity;
import com.zenmevex.ainovelwexpert.activity.NovelCreateCallback;
import com.zenmevex.ainovelwexpert.activity.NovelListActivity;
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity;
import com.zenmevex.ainovelwexpert.activity.ScriptCreateActivity;
import com.zenmevex.ainovelwexpert.activity.ScriptListActivity;
import com.zenmevex.ainovelwexpert.activity.StoryCreateActivity;
import com.zenmevex.ainovelwexpert.activity.StoryListActivity;
import com.zenmevex.ainovelwexpert.activity.WorkDetailActivity;
import com.zenmevex.ainovelwexpert.dialog.LoadingDialog;
import com.zenmevex.ainovelwexpert.dialog.TextDialog;
import com.zenmevex.ainovelwexpert.entity.CreateNovelEntity;
import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My works: the novel, script and story lists opened from the Home cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ListsTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /** Taps a Home card and builds the screen it opens, which must be of the given class. */
    static <T extends Activity> ActivityController<T> openFromHome(MainActivity main, int card, Class<T> cls) throws Exception {
        // The wait uses peekNextStartedActivity, which leaves the intent queued for next to take.
        main.findViewById(card).performClick();
        AppTestSupport.waitFor("the card's screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, cls);
    }

    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // Consumes the next started intent. Asserting its class name first gives a clear failure
        // before Robolectric builds the wrong screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() takes the screen to resumed and visible. The controller is returned so that a
        // test can pause and resume the screen later.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    static RecyclerView list(Activity screen) {
        // All three list screens use the same view id, so one helper serves novels, scripts and
        // stories.
        return ((SwiperRecyclerView) screen.findViewById(R.id.recyclerView_novel)).getRecyclerView();
    }

    /** The row at a position, scrolling the list to it as the user would. */
    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. If
        // the row is still missing after one forced scroll, the next line fails with a
        // NullPointerException.
        if (list.findViewHolderForAdapterPosition(position) == null) scrollTo(list, position);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void scrollTo(RecyclerView list, int position) {
        // scrollToPosition only records the request. The measure and layout at the list's current
        // size run the pass at once, so the holder exists without waiting for a frame.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden view reads as an empty string, so asserting "" on a field checks that the field
        // is not shown.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** Waits until the list holds this many rows, scrolling to its end so that it loads more pages. */
    static void waitRows(RecyclerView list, int count) throws InterruptedException {
        AppTestSupport.waitFor(count + " rows", () -> {
            // Scrolling to the last row makes the adapter ask for the next page. An empty adapter
            // is skipped because its last index would be -1.
            if (list.getAdapter().getItemCount() > 0) scrollTo(list, list.getAdapter().getItemCount() - 1);
            // Both halves must hold: the data size counts the loaded works, and a bound holder at
            // the last row shows they were drawn. With 12 works and a first page of 10, the size
            // goes from 10 to 12.
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count
                    && list.findViewHolderForAdapterPosition(count - 1) != null;
        });
    }

    static void confirmDelete() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TextDialog && dialog.isShowing());
        assertEquals("您确定删除吗？删除后将无法恢复！", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Works are created from 1 to 12 and the list shows the newest first, so row 0 is the twelfth
     * work and row 11 the first. tv_top is hidden outside manage mode.
     */
    @Test
    public void novelsPageOpenAndReloadAfterCreating() throws Exception {
        TestAccount.login("13800001001");
        for (int i = 1; i <= 12; i++) WorksFixture.createWork(1, "NOVELLAS", "小说" + i, 1, 3);
        MainActivity main = HomeTest.openMain();
        ActivityController<NovelListActivity> screen = openFromHome(main, R.id.view_banner, NovelListActivity.class);
        NovelListActivity novels = screen.get();
        assertEquals("小说创作", ((TextView) novels.findViewById(R.id.base_title)).getText().toString());
        RecyclerView list = list(novels);
        waitRows(list, 12); // page 1 (10), then load-more page 2
        View first = row(list, 0);
        assertEquals("小说12", text(first, R.id.tv_novel_name));
        assertEquals("最新章节：暂无", text(first, R.id.tv_new_chapter));
        assertEquals("连载", text(first, R.id.tv_novel_status));
        assertTrue(text(first, R.id.tv_create_time).startsWith("创建时间："));
        assertEquals("", text(first, R.id.tv_top));
        assertEquals("小说1", text(row(list, 11), R.id.tv_novel_name));

        // The detail intent carries the work's name, type and setting along with the list it came
        // from.
        row(list, 0).performClick();
        Intent detail = shadowOf(novels).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("NOVEL_LIST_ACTIVITY", detail.getStringExtra("jumpSource"));
        assertEquals("小说12", detail.getStringExtra("workName"));
        assertEquals("NOVELLAS", detail.getStringExtra("novelType"));
        assertEquals("灵气复苏", detail.getStringExtra("workSetting"));

        novels.findViewById(R.id.btn_create).performClick();
        NovelCreateActivity create = next(novels, NovelCreateActivity.class).get();
        // The list is paused before the new work is saved and resumed after it, so the reload
        // awaited below follows a pause and a resume.
        screen.pause();
        // The create screen saves the work through the app's service and answers with its own success path.
        new NovelCreateCallback(create, 0).invoke(new CreateNovelEntity(Integer.parseInt(WorksFixture.createWork(1, "NOVELLAS", "新书", 1, 3))));
        // Load-more asks for the next page just as the reload's page 1 goes out: each work still shows once.
        ((BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().loadMoreToLoading();
        screen.resume();
        AppTestSupport.waitFor("the reload", () -> list.findViewHolderForAdapterPosition(0) != null
                && "新书".equals(text(row(list, 0), R.id.tv_novel_name)));
        // The 12 earlier works plus the new one give 13. A row duplicated by the overlapping
        // load-more would push the data size to 14 and never match.
        waitRows(list, 13);
    }

    /**
     * With three works the oldest, 小说1, sits at row 2. Manage mode toggles the right-hand title
     * text between the two labels.
     */
    @Test
    public void novelsManagePinUnpinAndDelete() throws Exception {
        TestAccount.login("13800001002");
        for (int i = 1; i <= 3; i++) WorksFixture.createWork(1, "NOVELLAS", "小说" + i, 1, 3);
        NovelListActivity novels = openFromHome(HomeTest.openMain(), R.id.view_banner, NovelListActivity.class).get();
        RecyclerView list = list(novels);
        waitRows(list, 3);
        TextView manage = novels.findViewById(R.id.base_right);
        assertEquals("管理", manage.getText().toString());
        manage.performClick();
        assertEquals("退出管理", manage.getText().toString());
        // The pin buttons appear only in manage mode, so the wait reads row 2's tv_top until it
        // shows the pin label.
        AppTestSupport.waitFor("the pin buttons", () -> "置顶".equals(text(row(list, 2), R.id.tv_top)));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iv_more).getVisibility());

        row(list, 2).findViewById(R.id.tv_top).performClick(); // pin 小说1
        // Pinning moves the work to row 0 and flips its button to the unpin label. Unpinning
        // returns the list to creation order, newest first.
        AppTestSupport.waitFor("the pinned work first", () -> "小说1".equals(text(row(list, 0), R.id.tv_novel_name)));
        assertEquals("取消置顶", text(row(list, 0), R.id.tv_top));
        row(list, 0).findViewById(R.id.tv_top).performClick(); // unpin it
        AppTestSupport.waitFor("the list as before", () -> "小说3".equals(text(row(list, 0), R.id.tv_novel_name)));

        row(list, 0).findViewById(R.id.iv_more).performClick();
        confirmDelete();
        // Deleting row 0, 小说3, leaves two works with 小说2 on top.
        waitRows(list, 2);
        assertEquals("小说2", text(row(list, 0), R.id.tv_novel_name));
        manage.performClick();
        assertEquals("管理", manage.getText().toString());
    }

    /**
     * Uses a script list with a single work. Its row opens the detail screen and the create button
     * opens the script create screen. Deleting the only work finishes the screen rather than
     * leaving an empty list.
     */
    @Test
    public void scriptsOpenTheirDetailAndDeletingTheLastClosesTheScreen() throws Exception {
        TestAccount.login("13800001003");
        WorksFixture.createWork(2, "SCRIPT", "雨巷", 1, 3);
        ScriptListActivity scripts = openFromHome(HomeTest.openMain(), R.id.write_short_play, ScriptListActivity.class).get();
        assertEquals("剧本创作", ((TextView) scripts.findViewById(R.id.base_title)).getText().toString());
        assertEquals("创建剧本", ((TextView) scripts.findViewById(R.id.btn_create)).getText().toString());
        RecyclerView list = list(scripts);
        waitRows(list, 1);
        assertEquals("最新集：暂无", text(row(list, 0), R.id.tv_new_chapter));
        row(list, 0).performClick();
        Intent detail = shadowOf(scripts).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SCRIPT_LIST_ACTIVITY", detail.getStringExtra("jumpSource"));
        scripts.findViewById(R.id.btn_create).performClick();
        next(scripts, ScriptCreateActivity.class);

        scripts.findViewById(R.id.base_right).performClick();
        AppTestSupport.waitFor("the delete button", () -> row(list, 0).findViewById(R.id.iv_more).getVisibility() == View.VISIBLE);
        row(list, 0).findViewById(R.id.iv_more).performClick();
        confirmDelete();
        AppTestSupport.waitFor("the screen to close", scripts::isFinishing);
    }

    /**
     * The stories here belong to a member account. The newer story is listed first and carries the
     * unfinished status.
     */
    @Test
    public void storiesManagePinDeleteAndOpen() throws Exception {
        TestAccount.login("13800001004");
        AppTestSupport.makeMember("13800001004");
        WorksFixture.createStory("故事一");
        WorksFixture.createStory("故事二");
        StoryListActivity stories = openFromHome(HomeTest.openMain(), R.id.write_novel, StoryListActivity.class).get();
        assertEquals("故事创作", ((TextView) stories.findViewById(R.id.base_title)).getText().toString());
        assertEquals("创建故事", ((TextView) stories.findViewById(R.id.btn_create)).getText().toString());
        RecyclerView list = list(stories);
        waitRows(list, 2);
        assertEquals("故事二", text(row(list, 0), R.id.tv_novel_name));
        assertEquals("未完成", text(row(list, 0), R.id.tv_novel_status));

        stories.findViewById(R.id.base_right).performClick();
        AppTestSupport.waitFor("the pin buttons", () -> "置顶".equals(text(row(list, 1), R.id.tv_top)));
        row(list, 1).findViewById(R.id.tv_top).performClick();
        AppTestSupport.waitFor("the pinned story first", () -> "故事一".equals(text(row(list, 0), R.id.tv_novel_name)));
        assertEquals("取消置顶", text(row(list, 0), R.id.tv_top));

        // After the pin, row 1 holds 故事二, so this deletes it and leaves the pinned 故事一.
        row(list, 1).findViewById(R.id.iv_more).performClick();
        confirmDelete();
        waitRows(list, 1);
        assertEquals("故事一", text(row(list, 0), R.id.tv_novel_name));

        row(list, 0).performClick();
        Intent open = shadowOf(stories).getNextStartedActivity();
        assertEquals(NovelResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("STORY_CREATE_FIRST", open.getStringExtra("jumpSource"));
        assertEquals("故事一", open.getStringExtra("workName"));
        // The result screen is already generating once set up. typedOut returns the text after it
        // is written, and the counter must equal its length: 120 characters would show as 120字.
        NovelResultActivity writing = Robolectric.buildActivity(NovelResultActivity.class, open).setup().get();
        assertEquals("AI生成正文", ((TextView) writing.findViewById(R.id.base_title)).getText().toString());
        assertTrue(writing.isGenerating());
        String story = WorkDetailTest.typedOut(writing);
        assertEquals(story.length() + "字", ((TextView) writing.findViewById(R.id.tv_words)).getText().toString());
        stories.findViewById(R.id.btn_create).performClick();
        next(stories, StoryCreateActivity.class);
    }

    /**
     * Each work is deleted through WorksFixture after its list has loaded, so the row is stale
     * when the user deletes it.
     */
    @Test
    public void deletingAWorkGoneElsewhereShowsTheServerMessageAndClosesTheLoading() throws Exception {
        TestAccount.login("13800001005");
        AppTestSupport.makeMember("13800001005");
        String novel = WorksFixture.createWork(1, "NOVELLAS", "小说甲", 1, 3);
        String story = WorksFixture.createStory("故事甲");
        MainActivity main = HomeTest.openMain();
        // Both screens are opened in turn from the same main screen. The loop body runs once for
        // the novel list and once for the story list.
        for (Activity screen : new Activity[]{openFromHome(main, R.id.view_banner, NovelListActivity.class).get(),
                openFromHome(main, R.id.write_novel, StoryListActivity.class).get()}) {
            RecyclerView list = list(screen);
            waitRows(list, 1);
            WorksFixture.deleteElsewhere(screen instanceof StoryListActivity ? story : novel, screen instanceof StoryListActivity);
            screen.findViewById(R.id.base_right).performClick();
            AppTestSupport.waitFor("the delete button", () -> row(list, 0).findViewById(R.id.iv_more).getVisibility() == View.VISIBLE);
            row(list, 0).findViewById(R.id.iv_more).performClick();
            confirmDelete();
            // Read right after confirming, the latest dialog must be the loading dialog. It must
            // be dismissed by the time the server's message is toasted.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog);
            String message = screen instanceof StoryListActivity ? "故事不存在或已删除" : "作品不存在或已删除";
            AppTestSupport.waitFor("the message", () -> message.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(loading.isShowing());
            // The refused delete leaves the row in the adapter's data.
            assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        }
    }
}
