/*
 * Robolectric tests for Read's options menu: moving back and forward between chapters, a toast at
 * either end, moving back when the shared list is empty, and exiting. open() reaches Read the way
 * a user does, through a MainList row click, so the extras match the real ones. item() checks each
 * menu entry's title and icon before the tests pass it to onOptionsItemSelected.
 */
package lazy.book.gelin1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {

	private Read open(int row) {
		MainList main = MainListTest.start();
		shadowOf(main.listView).performItemClick(row);
		return Robolectric.buildActivity(Read.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
	}

	private MenuItem item(Read read, int id, String title) {
		// findItem gives null for an id missing from the menu, so a missing entry fails at the
		// title check rather than later.
		Menu menu = shadowOf(read).getOptionsMenu();
		MenuItem item = menu.findItem(id);
		assertEquals(title, item.getTitle());
		assertNotNull(item.getIcon());
		return item;
	}

	@Test
	public void backAndForwardMoveThroughTheChapters() {
		Read read = open(0);
		// From the first chapter, back leaves the title unchanged and only shows the toast.
		read.onOptionsItemSelected(item(read, Read.MENU_BACK, "上一章"));
		assertEquals("这已经是第一章了", ShadowToast.getTextOfLatestToast());

		read.onOptionsItemSelected(item(read, Read.MENU_FORWARD, "下一章"));
		// Two forward moves take index 0 to 2, the third and last chapter, so the next forward
		// must hit the end toast.
		read.onOptionsItemSelected(item(read, Read.MENU_FORWARD, "下一章"));
		assertEquals("童话集 第三章 面包师的猫", read.getTitle());
		read.onOptionsItemSelected(item(read, Read.MENU_FORWARD, "下一章"));
		assertEquals("这已经是最后一章了", ShadowToast.getTextOfLatestToast());

		read.onOptionsItemSelected(item(read, Read.MENU_BACK, "上一章"));
		assertEquals("童话集 第二章 三只小鸟", read.getTitle());
	}

	@Test
	public void backWorksWhenReadIsRestoredWithoutMainList() {
		// After the process is killed, Read comes back alone and the shared list starts empty.
		MainList.list.clear();
		Intent intent = new Intent().putExtra("filename", "book/2.txt").putExtra("fileindex", 1);
		// With the list cleared, Read must work from its own extras; moving back from index 1 must
		// still find chapter one's title.
		Read read = Robolectric.buildActivity(Read.class, intent).setup().get();
		read.onOptionsItemSelected(item(read, Read.MENU_BACK, "上一章"));
		assertEquals("童话集 第一章 井边的青蛙", read.getTitle());
	}

	@Test
	public void exitFinishesRead() {
		Read read = open(2);
		read.onOptionsItemSelected(item(read, Read.MENU_EXIT, "退出"));
		// isFinishing turns true once finish() has been called, which the exit item is expected to
		// do.
		assertTrue(read.isFinishing());
	}
}
