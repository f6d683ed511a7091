/*
 * Tests for the Tools helpers: reading an inclusive, one-based range of lines from an asset or a
 * file and joining them with no separator, plus the date check.
 */
package lazy.book.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void readFileTitleJoinsLinesOfAnAsset() {
		assertEquals("第二章 三只小鸟@@@2.txt第三章 面包师的猫@@@3.txt", Tools.readFileTitle(
				RuntimeEnvironment.getApplication(), "book/titlelist.txt", 2, 3));
	}

	@Test
	public void readFileByLinesJoinsLinesOfAFile() throws Exception {
		File file = File.createTempFile("lines", ".txt");
		Files.write(file.toPath(), "a\nb\nc\nd\n".getBytes());
		assertEquals("bc", Tools.readFileByLines(file.getPath(), 2, 3));
	}

	@Test
	public void checkIsShowIsFalseBeforeTheDate() {
		// A date in year 9999 lies ahead of any current date, so checkIsShow is expected to return
		// false.
		assertFalse(Tools.checkIsShow(9999, 1, 1));
	}
}
