/*
 * Robolectric tests that launch MainList and check its title, its portrait lock and its three
 * chapter rows, then follow a row click into Read, and check that the ad banner stays visible
 * after reporting no ad. start() is shared with ReadTest, so every test there also begins from a
 * fresh MainList.
 */
package lazy.book.gelin1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

	/**
	 * setup() runs the activity through create, start, resume and visible, so fields such as
	 * listView and cav are filled before a test reads them.
	 */
	static MainList start() {
		return Robolectric.buildActivity(MainList.class).setup().get();
	}

	@Test
	public void listsTheChaptersOfTheBook() {
		MainList main = start();
		assertEquals("童话集", main.getTitle());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
		ListView list = main.listView;
		String[] titles = { "第一章 井边的青蛙", "第二章 三只小鸟", "第三章 面包师的猫" };
		assertEquals(titles.length, list.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			// A null convertView makes the adapter inflate a new row, so the text checked comes
			// only from the adapter's data.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.item)).getText());
		}
	}

	@Test
	public void clickOpensTheChapterInRead() {
		MainList main = start();
		// Row 1 is the second chapter: the index stays zero-based in the extra, while the file
		// name uses the one-based number 2.
		shadowOf(main.listView).performItemClick(1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Read.class.getName(), intent.getComponent().getClassName());
		assertEquals("book/2.txt", intent.getStringExtra("filename"));
		assertEquals(1, intent.getIntExtra("fileindex", -1));

		// Passing the captured intent to a new Read checks what Read shows for exactly the extras
		// MainList sent.
		Read read = Robolectric.buildActivity(Read.class, intent).setup().get();
		assertEquals("童话集 第二章 三只小鸟", read.getTitle());
		TextView text = read.findViewById(R.id.view_contents);
		assertTrue(text.getText().toString().startsWith("树林里有三只小鸟。\n"));
	}

	@Test
	public void adBannerIsShownAndToldThatNoAdCame() {
		MainList main = start();
		assertEquals(View.VISIBLE, main.cav.getVisibility());
		// The stub banner reports a failed ad only from onShown, so this passes only if MainList's
		// setup reaches onShown and its listener logs that failure.
		assertTrue(ShadowLog.getLogs().stream()
				.anyMatch(log -> log.msg.startsWith("onFailedToReceiveAd=")));
	}
}
