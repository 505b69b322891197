/*
 * Drives the script and story writers end to end under Robolectric against the server
 * AppTestSupport starts before each test, reusing NovelWriteTest's helpers to open the main
 * screen, tap views, build the next started activity and wait on conditions. The script test runs
 * from the Home button through the script form, the episode outline screen, the script list and
 * the work detail to the first episode's text. The story tests check the form's gate to
 * VipActivity, a long story that is outlined and then written one paragraph per tap, and a short
 * story written in one go. Generated text is read only after both the screen's generating flag and
 * the type-writer animation are off.
 */
package com.zenmevex.ainovelwexpert;

import android.os.Looper;
import android.widget.TextView;

import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity;
import com.zenmevex.ainovelwexpert.activity.OutlineResultActivity;
import com.zenmevex.ainovelwexpert.activity.ScriptCreateActivity;
import com.zenmevex.ainovelwexpert.activity.ScriptListActivity;
import com.zenmevex.ainovelwexpert.activity.StoryCreateActivity;
import com.zenmevex.ainovelwexpert.activity.VipActivity;
import com.zenmevex.ainovelwexpert.activity.WorkDetailActivity;
import com.zenmevex.ainovelwexpert.widget.TypeEditView;
import com.zenmevex.ainovelwexpert.widget.TypeWriterView;
import com.zenmevex.ainovelwexpert.widget.seekbar.IndicatorSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;

import static com.zenmevex.ainovelwexpert.NovelWriteTest.next;
import static com.zenmevex.ainovelwexpert.NovelWriteTest.openMain;
import static com.zenmevex.ainovelwexpert.NovelWriteTest.pickInDialog;
import static com.zenmevex.ainovelwexpert.NovelWriteTest.settle;
import static com.zenmevex.ainovelwexpert.NovelWriteTest.tap;
import static com.zenmevex.ainovelwexpert.NovelWriteTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a short-drama script and a short story. */
@RunWith(RobolectricTestRunner.class)
public class ScriptStoryTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // AppConfig's free-use fields are static strings, set to "0" before every test so each
        // test starts from the same values whatever an earlier one left.
        AppConfig.freeCount = "0";
        AppConfig.freeTimes = "0";
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /** Lets the app's AI help fill a field and waits until it is typed out. */
    static void aiHelp(android.app.Activity a, int button, int field, java.util.function.BooleanSupplier idle) throws Exception {
        tap(a, button);
        TypeEditView view = a.findViewById(field);
        // Done only when idle reports the screen is not generating, the field has stopped typing
        // and it holds some text; callers pass the screen's isGenerating negated as idle.
        settle("AI help", () -> idle.getAsBoolean() && !view.isTyping() && view.getText().length() > 0);
    }

    @Test
    public void scriptFromHomeGetsEpisodeOutlinesAndEpisodes() throws Exception {
        // The second argument is false here and in the test that lands on VipActivity, and true in
        // both tests that reach the story writer.
        MainActivity main = openMain("13800000081", false);
        tap(main, R.id.write_short_play);
        ScriptCreateActivity create = next(main, ScriptCreateActivity.class);
        tap(create, R.id.tv_script_type);
        pickInDialog(0, 0);
        // The fields show the counters' starting values.
        assertEquals(create.getEpisodeCount() + "", ((TextView) create.findViewById(R.id.ed_episode_num)).getText().toString());
        assertEquals(create.getDurationCount() + "", ((TextView) create.findViewById(R.id.ed_duration_num)).getText().toString());
        tap(create, R.id.iv_minus_episode);
        aiHelp(create, R.id.btn_ai_write_name, R.id.ed_script_name, () -> !create.isGenerating());
        // Roles typed as soon as the AI's have been typed out stay: nothing sets the field again.
        tap(create, R.id.btn_ai_write_roles);
        TypeEditView roles = create.findViewById(R.id.ed_script_roles);
        // Steps the main looper one task at a time, so the loop stops as soon as the AI roles are
        // typed out and before anything else runs; after 20 s it ends without failing and the
        // assertion below decides.
        long end = System.currentTimeMillis() + 20_000;
        while ((create.isGenerating() || roles.isTyping() || roles.length() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
        roles.setText("林远，少年剑客");
        // With a condition that is always true, this call matters only for what settle runs while
        // waiting; the assertion then checks that nothing replaced the typed roles.
        settle("the roles kept", () -> true);
        assertEquals("林远，少年剑客", roles.getText().toString());
        // Captured before leaving the form, to check that it reaches the outline screen as the
        // workName extra.
        String name = ((TextView) create.findViewById(R.id.ed_script_name)).getText().toString();

        tap(create, R.id.btn_create);
        OutlineResultActivity outline = next(create, OutlineResultActivity.class);
        assertEquals("SCRIPT_CREATE_ACTIVITY", outline.getIntent().getStringExtra("jumpSource"));
        assertEquals(name, outline.getIntent().getStringExtra("workName"));
        TypeWriterView outlineText = outline.findViewById(R.id.tv_result);
        settle("episode outlines", () -> !outline.isGenerating() && !outlineText.isTyping());
        // The outline must begin with the first episode and reach the ninth, so at least nine
        // episode sections are generated.
        assertTrue(outlineText.getText().toString().startsWith("第一集"));
        assertTrue(outlineText.getText().toString().contains("第九集"));

        tap(outline, R.id.btn_create);
        ScriptListActivity list = next(outline, ScriptListActivity.class);
        // Row 0 of the script list is opened, then row 0 of its episodes, whose title must be 第一集.
        tapRow(list, R.id.recyclerView_novel, 0);
        WorkDetailActivity detail = next(list, WorkDetailActivity.class);
        tapRow(detail, R.id.recyclerView_chapter, 0);
        NovelResultActivity episode = next(detail, NovelResultActivity.class);
        assertEquals("第一集", ((TextView) episode.findViewById(R.id.tv_title)).getText().toString());
        // Tapping start on the episode screen builds a second NovelResultActivity, whose
        // jumpSource marks the first write of a script.
        tap(episode, R.id.btn_start_continue_write_next);
        NovelResultActivity writing = next(episode, NovelResultActivity.class);
        assertEquals("SCRIPT_CREATE_FIRST", writing.getIntent().getStringExtra("jumpSource"));
        TypeWriterView text = writing.findViewById(R.id.tv_result);
        settle("episode text", () -> !writing.isGenerating() && !text.isTyping());
        assertTrue(text.getText().length() > 100);
        // The word counter is the typed text's length followed by 字, e.g. 512 characters shows
        // 512字.
        assertEquals(text.getText().length() + "字", ((TextView) writing.findViewById(R.id.tv_words)).getText().toString());
    }

    @Test
    public void storyIsForSuperMembers() throws Exception {
        MainActivity main = openMain("13800000082", false);
        tap(main, R.id.write_novel);
        StoryCreateActivity create = next(main, StoryCreateActivity.class);
        // For this account both the AI-help button and create lead to VipActivity, so neither the
        // AI nor the story screen is reached.
        tap(create, R.id.btn_ai_write_core);
        next(create, VipActivity.class);
        tap(create, R.id.btn_create);
        next(create, VipActivity.class);
    }

    @Test
    public void longStoryIsOutlinedThenWrittenInThreeParagraphs() throws Exception {
        MainActivity main = openMain("13800000083", true);
        tap(main, R.id.write_novel);
        StoryCreateActivity create = next(main, StoryCreateActivity.class);
        tap(create, R.id.tv_novel_type);
        pickInDialog(0, 0);
        tap(create, R.id.btn_create);
        // Creating with an empty story core is refused with a toast before any screen is started.
        assertEquals("请输入故事核心", ShadowToast.getTextOfLatestToast());
        aiHelp(create, R.id.btn_ai_write_core, R.id.ed_novel_core, () -> !create.isGenerating());
        aiHelp(create, R.id.btn_ai_write_name, R.id.ed_novel_name, () -> !create.isGenerating());
        aiHelp(create, R.id.btn_ai_write_roles, R.id.ed_novel_roles, () -> !create.isGenerating());
        tap(create, R.id.tv_novel_end1);

        // Keeps the two taps on btn_create more than 1.5 s apart, since a second tap on the same
        // view sooner than that is dropped as a double tap (see ToolsTest.click).
        Thread.sleep(1600);
        tap(create, R.id.btn_create);
        NovelResultActivity story = next(create, NovelResultActivity.class);
        // A long story opens first on its outline, marked by this jumpSource, with the button
        // offering to start the story text.
        assertEquals("STORY_CREATE_OUTLINE", story.getIntent().getStringExtra("jumpSource"));
        TypeWriterView text = story.findViewById(R.id.tv_result);
        TextView button = story.findViewById(R.id.btn_start_continue_write_next);
        settle("story outline", () -> !story.isGenerating() && !text.isTyping());
        String outline = text.getText().toString();
        assertEquals("开始生成故事正文", button.getText().toString());

        // Holds the text after the first paragraph, the prefix that the regenerated text must
        // keep.
        String one = "";
        for (int paragraph = 1; paragraph <= 3; paragraph++) {
            tap(story, R.id.btn_start_continue_write_next);
            // The first paragraph only needs non-empty text; later ones must grow it, e.g. 300
            // characters before the tap means settle waits for at least 301.
            int before = paragraph == 1 ? 0 : text.getText().length();
            settle("paragraph", () -> !story.isGenerating() && !text.isTyping() && text.getText().length() > before);
            if (paragraph == 1) one = text.getText().toString();
            if (paragraph == 2) { // 重新生成 writes the last paragraph again
                String two = text.getText().toString();
                tap(story, R.id.tv_regenerate);
                settle("paragraph again", () -> !story.isGenerating() && !text.isTyping() && !text.getText().toString().equals(two));
                // The regenerated text must still start with paragraph one, so only what came
                // after it is rewritten.
                assertTrue(text.getText().toString().startsWith(one));
            }
            if (paragraph < 3) {
                assertEquals("续写下一段", button.getText().toString());
                // Keeps the next tap on the continue button more than 1.5 s after this one, so it
                // is not dropped as a double tap.
                Thread.sleep(1600);
            }
        }
        // After the third paragraph the continue button is hidden and the toast gives the total,
        // e.g. 1500 characters shows 全文已生成完毕，共计1500字.
        assertEquals(android.view.View.GONE, button.getVisibility());
        assertEquals("全文已生成完毕，共计" + text.getText().length() + "字", ShadowToast.getTextOfLatestToast());

        // The outline button opens another result screen that must show exactly the outline
        // captured before any paragraph was written.
        tap(story, R.id.btn_outline);
        NovelResultActivity all = next(story, NovelResultActivity.class);
        assertEquals(outline, ((TextView) all.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void shortStoryIsWrittenWhole() throws Exception {
        MainActivity main = openMain("13800000084", true);
        tap(main, R.id.write_novel);
        StoryCreateActivity create = next(main, StoryCreateActivity.class);
        tap(create, R.id.tv_novel_type);
        // Group 1 of the type dialog, where the long-story test uses group 0, gives the story that
        // is written whole.
        pickInDialog(1, 0);
        ((TextView) create.findViewById(R.id.ed_novel_core)).setText("雨夜里一封迟到十年的信");
        IndicatorSeekBar words = create.findViewById(R.id.seek_bar_words);
        words.setProgress(3000f);
        tap(create, R.id.btn_create);
        NovelResultActivity story = next(create, NovelResultActivity.class);
        // The short story starts straight on its text with this jumpSource, with no outline step.
        assertEquals("STORY_CREATE_FIRST", story.getIntent().getStringExtra("jumpSource"));
        TypeWriterView text = story.findViewById(R.id.tv_result);
        settle("story", () -> !story.isGenerating() && !text.isTyping() && text.getText().length() > 0);
        // The answer must use a character from the typed core, and no continue button is offered.
        assertTrue(text.getText().toString().contains("信"));
        assertEquals(android.view.View.GONE, story.findViewById(R.id.btn_start_continue_write_next).getVisibility());
    }
}
