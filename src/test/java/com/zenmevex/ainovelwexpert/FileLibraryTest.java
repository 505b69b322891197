/*
 * Tests the File library tab against the in-JVM server. Answers are saved on the server through
 * WorksFixture, then the tab is opened on the main screen and its rows, paging, opening and
 * deletion are checked. The tall screen qualifier lets more rows be laid out at once. openTab and
 * list are shared helpers that return the tab's fragment and its inner RecyclerView.
 */
package com.zenmevex.ainovelwexpert;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevex.ainovelwexpert.activity.MainActivity;
import com.zenmevex.ainovelwexpert.activity.NovelResultActivity;
import com.zenmevex.ainovelwexpert.dialog.LoadingDialog;
import com.zenmevex.ainovelwexpert.fragment.FileLibraryFragment;
import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The File library tab: the writing tools' saved answers, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FileLibraryTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.reset();
    }

    /** The main screen with the File library tab tapped. */
    static FileLibraryFragment openTab(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.rl_tab_file_library).performClick();
        // A condition that is always true still makes waitFor run the main looper once, so the
        // fragment change from the tap is applied before the search.
        AppTestSupport.waitFor("the tab", () -> true);
        // Returns the first FileLibraryFragment among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FileLibraryFragment) return (FileLibraryFragment) f;
        throw new AssertionError("no file library tab");
    }

    static RecyclerView list(FileLibraryFragment tab) {
        // The rows sit in the RecyclerView that SwiperRecyclerView wraps, not in the wrapper
        // itself.
        return ((SwiperRecyclerView) tab.getView().findViewById(R.id.recyclerView_file)).getRecyclerView();
    }

    @Test
    public void savedAnswersPageOpenAndDelete() throws Exception {
        TestAccount.login("13800001201");
        AppTestSupport.makeMember("13800001201");
        String world = WorksFixture.ask("world_view", "灵气复苏的世界");
        // Twelve answers in all (one world view, ten topics and one name), so the list needs a
        // second page.
        for (int i = 1; i <= 10; i++) WorksFixture.ask("novel_topic", "都市异能" + i);
        String name = WorksFixture.ask("novel_name", "少年剑客");
        FileLibraryFragment tab = openTab(HomeTest.openMain());
        RecyclerView list = list(tab);
        ListsTest.waitRows(list, 12); // page 1 (10), then page 2 by load-more
        assertEquals(View.GONE, tab.getView().findViewById(R.id.no_data_layout).getVisibility());
        // Rows come newest first: the name asked last is row 0, and the world view asked first is
        // row 11.
        View first = ListsTest.row(list, 0);
        assertEquals("小说书名", ListsTest.text(first, R.id.tv_title));
        assertEquals(name, ListsTest.text(first, R.id.tv_content));
        assertFalse(ListsTest.text(first, R.id.tv_time).isEmpty());
        View last = ListsTest.row(list, 11);
        assertEquals("世界观", ListsTest.text(last, R.id.tv_title));
        // The row's icon is checked by the resource id its drawable was created from.
        assertEquals(R.mipmap.ane_file_library_world_view,
                shadowOf(((ImageView) last.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());

        last.performClick();
        Intent open = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(NovelResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("FILE_LIBRARY_FRAGMENT", open.getStringExtra("jumpSource"));
        assertEquals("world_view", open.getStringExtra("type"));
        assertEquals(world, open.getStringExtra("response"));
        WorkDetailTest.assertShownToRead(open, "世界观", world);

        // Deleting row 0 removes the name, so the topic asked last moves up and the server keeps
        // 11 answers.
        ListsTest.row(list, 0).findViewById(R.id.iv_delete).performClick();
        ListsTest.confirmDelete();
        ListsTest.waitRows(list, 11);
        assertEquals("小说选题", ListsTest.text(ListsTest.row(list, 0), R.id.tv_title));
        assertEquals(11, WorksFixture.savedAnswers());
    }

    @Test
    public void noDataLayoutWhenNothingIsSavedOrLoggedOut() throws Exception {
        // Without a login the tab shows the empty layout and its adapter holds no rows.
        FileLibraryFragment guest = openTab(HomeTest.openMain());
        assertEquals(View.VISIBLE, guest.getView().findViewById(R.id.no_data_layout).getVisibility());
        assertEquals(0, list(guest).getAdapter().getItemCount());

        TestAccount.login("13800001202");
        FileLibraryFragment tab = openTab(HomeTest.openMain());
        // After login the tab shows a LoadingDialog while the empty first page is fetched, and the
        // dialog closing marks the answer's arrival.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        AppTestSupport.waitFor("the empty page", () -> !loading.isShowing());
        assertEquals(0, list(tab).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.no_data_layout).getVisibility());
    }

    @Test
    public void deletingAnAnswerGoneElsewhereShowsTheServerMessage() throws Exception {
        TestAccount.login("13800001203");
        WorksFixture.ask("world_view", "灵气复苏的世界");
        FileLibraryFragment tab = openTab(HomeTest.openMain());
        RecyclerView list = list(tab);
        ListsTest.waitRows(list, 1);
        // The answer is removed on the server while its row is still shown, so the delete below
        // targets a record that no longer exists.
        WorksFixture.deleteAnswersElsewhere();
        ListsTest.row(list, 0).findViewById(R.id.iv_delete).performClick();
        ListsTest.confirmDelete();
        AppTestSupport.waitFor("the message", () -> "记录不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        // A failed delete leaves the row in the adapter's data.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
