/*
 * Drives the novel-writing screens under Robolectric against the server that AppTestSupport
 * starts, following the Home banner through the create, outline, works list, work detail and
 * chapter screens. Screens are chained by taking the intent the current activity started and
 * building the next activity from it with next, so a step must finish before the following screen
 * exists. Waiting goes through AppTestSupport.waitFor or settle, and settle also advances the main
 * looper's clock so polling and typewriter output can finish. Some helpers reach into the static
 * maps of the Server class by reflection to change users, works or sessions while the app is
 * running.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.NovelCreateActivity;
import com.zenmevex.ainovelwexpert.activity.NovelListActivity;
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity;
import com.zenmevex.ainovelwexpert.activity.OutlineResultActivity;
import com.zenmevex.ainovelwexpert.activity.PictureSelectorActivity;
import com.zenmevex.ainovelwexpert.activity.VipActivity;
import com.zenmevex.ainovelwexpert.activity.WorkDetailActivity;
import com.zenmevex.ainovelwexpert.base.App;
import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;
import com.zenmevex.ainovelwexpert.widget.TypeEditView;
import com.zenmevex.ainovelwexpert.widget.TypeWriterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import config.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Writing a novel: create it, generate its outline, write its chapters. */
@RunWith(RobolectricTestRunner.class)
public class NovelWriteTest {
    /**
     * Runs before every test: the server is started and both free counts are set to "0", which
     * openMain later uses to tell that api/config has been applied.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppConfig.freeCount = "0";
        AppConfig.freeTimes = "0";
    }

    @After
    public void tearDown() throws Exception {
        // Pairs with startServer in setUp, and JUnit runs it even when the test fails.
        AppTestSupport.reset();
    }

    /** Logs in, starts the app from its launcher (a later start, to the main screen) and waits for its api/config and userinfo. */
    static MainActivity openMain(String phone, boolean member) throws Exception {
        TestAccount.login(phone);
        // Membership is granted on the server before the app starts, so the userinfo fetched at
        // startup already carries it.
        if (member) AppTestSupport.makeMember(phone);
        MainActivity main = HomeTest.openMain();
        // Two signals are needed: freeCount leaves the "0" set in setUp once api/config has
        // arrived, and isVip matches the wanted membership once userinfo has arrived, so the
        // caller never acts on a half-loaded main screen.
        AppTestSupport.waitFor("config", () -> !"0".equals(AppConfig.freeCount) && App.Companion.isVip() == member);
        return main;
    }

    /** From the Home banner to a created novel's outline screen (one volume: a short novel). */
    static OutlineResultActivity createNovel(String phone, boolean member) throws Exception {
        MainActivity main = openMain(phone, member);
        tap(main, R.id.view_banner);
        NovelCreateActivity create = next(main, NovelCreateActivity.class);
        // A type must be picked first, since create without one only shows a toast.
        pickType(create);
        tap(create, R.id.btn_create);
        return next(create, OutlineResultActivity.class);
    }

    /** Like AppTestSupport.waitFor, but lets the app's clock run too (polling, typing out). */
    static void settle(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 20 seconds of real time; each turn advances the main looper by 100 ms
        // of virtual time, so delayed posts such as typewriter steps and polling retries run
        // before the condition is checked.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // The short real sleep leaves time for background threads, such as network replies, to
            // post their results.
            Thread.sleep(5);
        }
    }

    /**
     * Returns the activity that from started next, built and taken through create, start and
     * resume with that very intent so its extras reach it. The class-name check fails when the
     * screen went elsewhere, for example to VipActivity; getNextStartedActivity consumes the
     * intent, so each started screen can be fetched only once.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; waiting is needed
        // because a start can follow a network reply.
        AppTestSupport.waitFor(cls.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, started[0]).setup().get();
    }

    static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        // Runs whatever the click posted to the main looper, such as a dialog or toast, before the
        // caller looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View itemAt(RecyclerView list, int position) {
        // RecyclerView builds no view holders until it is measured and laid out, and that does not
        // happen here unless done by hand; an exact 1080 width and up to 4000 height lays out the
        // rows these tests use, while a row beyond that height has no holder and the lookup
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of a works or chapter list once the screen has loaded it. */
    static void tapRow(Activity a, int listId, int position) throws Exception {
        // These screens wrap their lists in SwiperRecyclerView, so the inner RecyclerView is taken
        // out first.
        RecyclerView list = ((SwiperRecyclerView) a.findViewById(listId)).getRecyclerView();
        // Waits until the row exists: position 1 needs at least two items.
        AppTestSupport.waitFor("rows", () -> list.getAdapter().getItemCount() > position);
        itemAt(list, position).performClick();
    }

    /** In the open type, setting or label dialog: taps an item of a group in the list of all, then confirms. */
    static void pickInDialog(int group, int item) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's outer list holds one row per group, and each row holds its own inner list
        // of items; (0, 1) is the second item of the first group.
        RecyclerView inner = itemAt(dialog.findViewById(R.id.recyclerView_all), group).findViewById(R.id.recyclerView_item);
        itemAt(inner, item).performClick();
        // The choice only reaches the screen once confirmed.
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** Picks the first type of the first group (玄幻-东方玄幻). */
    static void pickType(Activity a) {
        tap(a, R.id.tv_novel_type);
        pickInDialog(0, 0);
    }

    @Test
    public void createNovelFromHomeBannerOpensOutline() throws Exception {
        MainActivity main = openMain("13800000071", false);
        tap(main, R.id.view_banner);
        NovelCreateActivity create = next(main, NovelCreateActivity.class);

        pickType(create);
        assertEquals("玄幻-东方玄幻", ((TextView) create.findViewById(R.id.tv_novel_type_show)).getText().toString());
        // These choices come back as the channelType 女频 and perspective 第一人称 extras.
        tap(create, R.id.radio_button_channel_female);
        tap(create, R.id.radio_button_first_person);
        // One tap on minus makes the totalChapterNum extra "49".
        tap(create, R.id.iv_minus_chapter);
        // Each pair is an AI help button and the field it fills; each request must end, and its
        // text finish typing out, before the next button is tapped.
        for (int[] ai : new int[][]{{R.id.btn_ai_write_name, R.id.ed_novel_name}, {R.id.btn_ai_write_roles, R.id.ed_novel_roles},
                {R.id.btn_ai_write_introduction, R.id.ed_novel_introduction}}) {
            tap(create, ai[0]);
            TypeEditView field = create.findViewById(ai[1]);
            settle("AI help", () -> !create.isGenerating() && !field.isTyping() && field.getText().length() > 0);
        }
        String name = ((TextView) create.findViewById(R.id.ed_novel_name)).getText().toString();
        // The introduction is written after the name and must mention it.
        assertTrue(((TextView) create.findViewById(R.id.ed_novel_introduction)).getText().toString().contains(name));
        android.widget.EditText requirement = create.findViewById(R.id.ed_novel_requirement);
        requirement.setText("节奏紧凑");
        // The caret sits between the second and third of the four characters; inserting one
        // character there moves it from 2 to 3.
        requirement.setSelection(2);
        requirement.getText().insert(2, "而");  // typed in the middle: the caret stays after it
        assertEquals(3, requirement.getSelectionStart());

        tap(create, R.id.btn_create);
        OutlineResultActivity outline = next(create, OutlineResultActivity.class);
        // The outline screen learns where it was opened from and every chosen setting only through
        // these extras.
        assertEquals("NOVEL_CREATE_ACTIVITY", outline.getIntent().getStringExtra("jumpSource"));
        assertEquals(name, outline.getIntent().getStringExtra("workName"));
        assertEquals("玄幻-东方玄幻", outline.getIntent().getStringExtra("workType"));
        assertEquals("女频", outline.getIntent().getStringExtra("channelType"));
        assertEquals("第一人称", outline.getIntent().getStringExtra("perspective"));
        assertEquals("49", outline.getIntent().getStringExtra("totalChapterNum"));
    }

    @Test
    public void createNeedsATypeAndMarksSensitiveWordsOnce() throws Exception {
        MainActivity main = openMain("13800000075", false);
        tap(main, R.id.view_banner);
        NovelCreateActivity create = next(main, NovelCreateActivity.class);
        // Without a type, create only shows a toast and starts nothing.
        tap(create, R.id.btn_create);
        assertEquals("请选择小说类型", ShadowToast.getTextOfLatestToast());

        pickType(create);
        TextView roles = create.findViewById(R.id.ed_novel_roles);
        roles.setText("主角林舟，误入赌博团伙的少年");
        tap(create, R.id.btn_create);
        // The check marks each flagged word with one ForegroundColorSpan; waiting for exactly one
        // span shows that 赌博 was marked once and not twice.
        AppTestSupport.waitFor("check", () -> ((android.text.Spanned) roles.getText()).getSpans(0, roles.length(), ForegroundColorSpan.class).length == 1);
        ForegroundColorSpan red = ((android.text.Spanned) roles.getText()).getSpans(0, roles.length(), ForegroundColorSpan.class)[0];
        assertEquals("赌博", roles.getText().subSequence(((android.text.Spanned) roles.getText()).getSpanStart(red), ((android.text.Spanned) roles.getText()).getSpanEnd(red)).toString());
        assertEquals("建议修改后再提交，可以直接点击「创建作品」，由系统自动优化表达。", ShadowToast.getTextOfLatestToast());
        // The first tap with a flagged word stops at the warning.
        assertEquals(null, shadowOf(create).getNextStartedActivity());

        Thread.sleep(1600); // a second tap within 1.5 s counts as the same tap
        tap(create, R.id.btn_create);
        // The second tap goes on to the outline screen although the flagged word is still there.
        next(create, OutlineResultActivity.class);
    }

    @Test
    public void dialogsPickSettingsLabelsAndACustomType() throws Exception {
        MainActivity main = openMain("13800000076", false);
        tap(main, R.id.view_banner);
        NovelCreateActivity create = next(main, NovelCreateActivity.class);

        tap(create, R.id.tv_novel_setting);
        pickInDialog(0, 0);
        // Confirming a setting or a label reveals the first row that shows it.
        assertTrue(((View) create.findViewById(R.id.tv_novel_setting_show_layout1)).getVisibility() == View.VISIBLE);
        tap(create, R.id.tv_novel_label);
        pickInDialog(0, 1);
        assertTrue(((View) create.findViewById(R.id.tv_novel_label_show_layout1)).getVisibility() == View.VISIBLE);

        tap(create, R.id.tv_novel_type);
        android.app.Dialog types = ShadowDialog.getLatestDialog();
        // Title row 1 switches the content list to another group, whose last row opens a dialog
        // for adding a custom type.
        itemAt(types.findViewById(R.id.recyclerView_title), 1).performClick();
        RecyclerView content = types.findViewById(R.id.recyclerView_content);
        int last = content.getAdapter().getItemCount() - 1;
        itemAt(content, last).performClick();
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        TextView input = add.findViewById(R.id.ed_custom_content);
        input.setText("星海★");
        click(add.findViewById(R.id.tv_confirm));
        // A rejected input is named by its first disallowed character and the dialog stays open
        // for another try.
        assertEquals("输入内容包含不允许的特殊字符: ★", ShadowToast.getTextOfLatestToast());
        input.setText("星海, 修真");
        click(add.findViewById(R.id.tv_confirm));
        assertEquals("输入内容包含不允许的特殊字符: ,", ShadowToast.getTextOfLatestToast());
        input.setText("星海修真");
        click(add.findViewById(R.id.tv_confirm));
        // One row was added: the count goes from last + 1 to last + 2, and the new type sits at
        // last, where the add row was, which is why the next tap selects it.
        assertEquals(last + 2, content.getAdapter().getItemCount());
        itemAt(content, last).performClick();
        types.findViewById(R.id.tv_confirm).performClick();
        // The custom type shows under the 玄幻 prefix.
        assertEquals("玄幻-星海修真", ((TextView) create.findViewById(R.id.tv_novel_type_show)).getText().toString());
    }

    @Test
    public void outlineTypesOutRegeneratesAndGatesOutputToMembers() throws Exception {
        OutlineResultActivity outline = createNovel("13800000072", false);
        TypeWriterView result = outline.findViewById(R.id.tv_result);
        // Both flags are needed: the request can be over while the typewriter is still writing the
        // text out.
        settle("outline", () -> !outline.isGenerating() && !result.isTyping());
        String first = result.getText().toString();
        // A full outline runs from 第一章 to 第五十章; the text itself is the failure message.
        assertTrue(first, first.startsWith("第一章") && first.contains("第五十章"));

        tap(outline, R.id.tv_regenerate);
        settle("second outline", () -> !outline.isGenerating() && !result.isTyping());
        String second = result.getText().toString();
        assertTrue(second.startsWith("第一章"));
        // the server tells a second answer to the same question_id from a first one
        assertTrue(!second.equals(first));

        // For a non-member, copy and save each open VipActivity, while create still goes on to the
        // works list.
        tap(outline, R.id.tv_copy);
        next(outline, VipActivity.class);
        tap(outline, R.id.tv_save);
        next(outline, VipActivity.class);
        tap(outline, R.id.btn_create);
        next(outline, NovelListActivity.class);
    }

    @Test
    public void memberCopiesTheOutline() throws Exception {
        OutlineResultActivity outline = createNovel("13800000073", true);
        // Copy and save act only once the outline request is over.
        AppTestSupport.waitFor("outline", () -> !outline.isGenerating());
        tap(outline, R.id.tv_copy);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        tap(outline, R.id.tv_save);
        // The save answer comes from the server, so the clock must run; the toast may carry more
        // text after 保存成功.
        settle("saved", () -> ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
    }

    /** A new short novel with its outline, opened from the works list that creating it leads to. */
    static WorkDetailActivity newNovelDetail(String phone) throws Exception {
        OutlineResultActivity outline = createNovel(phone, false);
        AppTestSupport.waitFor("outline", () -> !outline.isGenerating());
        tap(outline, R.id.btn_create);
        NovelListActivity list = next(outline, NovelListActivity.class);
        // The work just created is row 0 of the works list.
        tapRow(list, R.id.recyclerView_novel, 0);
        return next(list, WorkDetailActivity.class);
    }

    @Test
    public void chaptersAreWrittenInOrderFromTheWorkDetail() throws Exception {
        WorkDetailActivity detail = newNovelDetail("13800000074");

        tapRow(detail, R.id.recyclerView_chapter, 1);
        NovelResultActivity second = next(detail, NovelResultActivity.class);
        assertEquals("第二章", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        tap(second, R.id.btn_start_continue_write_next);
        // Writing the second chapter before the first is refused with a toast.
        assertEquals("请按顺序生成", ShadowToast.getTextOfLatestToast());

        tapRow(detail, R.id.recyclerView_chapter, 0);
        NovelResultActivity first = next(detail, NovelResultActivity.class);
        TextView button = first.findViewById(R.id.btn_start_continue_write_next);
        // A chapter without text offers to start generating it; the tap opens a new
        // NovelResultActivity where writing happens.
        assertEquals("开始生成正文", button.getText().toString());
        tap(first, R.id.btn_start_continue_write_next);
        NovelResultActivity writing = next(first, NovelResultActivity.class);
        TypeWriterView text = writing.findViewById(R.id.tv_result);
        TextView count = writing.findViewById(R.id.tv_words);
        settle("chapter text", () -> !writing.isGenerating() && !text.isTyping());
        // On failure the message shows the text and the latest toast.
        assertTrue(text.getText() + " | " + ShadowToast.getTextOfLatestToast(), text.getText().length() > 100);
        // The counter is the text length followed by 字, so 1234 characters shows "1234字".
        assertEquals(text.getText().length() + "字", count.getText().toString());
    }

    /** The device's photos as the media store lists them: one picture in the app's files. */
    public static class DevicePhotos extends android.content.ContentProvider {
        /**
         * Set by the test before the provider is registered; query reads it on each call.
         */
        static File photo;

        @Override public boolean onCreate() { return true; }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets this one row; its five values are matched to the caller's
            // projection by position, and MatrixCursor throws when the projection's column count
            // differs.
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            c.addRow(new Object[]{photo.getName(), photo.getPath(), photo.length(), 1L, 0L});
            return c;
        }

        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        /**
         * Only querying is used; insert, delete and update change nothing.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The image of the server's newest work (what the lists show as its cover). */
    static String newestWorkImage() throws Exception {
        // works is a static field of Server; the value met last when iterating is taken as the
        // newest, which relies on the map iterating in insertion order.
        java.lang.reflect.Field works = Class.forName("Server").getDeclaredField("works");
        works.setAccessible(true);
        Object last = null;
        for (Object w : ((java.util.Map<?, ?>) works.get(null)).values()) last = w;
        // With no works, last stays null and this lookup throws.
        java.lang.reflect.Field image = last.getClass().getDeclaredField("image");
        image.setAccessible(true);
        return (String) image.get(last);
    }

    @Test
    public void coverComesFromTheListOrFromTheDevice() throws Exception {
        MainActivity main = openMain("13800000077", false);
        tap(main, R.id.view_banner);
        NovelCreateActivity create = next(main, NovelCreateActivity.class);
        RecyclerView covers = create.findViewById(R.id.recyclerView_novel_cover);
        AppTestSupport.waitFor("covers", () -> covers.getAdapter().getItemCount() > 2);
        // Picking list cover 2 makes the screen's cover URL that item's URL.
        click(itemAt(covers, 2));
        String second = create.getCoverAdapter().getData().get(2).getNovelCover().toString();
        assertEquals(second, create.getCoverImageUrl());

        DevicePhotos.photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "my-cover.png");
        // A real 4x6 PNG is written, so the picker and the upload have a readable file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", DevicePhotos.photo);
        // Registers DevicePhotos under the media authority, so the picker's MediaStore queries
        // reach it.
        Robolectric.setupContentProvider(DevicePhotos.class, "media");
        // Granting both read permissions up front lets the picker list photos without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // Cover 0 is the device option: it shows a dialog whose confirm starts the picker.
        click(itemAt(covers, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The intent is kept to pair the picker's result with the request.
        Intent pick = shadowOf(create).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        AppTestSupport.waitFor("photos", () -> picker.getAdapter().getData().size() == 1);
        click(itemAt(picker.findViewById(R.id.rvFiles), 0));
        tap(picker, R.id.base_right);
        assertTrue(picker.isFinishing());
        // The picker's result is handed to the create screen by hand, since the two activities
        // were built separately.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // After the upload the cover URL turns into an http address ending in .png.
        AppTestSupport.waitFor("upload", () -> create.getCoverImageUrl().startsWith("http"));
        assertTrue(create.getCoverImageUrl(), create.getCoverImageUrl().endsWith(".png"));

        pickType(create);
        tap(create, R.id.btn_create);
        next(create, OutlineResultActivity.class);
        // The created work on the server carries the uploaded cover.
        assertEquals(create.getCoverImageUrl(), newestWorkImage());
    }

    @Test
    public void aLongNovelsVolumeGetsItsChapterOutlines() throws Exception {
        MainActivity main = openMain("13800000078", false);
        tap(main, R.id.view_banner);
        NovelCreateActivity create = next(main, NovelCreateActivity.class);
        pickType(create);
        // One tap on the add-volume button gives two volumes, making the novel long (novelType
        // NOVEL_LONG).
        tap(create, R.id.iv_add_volume);
        tap(create, R.id.btn_create);
        OutlineResultActivity volumes = next(create, OutlineResultActivity.class);
        assertEquals("NOVEL_LONG", volumes.getIntent().getStringExtra("novelType"));
        TypeWriterView volumesText = volumes.findViewById(R.id.tv_result);
        settle("volume outline", () -> !volumes.isGenerating() && !volumesText.isTyping());
        assertTrue(volumesText.getText().toString().startsWith("第一卷"));
        assertTrue(volumesText.getText().toString().contains("第二卷"));
        String asked = volumes.getViewModel().getAiResponse().getValue().getQuestion();
        // The question sent to the AI asks for 2 volumes.
        assertTrue(asked, asked.contains("将小说划分为2卷，"));

        tap(volumes, R.id.btn_create);
        NovelListActivity list = next(volumes, NovelListActivity.class);
        tapRow(list, R.id.recyclerView_novel, 0);
        WorkDetailActivity detail = next(list, WorkDetailActivity.class);
        tap(detail, R.id.btn_download);
        // btn_download opens the create screen showing the saved settings: 2 volumes, the name
        // 小说名称, and no create button.
        NovelCreateActivity settings = next(detail, NovelCreateActivity.class);
        assertEquals("2", ((TextView) settings.findViewById(R.id.ed_novel_total_volume_num)).getText().toString());
        assertEquals("小说名称", ((TextView) settings.findViewById(R.id.ed_novel_name)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_create).getVisibility());

        // In a long novel row 0 is the first volume; its button generates that volume's chapter
        // outlines in an OutlineResultActivity.
        tapRow(detail, R.id.recyclerView_chapter, 0);
        NovelResultActivity volume = next(detail, NovelResultActivity.class);
        assertEquals("第一卷", ((TextView) volume.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("开始生成大纲", ((TextView) volume.findViewById(R.id.btn_start_continue_write_next)).getText().toString());
        tap(volume, R.id.btn_start_continue_write_next);
        OutlineResultActivity chapters = next(volume, OutlineResultActivity.class);
        TypeWriterView chaptersText = chapters.findViewById(R.id.tv_result);
        settle("chapter outlines", () -> !chapters.isGenerating() && !chaptersText.isTyping());
        assertTrue(chaptersText.getText().toString(), chaptersText.getText().toString().startsWith("第一卷"));
        assertTrue(chaptersText.getText().toString().contains("第一章"));
    }

    /** Test-only: sets a field of the server's user of this phone, as if the account changed elsewhere. */
    static void setServerUser(String phone, String field, Object value) throws Exception {
        // Walks every user in usersByKey and sets the field on each whose mobile matches; a phone
        // with no user changes nothing, and the value's type must fit the field, as Integer for an
        // int or Long for a long.
        java.lang.reflect.Field users = Class.forName("Server").getDeclaredField("usersByKey");
        users.setAccessible(true);
        for (Object u : ((java.util.Map<?, ?>) users.get(null)).values()) {
            java.lang.reflect.Field mobile = u.getClass().getDeclaredField("mobile");
            mobile.setAccessible(true);
            if (!phone.equals(mobile.get(u))) continue;
            java.lang.reflect.Field f = u.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(u, value);
        }
    }

    /** Test-only: the server drops its newest work. */
    static void removeNewestServerWork() throws Exception {
        java.lang.reflect.Field works = Class.forName("Server").getDeclaredField("works");
        works.setAccessible(true);
        java.lang.reflect.Field lock = Class.forName("Server").getDeclaredField("LOCK");
        lock.setAccessible(true);
        // The change is made while holding the object in Server.LOCK, so server code synchronizing
        // on it sees the map whole.
        synchronized (lock.get(null)) {
            java.util.Map<?, ?> map = (java.util.Map<?, ?>) works.get(null);
            Object last = null;
            // The key met last is taken as the newest; on an empty map remove(null) is called.
            for (Object k : map.keySet()) last = k;
            map.remove(last);
        }
    }

    /** Test-only: the server forgets every login (a server restart). */
    static void dropServerSessions() throws Exception {
        java.lang.reflect.Field sessions = Class.forName("Server").getDeclaredField("sessions");
        sessions.setAccessible(true);
        java.lang.reflect.Field lock = Class.forName("Server").getDeclaredField("LOCK");
        lock.setAccessible(true);
        // With sessions empty, the token the app holds is unknown to the server on its next
        // request.
        synchronized (lock.get(null)) { ((java.util.Map<?, ?>) sessions.get(null)).clear(); }
    }

    @Test
    public void aiHelpOpensVipPageWhenTheServerSaysTheQuotaIsUsedAndLogsOutOnAnUnknownToken() throws Exception {
        MainActivity main = openMain("13800000079", false);
        tap(main, R.id.view_banner);
        NovelCreateActivity create = next(main, NovelCreateActivity.class);
        pickType(create);
        // An aiUsed of 10 makes the server refuse AI help, so the tap opens VipActivity and no
        // generation starts.
        setServerUser("13800000079", "aiUsed", 10);
        tap(create, R.id.btn_ai_write_name);
        next(create, VipActivity.class);
        assertTrue(!create.isGenerating());

        // After sessions are dropped, the next AI request meets an unknown token and the app logs
        // out.
        dropServerSessions();
        tap(create, R.id.btn_ai_write_roles);
        AppTestSupport.waitFor("logout", () -> !App.Companion.isLoggedIn());
    }

    @Test
    public void chapterWritingShowsUpgradeDialogAndServerMessages() throws Exception {
        WorkDetailActivity detail = newNovelDetail("13800000080");
        tapRow(detail, R.id.recyclerView_chapter, 0);
        NovelResultActivity first = next(detail, NovelResultActivity.class);

        // vipUntil one day ahead (86,400,000 ms) makes the user a member, and writeUsed 5 gets
        // writing refused with the upgrade dialog.
        setServerUser("13800000080", "vipUntil", System.currentTimeMillis() + 86_400_000L);
        setServerUser("13800000080", "writeUsed", 5);
        tap(first, R.id.btn_start_continue_write_next);
        NovelResultActivity refused = next(first, NovelResultActivity.class);
        settle("upgrade dialog", () -> refused.vipUpDialog.isShowing());

        // With the quota back, the next refusal comes from the missing work.
        setServerUser("13800000080", "writeUsed", 0);
        removeNewestServerWork(); // deleted on another device
        // Waits past the repeat-tap guard, else the tap is taken as the earlier one.
        Thread.sleep(1600);
        tap(first, R.id.btn_start_continue_write_next);
        NovelResultActivity gone = next(first, NovelResultActivity.class);
        settle("server message", () -> !gone.isGenerating());
        assertEquals("作品不存在或已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outlineScreenClosesToTheVipPageWhenTheServerSaysTheQuotaIsUsed() throws Exception {
        MainActivity main = openMain("13800000085", false);
        tap(main, R.id.view_banner);
        NovelCreateActivity create = next(main, NovelCreateActivity.class);
        pickType(create);
        tap(create, R.id.btn_create);
        // The intent is taken by hand instead of through next, so the quota can be used up after
        // create and before the outline screen asks for its outline.
        Intent[] started = new Intent[1];
        AppTestSupport.waitFor("outline screen", () -> (started[0] = shadowOf(create).getNextStartedActivity()) != null);
        setServerUser("13800000085", "aiUsed", 10);
        OutlineResultActivity outline = Robolectric.buildActivity(OutlineResultActivity.class, started[0]).setup().get();
        // The outline screen's own request meets the used quota; it finishes and starts
        // VipActivity.
        settle("closed", outline::isFinishing);
        assertEquals(VipActivity.class.getName(), shadowOf(outline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onceANovelExistsTheBannerOpensTheListWhoseButtonCreatesAnother() throws Exception {
        MainActivity main = openMain("13800000086", false);
        tap(main, R.id.view_banner);
        NovelCreateActivity create = next(main, NovelCreateActivity.class);
        pickType(create);
        tap(create, R.id.btn_create);
        next(create, OutlineResultActivity.class);

        // Once a novel exists, the banner opens the works list instead of the create screen.
        tap(main, R.id.view_banner);
        NovelListActivity list = next(main, NovelListActivity.class);
        tap(list, R.id.btn_create);
        next(list, NovelCreateActivity.class);
    }
}
