/*
 * Tests the Mine tab's report form, with pictures picked through PictureSelectorActivity, which
 * reads a ContentProvider registered under MediaStore.AUTHORITY. addPicture writes files and
 * inserts their rows into that provider, the picker lists them, and each pick's result is handed
 * back to ReportActivity by hand. After sending, the test checks the toast, the cleared form, and
 * what the Server class received, read from its reports list by reflection.
 */
package com.zenmevex.ainovelwexpert;

import account.AppAccountManager;
import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.activity.PictureSelectorActivity;
import com.zenmevex.ainovelwexpert.activity.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's report: content, contact and up to three pictures from the device's MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /** A 1x1 PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // A new provider is registered for each test, so its rows start empty.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() throws Exception {
        AppAccountManager.getInstance().logout();
        AppTestSupport.reset();
    }

    @Test
    public void reportWithPicturesIsSentAndTheFormCleared() throws Exception {
        TestAccount.login("13900000511");
        // DATE_ADDED runs 1 to 4 seconds, so shot4.png is the newest picture.
        for (int i = 1; i <= 4; i++) addPicture("shot" + i + ".png", i);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        Intent next = MineTest.tapItem(MineTest.openMine(), "举报");
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        EditText content = report.findViewById(R.id.etReportContent), contact = report.findViewById(R.id.etReportContact);
        View send = report.findViewById(R.id.tvReport);

        // Fields are checked in order: content, then contact, then pictures; each message names
        // the first that is empty.
        send.performClick();
        assertToast("举报内容不能为空");
        content.setText("第三章抄袭他人作品");
        // A plain second click within 1.5 s would be ignored by the guard.
        tapAgain(send);
        assertToast("联系人不能为空");
        contact.setText("qq 12345");
        tapAgain(send);
        assertToast("上传的图片不能为空");
        assertEquals("图片", ((android.widget.TextView) report.findViewById(R.id.textView36)).getText().toString()); // required, not 选填

        // The grid lists the newest picture first; each pick goes in front; three fill the form.
        for (int pick = 0; pick < 3; pick++) pickPicture(report, pick);
        // The grid shows shot4, shot3, shot2, shot1; picks at 0, 1 and 2 take shot4, shot3 and
        // shot2, and each goes in front, giving shot2, shot3, shot4 with no add tile.
        assertEquals(Arrays.asList("shot2.png", "shot3.png", "shot4.png"), names(report));
        RecyclerView tiles = report.findViewById(R.id.rvReportImages);
        layout(tiles);
        // Tapping a picture itself leaves the three in place.
        tiles.getChildAt(0).findViewById(R.id.ivShow).performClick();
        assertEquals(3, report.getImageAdapter().getData().size());
        // Deleting the first tile drops shot2 and brings the add tile back at the end.
        tiles.getChildAt(0).findViewById(R.id.ivDeleteIcon).performClick();
        assertEquals(Arrays.asList("shot3.png", "shot4.png", "add"), names(report));

        // Cleared so the wait below sees only the answer to this send.
        ShadowToast.reset();
        tapAgain(send);
        AppTestSupport.waitFor("the report's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", content.getText().toString());
        assertEquals("", contact.getText().toString());
        // After success only the add tile is left.
        assertEquals(Arrays.asList("add"), report.getImageAdapter().getData());
        Map<?, ?> received = lastReport();
        assertEquals("第三章抄袭他人作品", received.get("content"));
        assertEquals("qq 12345", received.get("contact_information"));
        // Only the two pictures still in the form are sent.
        assertEquals(2, ((List<?>) received.get("files")).size());
    }

    /** Taps the "add" tile, agrees to the storage tip, picks the picture at this grid position and returns. */
    private static void pickPicture(ReportActivity report, int position) throws Exception {
        RecyclerView tiles = report.findViewById(R.id.rvReportImages);
        layout(tiles);
        // The add tile is always the last child.
        View add = tiles.getChildAt(tiles.getChildCount() - 1);
        add.performClick();
        // Confirms the storage tip before the picker starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult request = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.rvFiles);
        // Waits until all four pictures from the provider are listed.
        AppTestSupport.waitFor("the device's pictures", () -> grid.getAdapter().getItemCount() == 4);
        layout(grid);
        grid.getChildAt(position).performClick();
        picker.findViewById(R.id.base_right).performClick();
        assertTrue(picker.isFinishing());
        // The result is passed back by hand, since the picker was built separately from the report
        // screen.
        shadowOf(report).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Lets the report screen put the picked picture into its adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last report the stand-in server stored. */
    private static Map<?, ?> lastReport() throws Exception {
        Field reports = Class.forName("Server").getDeclaredField("reports");
        reports.setAccessible(true);
        List<?> all = (List<?>) reports.get(null);
        // The last entry is the newest report; an empty list would throw here.
        return (Map<?, ?>) all.get(all.size() - 1);
    }

    private static List<String> names(ReportActivity report) {
        List<String> names = new ArrayList<>();
        // Compares file names only; the "add" entry stays "add".
        for (String path : report.getImageAdapter().getData()) names.add(new File(path).getName());
        return names;
    }

    private static void layout(RecyclerView list) {
        // An exact 1080x1920 size lays out every tile, so getChildAt indexes the rows in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps a view again once the screen's repeat-tap guard (1.5 s for the same view) has passed. */
    private static void tapAgain(View v) throws InterruptedException {
        Thread.sleep(1600);
        v.performClick();
    }

    private static void assertToast(String text) {
        // Runs the posted work first, so a toast shown by the click is the latest.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Saves a picture on the device's storage and records it in the MediaStore, as a camera app does. */
    private static void addPicture(String name, long addedSeconds) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), PNG);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // DATE_ADDED is in seconds, taken from the argument so the test sets the order.
        values.put(MediaStore.MediaColumns.DATE_ADDED, addedSeconds);
        // The insert reaches MediaStoreProvider through its authority.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The device's media store under Robolectric: keeps the inserted rows and answers queries for them. */
    public static class MediaStoreProvider extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Answers with the URI plus the 1-based count of rows stored so far.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns every row in insertion order; selection, args and sort order are not
            // applied.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                // A column the row lacks comes back null from ContentValues.get.
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return "image/png"; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
