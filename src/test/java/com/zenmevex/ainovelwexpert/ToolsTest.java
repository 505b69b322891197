/*
 * Exercises each one-shot writing tool from its Home tile. A test fills the tool's form and taps
 * create, then checks the NovelResultActivity it starts: its jumpSource, its title and the
 * question passed in its intent, and finally the typed-out answer. Other tests cover validation
 * toasts, regeneration keeping the question id, the file library read back through the app's API
 * service, member-only save, export and copy, the guest login redirect, and the membership
 * redirect once free uses run out. The helpers share the static tappedAt map, which spaces
 * repeated taps on one view, and waitTill, which advances the main looper's clock while polling.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.zenmevex.ainovelwexpert.activity.AIDisassembleBookActivity;
import com.zenmevex.ainovelwexpert.activity.CharacterNameActivity;
import com.zenmevex.ainovelwexpert.activity.CharacterSettingActivity;
import com.zenmevex.ainovelwexpert.activity.CommonFunctionActivity;
import com.zenmevex.ainovelwexpert.activity.LoginActivity;
import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.NovelCheatActivity;
import com.zenmevex.ainovelwexpert.activity.NovelInspirationActivity;
import com.zenmevex.ainovelwexpert.activity.NovelOptimizeActivity;
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity;
import com.zenmevex.ainovelwexpert.activity.NovelTopicActivity;
import com.zenmevex.ainovelwexpert.activity.VipActivity;
import com.zenmevex.ainovelwexpert.base.App;
import com.zenmevex.ainovelwexpert.entity.DataBean;
import com.zenmevex.ainovelwexpert.entity.FileLibraryEntity;
import com.zenmevex.ainovelwexpert.net.ApiResponse;
import com.zenmevex.ainovelwexpert.net.NetworkApiKt;
import com.zenmevex.ainovelwexpert.widget.seekbar.IndicatorSeekBar;
import com.blankj.utilcode.util.ClipboardUtils;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.zenmevex.ainovelwexpert.NovelWriteTest.next;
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
    public void tearDown() throws Exception {
        AppTestSupport.reset();
        App.Companion.setLoginToken(null); // as a new process: the token held in memory goes too
        // tappedAt is static, so it is emptied here to keep this test's views from being held for
        // the rest of the run.
        tappedAt.clear();
    }

    @Test
    public void commonFunctionToolsAnswerFromTheirTiles() throws Exception {
        MainActivity main = openMain("13800000901");
        // Each row holds a tile name, the jumpSource the result must carry, and the prefix the
        // answer must start with.
        String[][] tools = {
                {"剧情设定", "PLOT_SETTING_ACTIVITY", "剧情设定："},
                {"小说简介", "NOVEL_INTRODUCTION_ACTIVITY", ""},
                {"小说大纲", "NOVEL_OUTLINE_ACTIVITY", "第一章"},
                {"世界观", "WORLD_VIEW_ACTIVITY", ""},
                {"小说书名", "NOVEL_NAME_ACTIVITY", "1. 《"}};
        for (String[] tool : tools) {
            CommonFunctionActivity screen = open(main, tool[0], CommonFunctionActivity.class);
            assertEquals(tool[0], title(screen));
            // Only 小说大纲 shows the roles field, and only 世界观 shows the world-view count.
            assertEquals(tool[0].equals("小说大纲"), screen.findViewById(R.id.view_novel_roles).isShown());
            assertEquals(tool[0].equals("世界观"), screen.findViewById(R.id.worldview_layout).isShown());
            click(screen.findViewById(R.id.radio_button_channel_female));
            RecyclerView genres = screen.findViewById(R.id.recyclerView_novel_item);
            click(genres.getChildAt(2)); // 玄幻 instead of the pre-checked 言情
            type(screen, R.id.ed_novel_keywords, "宗门 复仇");
            // The counter reports characters typed out of 200: 宗门 复仇 is four characters and a
            // space, so it shows 5/200.
            assertEquals("5/200", ((TextView) screen.findViewById(R.id.tv_novel_keywords_num)).getText().toString());
            // The roles text is typed for every tool, but only the outline's question must contain
            // it, as checked below.
            type(screen, R.id.ed_novel_roles, "林远：少年剑客");
            if (tool[0].equals("世界观")) {
                // An empty world-view count is refused with a toast and no screen starts; 3 is
                // then typed, and the question must echo it.
                type(screen, R.id.ed_worldview_num, "");
                click(screen.findViewById(R.id.btn_create));
                assertEquals("请输入世界观数量", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(screen).getNextStartedActivity());
                type(screen, R.id.ed_worldview_num, "3");
            }
            NovelResultActivity result = ask(screen, R.id.btn_create, tool[1], tool[0]);
            String question = question(result);
            // The question starts with the channel and then the genre, here 女频 and 玄幻, and
            // contains the keywords further on.
            assertTrue(question, question.startsWith("女频玄幻") && question.contains("宗门 复仇"));
            assertEquals(tool[0].equals("小说大纲"), question.contains("林远：少年剑客"));
            assertEquals(tool[0].equals("世界观"), question.contains("3个不同的小说世界观"));
            String answer = answer(result);
            // An empty prefix always passes startsWith, so for those rows only the length of more
            // than 20 characters is checked.
            assertTrue(answer, answer.startsWith(tool[2]) && answer.length() > 20);
        }
    }

    @Test
    public void answerRegeneratesUnderItsQuestionIdIsKeptInTheLibraryAndNeedsMembershipToTakeAway() throws Exception {
        MainActivity main = openMain("13800000902");
        CommonFunctionActivity screen = open(main, "小说书名", CommonFunctionActivity.class);
        View custom = screen.findViewById(R.id.ed_novel_item3); // the own-genre choice, typed into after the touch
        // A bare ACTION_DOWN at (1,1) is dispatched to the own-genre field to select it, and the
        // genre is then typed in.
        custom.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        type(screen, R.id.ed_novel_item3, "赛博修仙");
        type(screen, R.id.ed_novel_keywords, "星海 机甲");
        click(screen.findViewById(R.id.btn_create));
        // The question is read from the pending intent before the result screen is built: 男频 with
        // no channel tapped, then the own genre, then the keywords.
        assertTrue(shadowOf(screen).peekNextStartedActivity().getStringExtra("question").startsWith("男频赛博修仙星海 机甲"));
        NovelResultActivity result = next(screen, NovelResultActivity.class);
        String first = answer(result);
        String questionId = result.getQuestionId();

        click(result.findViewById(R.id.tv_regenerate));
        // Right after the tap the screen is generating again, so answer() below waits for the new
        // text and not the old one.
        assertTrue(result.isGenerating());
        String second = answer(result);
        assertFalse(second.equals(first));
        assertEquals(questionId, result.getQuestionId());
        List<DataBean> library = library();
        // The library holds a single entry with the second answer, so regenerating under the same
        // id replaces the saved answer instead of adding one.
        assertEquals(1, library.size());
        assertEquals(questionId, library.get(0).getQuestion_id());
        assertEquals("novel_name", library.get(0).getType());
        assertEquals(second, library.get(0).getResponse());

        for (int tab : new int[]{R.id.tv_save, R.id.tv_export, R.id.tv_copy}) {
            // For this non-member each of save, export and copy starts VipActivity;
            // getNextStartedActivity consumes each intent, so every check sees only its own tap.
            click(result.findViewById(tab));
            assertEquals(VipActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void memberSavesExportsAndCopiesTheAnswer() throws Exception {
        // The account logs in and becomes a member before the app starts, so openMain gets null
        // and does not log in again.
        TestAccount.login("13800000903");
        AppTestSupport.makeMember("13800000903");
        MainActivity main = openMain(null);
        // App.isVip is polled until the started app reports the membership.
        waitTill("the membership", () -> App.Companion.isVip());
        CommonFunctionActivity screen = open(main, "小说简介", CommonFunctionActivity.class);
        click(screen.findViewById(R.id.btn_create));
        NovelResultActivity result = next(screen, NovelResultActivity.class);
        String answer = answer(result);

        click(result.findViewById(R.id.tv_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(answer, ClipboardUtils.getText().toString());
        click(result.findViewById(R.id.tv_save));
        // Saving is confirmed by a toast; String.valueOf turns a missing toast into "null", so
        // startsWith cannot throw.
        waitTill("the saved file", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功"));
        // The file goes to the public Documents/aiNovel folder, named with the tool title and a
        // dash; its content must end with the answer, so anything may come before it.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "aiNovel")
                .listFiles((dir, name) -> name.startsWith("小说简介-"));
        assertEquals(1, saved.length);
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8).endsWith(answer));
        click(result.findViewById(R.id.tv_export));
        // Exporting hands the file to ShareAction: its subject carries the tool-title prefix and
        // the shared file holds exactly the answer.
        ShareAction shared = ShareAction.getLastShared();
        assertTrue(shared.getSubject(), shared.getSubject().startsWith("小说简介-"));
        assertEquals(answer, new String(Files.readAllBytes(shared.getFile().toPath()), StandardCharsets.UTF_8));
        // A member's taps start no activity, in particular not VipActivity.
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void novelTopicAsksWithTheChosenTypeSettingAndLabel() throws Exception {
        MainActivity main = openMain("13800000904");
        NovelTopicActivity screen = open(main, "小说选题", NovelTopicActivity.class);
        assertEquals("小说选题", title(screen));
        // The other channel makes the question start with 不限.
        click(screen.findViewById(R.id.radio_button_channel_other));
        // pick returns group-item, e.g. X-Y for group X and item Y; the type row shows that whole
        // string, while the setting and label rows show only the part after the first dash.
        String type = pick(screen.findViewById(R.id.tv_novel_type), 1, 0);
        assertEquals(type, ((TextView) screen.findViewById(R.id.tv_novel_type_show)).getText().toString());
        String setting = pick(screen.findViewById(R.id.tv_novel_setting), 1, 1);
        assertEquals(setting.split("-", 2)[1], ((TextView) screen.findViewById(R.id.tv_novel_setting_show1)).getText().toString());
        String label = pick(screen.findViewById(R.id.tv_novel_label), 1, 2);
        assertEquals(label.split("-", 2)[1], ((TextView) screen.findViewById(R.id.tv_novel_label_show1)).getText().toString());
        type(screen, R.id.ed_novel_keywords, "末世 基地");
        NovelResultActivity result = ask(screen, R.id.btn_create, "NOVEL_TOPIC_ACTIVITY", "小说选题");
        // The question joins the channel, the full group-item strings and the keywords with no
        // separators.
        assertTrue(question(result).startsWith("不限" + type + setting + label + "末世 基地"));
        assertTrue(answer(result).length() > 20);
    }

    @Test
    public void characterNameAsksWithGenderSurnameAndNameLength() throws Exception {
        MainActivity main = openMain("13800000905");
        CharacterNameActivity screen = open(main, "角色取名", CharacterNameActivity.class);
        assertEquals("角色取名", title(screen));
        click(screen.findViewById(R.id.radio_button_channel_female));
        click(screen.findViewById(R.id.radio_button_channel_one));
        type(screen, R.id.ed_novel_surname, "李");
        type(screen, R.id.ed_novel_keywords, "清冷 剑修");
        NovelResultActivity result = ask(screen, R.id.btn_create, "CHARACTER_NAME_ACTIVITY", "角色取名");
        // The single-character option puts 单字 between the surname and the keywords, with no
        // separators anywhere.
        assertEquals("女性李单字清冷 剑修", question(result));
        String answer = answer(result);
        // The names are numbered from 1 and must start with the given surname.
        assertTrue(answer, answer.startsWith("1. 李"));
        assertEquals("character_name", library().get(0).getType());
    }

    @Test
    public void characterSettingAsksWithGenderAndType() throws Exception {
        MainActivity main = openMain("13800000906");
        CharacterSettingActivity screen = open(main, "人物设定", CharacterSettingActivity.class);
        assertEquals("人物设定", title(screen));
        click(screen.findViewById(R.id.radio_button_channel_female));
        // Group 2, item 1 of the type picker; the type row must show the full group-item string.
        String type = pick(screen.findViewById(R.id.tv_novel_type), 2, 1);
        assertEquals(type, ((TextView) screen.findViewById(R.id.tv_novel_type_show)).getText().toString());
        type(screen, R.id.ed_novel_keywords, "医女");
        NovelResultActivity result = ask(screen, R.id.btn_create, "CHARACTER_SETTING_ACTIVITY", "人物设定");
        assertTrue(question(result).startsWith("女性" + type + "医女结合以上信息，设定一个小说人物"));
        assertTrue(answer(result).contains("性别：女"));
    }

    @Test
    public void novelInspirationNeedsANumericCount() throws Exception {
        MainActivity main = openMain("13800000907");
        NovelInspirationActivity screen = open(main, "开书灵感", NovelInspirationActivity.class);
        assertEquals("开书灵感", title(screen));
        // An empty count and a non-numeric one are refused alike, each with the same toast and no
        // screen started.
        for (String count : new String[]{"", "三"}) {
            type(screen, R.id.ed_inspiration_num, count);
            click(screen.findViewById(R.id.btn_create));
            assertEquals("请输入灵感数量", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        type(screen, R.id.ed_inspiration_num, "5");
        click(screen.findViewById(R.id.tv_novel_item2)); // 军事 instead of the grid's 不限
        type(screen, R.id.ed_novel_requirement, "反套路");
        NovelResultActivity result = ask(screen, R.id.btn_create, "NOVEL_INSPIRATION_ACTIVITY", "开书灵感");
        // The count 5 leads the question, followed by the tapped subject and the numbered
        // requirement.
        assertTrue(question(result).startsWith("5军事题材的网文小说灵感，要求：\n1.反套路"));
        assertTrue(answer(result).length() > 20);
    }

    @Test
    public void novelCheatAsksWithGenderAndTheTappedKind() throws Exception {
        MainActivity main = openMain("13800000908");
        NovelCheatActivity screen = open(main, "金手指", NovelCheatActivity.class);
        assertEquals("金手指", title(screen));
        click(screen.findViewById(R.id.radio_button_channel_female));
        click(((RecyclerView) screen.findViewById(R.id.recyclerView_novel_item)).getChildAt(2)); // 穿越类
        type(screen, R.id.ed_novel_keywords, "宫斗");
        NovelResultActivity result = ask(screen, R.id.btn_create, "NOVEL_CHEAT_ACTIVITY", "金手指");
        // The question starts with the gender line, then the tapped kind, with the keywords joined
        // to it without a space.
        assertTrue(question(result).startsWith("女性。\n金手指类型:穿越类宫斗"));
        assertTrue(answer(result).length() > 20);
    }

    @Test
    public void disassembleBookNeedsNameAndAuthor() throws Exception {
        MainActivity main = openMain("13800000909");
        AIDisassembleBookActivity screen = open(main, "AI拆书", AIDisassembleBookActivity.class);
        assertEquals("AI拆书", title(screen));
        // The name is checked before the author: with neither, the toast asks for the name; with a
        // name only, it asks for the author.
        click(screen.findViewById(R.id.btn_create));
        assertEquals("请输入书名", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.ed_novel_name, "雪中行");
        click(screen.findViewById(R.id.btn_create));
        assertEquals("请输入作者名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        type(screen, R.id.ed_novel_author, "北客");
        type(screen, R.id.ed_novel_introduction, "江湖少年的成长。");
        RecyclerView requirements = screen.findViewById(R.id.recyclerView_disassemble_requirement);
        // Requirements 0 and 2 are ticked, and the question lists them comma-joined after the
        // name, author and introduction.
        click(requirements.getChildAt(0));
        click(requirements.getChildAt(2));
        NovelResultActivity result = ask(screen, R.id.btn_create, "AI_DISASSEMBLE_BOOK_ACTIVITY", "AI拆书");
        assertEquals("雪中行北客江湖少年的成长。故事结构,世界观", question(result));
        assertTrue(answer(result).length() > 20);
    }

    @Test
    public void novelOptimizeRewritesExpandsContinuesAndShortensTypedText() throws Exception {
        MainActivity main = openMain("13800000910");
        NovelOptimizeActivity screen = open(main, "小说优化", NovelOptimizeActivity.class);
        assertEquals("小说优化", title(screen));
        // Rewrite is the checked mode on opening, and creating with no text is refused.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_button_rewrite)).isChecked());
        click(screen.findViewById(R.id.btn_start_create));
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        String text = "夜雨敲窗，她独自守着旧书店，等一封迟到十年的信。";
        type(screen, R.id.ed_input_text, text);
        // Each row holds the mode button, the type extra and library type it must produce, the
        // result title and the question prefix. The rewrite row runs before the dialog is used and
        // shows 默认, while the later rows show the words, style and language picked in the
        // expansion dialog, so those choices carry over to the modes after it.
        Object[][] modes = {
                {R.id.radio_button_rewrite, "gaixie", "小说改写", text + "，改写以上小说内容，\n要求： \n1.保留原意，仅做语言润色\n2.正式\n3.默认"},
                {R.id.radio_button_expansion, "kuoxie", "小说扩写", text + "，扩写以上小说内容，\n要求：\n1. 不少于500-800抒情英语。"},
                {R.id.radio_button_continue_write, "xuxie", "小说续写", text + "\n要求：\n1. 续写内容不少于200字以内抒情英语。"},
                {R.id.radio_button_imitative, "suoxie", "小说缩写", text + "\n缩写以上小说内容，\n要求：200字以内抒情英语。"}};
        for (Object[] mode : modes) {
            click(screen.findViewById((Integer) mode[0]));
            if (mode[1].equals("kuoxie")) { // the words, style and language dialog
                click(screen.findViewById(R.id.condition_layout));
                Dialog dialog = ShadowDialog.getLatestDialog();
                click(((RecyclerView) dialog.findViewById(R.id.recyclerView_words)).getChildAt(2)); // 500-800
                click(((RecyclerView) dialog.findViewById(R.id.recyclerView_style)).getChildAt(2)); // 抒情
                click(((RecyclerView) dialog.findViewById(R.id.recyclerView_language)).getChildAt(2)); // 英语
                click(dialog.findViewById(R.id.btn_confirm));
                // Confirming closes the dialog.
                assertFalse(dialog.isShowing());
            }
            NovelResultActivity result = ask(screen, R.id.btn_start_create, "NOVEL_OPTIMIZE_ACTIVITY", (String) mode[2]);
            assertEquals(mode[1], result.getIntent().getStringExtra("type"));
            String question = question(result);
            assertTrue(question, question.startsWith((String) mode[3]));
            assertFalse(answer(result).isEmpty());
            // Each mode's answer is saved to the library under that mode's type.
            assertEquals(mode[1], library().get(0).getType());
        }
        click(screen.findViewById(R.id.radio_button_rewrite)); // 强 asks for more than a polish
        click(screen.findViewById(R.id.condition_layout));
        Dialog strength = ShadowDialog.getLatestDialog();
        ((IndicatorSeekBar) strength.findViewById(R.id.seek_bar_optimize)).setProgress(2f);
        click(strength.findViewById(R.id.btn_confirm));
        String question = question(ask(screen, R.id.btn_start_create, "NOVEL_OPTIMIZE_ACTIVITY", "小说改写"));
        assertTrue(question, question.startsWith(text + "，改写以上小说内容，\n要求： \n1.保留原意，大幅改写句式、结构与表达"));
    }

    @Test
    public void novelOptimizeReadsAChosenTxtFile() throws Exception {
        MainActivity main = openMain("13800000911");
        NovelOptimizeActivity screen = open(main, "小说优化", NovelOptimizeActivity.class);
        // The upload row's parent is tapped to switch to file input; with no file chosen, create
        // is refused.
        click((View) screen.findViewById(R.id.tv_upload_file).getParent());
        click(screen.findViewById(R.id.btn_start_create));
        assertEquals("请上传文件", ShadowToast.getTextOfLatestToast());
        // The media permissions are granted before choose() goes through the storage tip to the
        // system picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");

        // A .md file is rejected with a toast and leaves no file chosen, so create is still
        // refused.
        choose(screen, "notes.md", "# 不是文本文件");
        assertEquals("格式暂不支持", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.btn_start_create));
        assertEquals("请上传文件", ShadowToast.getTextOfLatestToast());

        // A .txt file with CRLF line ends: its name is shown, and the question carries the text
        // with LF only, followed by a newline and the rewrite request.
        choose(screen, "chapter.txt", "第一章 雪夜\r\n少年推开山门。");
        assertEquals("chapter.txt", ((TextView) screen.findViewById(R.id.tv_file_name)).getText().toString());
        assertTrue(screen.findViewById(R.id.show_file_layout).isShown());
        NovelResultActivity result = ask(screen, R.id.btn_start_create, "NOVEL_OPTIMIZE_ACTIVITY", "小说改写");
        assertTrue(question(result).startsWith("第一章 雪夜\n少年推开山门。\n，改写以上小说内容"));
        assertTrue(answer(result).contains("少年推开山门"));
    }

    @Test
    public void guestIsSentToLogInInsteadOfAsking() throws Exception {
        // No phone is given and tearDown cleared the held token, so the app starts as a guest.
        MainActivity main = openMain(null);
        CommonFunctionActivity screen = open(main, "世界观", CommonFunctionActivity.class);
        click(screen.findViewById(R.id.btn_create));
        // one-tap sign-in is unavailable here (its stand-in says so), so the SMS login opens instead of the answer
        waitTill("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The login screen is started from the main screen, not the tool screen, and only once.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void nonMemberWithoutFreeUsesLeftIsSentToMembership() throws Exception {
        MainActivity main = openMain("13800000912");
        for (int i = 0; i < 10; i++) { // the stand-in server's free AI uses of a non-member
            Map<String, Object> ask = new HashMap<>();
            ask.put("type", "novel_name");
            ask.put("question_id", "free-" + i);
            ask.put("question", "男频玄幻根据以上信息构思一个小说名称");
            // Each use is spent by calling the API service's suspend article call directly through
            // runBlocking, each with its own question_id.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> NetworkApiKt.getApiService().article(ask, done));
        }
        CommonFunctionActivity screen = open(main, "剧情设定", CommonFunctionActivity.class);
        click(screen.findViewById(R.id.btn_create));
        NovelResultActivity result = next(screen, NovelResultActivity.class);
        // The result screen is still built, then finishes and opens VipActivity, and nothing of
        // type plot_setting is saved.
        waitTill("the membership page", result::isFinishing);
        assertEquals(VipActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(library().stream().noneMatch(a -> a.getType().equals("plot_setting")));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Logs the phone in (null: whoever is logged in), then starts the app from its launcher as on a
     * first run (consent agreed) and returns the main screen once its Home tiles are shown.
     */
    private static MainActivity openMain(String phone) throws Exception {
        // The login runs before MineTest.startApp builds the app.
        if (phone != null) TestAccount.login(phone);
        MainActivity main = MineTest.startApp();
        // The AI拆书 tile is waited on as the sign that the Home grid is filled; tile returns null
        // until then.
        waitTill("the Home tiles", () -> tile(main, "AI拆书") != null);
        return main;
    }

    /** Taps a Home tile and builds the screen it starts. */
    private static <T extends Activity> T open(MainActivity main, String name, Class<T> screen) throws Exception {
        tile(main, name).performClick();
        return next(main, screen);
    }

    /**
     * Searches each Home row's grid for a child whose tv_name equals name; only laid-out children
     * are counted, which is why the tall-screen config is used. Returns null when no laid-out tile
     * matches.
     */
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

    /**
     * Holds the last tap time per view in wall-clock ms; only click reads and writes it, and it is
     * cleared after each test.
     */
    private static final Map<View, Long> tappedAt = new HashMap<>();

    /**
     * Taps a view. The screens take a second tap on the same view within 1.5 s (wall clock) as a
     * double tap and drop it, so a repeated tap waits as a user would.
     */
    private static void click(View view) throws InterruptedException {
        assertNotNull(view);
        Long last = tappedAt.get(view);
        // Waits until 1600 ms after the last tap, e.g. a last tap at 10 000 and now at 10 500
        // gives a 1100 ms sleep; a negative wait becomes 0.
        if (last != null) Thread.sleep(Math.max(0, last + 1600 - System.currentTimeMillis()));
        tappedAt.put(view, System.currentTimeMillis());
        // performClick returns false when the view has no click listener, so a tap that does
        // nothing fails the test.
        assertTrue(view.performClick());
        // Runs the main looper's queued tasks, so the tap's effects are visible to the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Opens a type, setting or label picker from its row, taps the group at groupIndex and then its
     * item at itemIndex, confirms, and returns what the picker reports ("group-item").
     */
    private static String pick(View row, int groupIndex, int itemIndex) throws InterruptedException {
        click(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView groups = dialog.findViewById(R.id.recyclerView_title);
        // The group label is read before the group is tapped, and it is joined to the item's label
        // later.
        String group = ((TextView) groups.getChildAt(groupIndex).findViewById(R.id.tv_name)).getText().toString();
        click(groups.getChildAt(groupIndex));
        RecyclerView items = dialog.findViewById(R.id.recyclerView_content);
        TextView item = items.getChildAt(itemIndex).findViewById(R.id.tv_name);
        click(item);
        click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        return group + "-" + item.getText();
    }

    /** Chooses a file for the optimize screen: its upload row, the storage tip, the system picker's answer. */
    private static void choose(NovelOptimizeActivity screen, String name, String content) throws Exception {
        // The file is written into the app's files directory and handed back as a file URI, as if
        // it had been picked.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        View upload = screen.findViewById(R.id.upload_file_layout);
        // The upload row is used while it is shown, otherwise the re-upload control.
        click(upload.isShown() ? upload : screen.findViewById(R.id.tv_re_upload));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The picker must ask for text/plain content; the file is then fed back as its RESULT_OK
        // answer.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("text/plain", picker.intent.getType());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The signed-in user's file library (api/article/list), newest first. */
    private static List<DataBean> library() throws InterruptedException {
        Map<String, String> page = new HashMap<>();
        page.put("page_no", "1");
        page.put("page_size", "20");
        // Calls the suspend API from Java by passing runBlocking's continuation as the last
        // argument, asking for the first page of 20.
        ApiResponse<FileLibraryEntity> answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> NetworkApiKt.getApiService().getFileLibraryData(page, done));
        return answer.getData().getData();
    }

    /** Taps the button that asks and builds the result screen, which must come from source under this title. */
    private static NovelResultActivity ask(Activity screen, int button, String source, String title) throws Exception {
        click(screen.findViewById(button));
        NovelResultActivity result = next(screen, NovelResultActivity.class);
        assertEquals(source, result.getIntent().getStringExtra("jumpSource"));
        assertEquals(title, title(result));
        return result;
    }

    private static String question(NovelResultActivity result) {
        return result.getIntent().getStringExtra("question");
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.base_title)).getText().toString();
    }

    /** Waits until the answer is typed out and returns it. */
    private static String answer(NovelResultActivity result) throws InterruptedException {
        TextView text = result.findViewById(R.id.tv_result);
        // Done when generation has stopped, the text is non-empty and the type-writer view is no
        // longer typing.
        waitTill("the answer", () -> !result.isGenerating() && text.length() > 0
                && !((com.zenmevex.ainovelwexpert.widget.TypeWriterView) text).isTyping());
        return text.getText().toString();
    }

    /** Like AppTestSupport.waitFor, moving the main looper's clock on for delayed work (polls, typing). */
    private static void waitTill(String what, BooleanSupplier condition) throws InterruptedException {
        AppTestSupport.waitFor(what, () -> {
            // Each poll moves the main looper's clock on by 100 ms and runs whatever falls due, so
            // typing and poll delays pass without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
