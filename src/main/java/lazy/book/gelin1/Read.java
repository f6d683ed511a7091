/*
 * Shows one chapter's text from the assets and lets the menu step to the previous or next chapter
 * or close. The path and index come from the launching intent; after that the index moves through
 * MainList's shared list, which also supplies each chapter's title and filename. Every change of
 * chapter reloads the text as GB2312 and retitles the window.
 */
package lazy.book.gelin1;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Read extends Activity {

	private static final String defaultCode = "GB2312";
	private String filenameString;
	private ScrollView scrollView;
	private int fileIndex = 0;
	public static final int MENU_BACK = 10;
	public static final int MENU_FORWARD = 20;
	public static final int MENU_EXIT = 30;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBeforeSetView();
		setContentView(R.layout.filebrowser); // 装载描述界面的布局
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		// Restored after the process was killed, Read starts without MainList having filled the list.
		if (MainList.list.isEmpty())
			MainList.getData(this);
		// If anything in this block throws, the page stays blank and the error is printed.
		try {
			// If the intent has no "fileindex" entry, getInt returns 0, which is the first
			// chapter.
			Bundle bundle = this.getIntent().getExtras();
			filenameString = bundle.getString("filename");
			fileIndex = bundle.getInt("fileindex");
			refreshGUI(defaultCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 初始化配置设置 */
	void initBeforeSetView() {
		setTitle(this.getString(R.string.app_name));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	// 弹出菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.clear();

		// addSubMenu() or add() 创建的是菜单项
		menu.add(Menu.NONE, MENU_BACK, Menu.NONE, "上一章").setIcon(
				R.drawable.ic_back);
		menu.add(Menu.NONE, MENU_FORWARD, Menu.NONE, "下一章").setIcon(
				R.drawable.ic_forward);
		menu.add(Menu.NONE, MENU_EXIT, Menu.NONE, "退出")
				.setIcon(R.drawable.ic_exit);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Back is allowed only above index 0 and forward only below the last index: with five
		// chapters, index 4 shows the last-chapter toast. Each move rebuilds the path with the
		// same "book/" prefix as MainList.gotoReading and scrolls to the top, so the new chapter
		// starts at its first line.
		switch (item.getItemId()) {
		case MENU_BACK:
			if (fileIndex > 0) {
				fileIndex--;
				filenameString = "book/"
						+ MainList.list.get(fileIndex).get("filename");
				refreshGUI(defaultCode);
				scrollView.scrollTo(0, 0);
			} else
				Toast.makeText(this, "这已经是第一章了", Toast.LENGTH_SHORT).show();
			break;
		case MENU_FORWARD:
			if (fileIndex < (MainList.list.size() - 1)) {
				fileIndex++;
				filenameString = "book/"
						+ MainList.list.get(fileIndex).get("filename");
				refreshGUI(defaultCode);
				scrollView.scrollTo(0, 0);
			} else
				Toast.makeText(this, "这已经是最后一章了", Toast.LENGTH_SHORT).show();
			break;
		case MENU_EXIT:
			this.finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/* 更新显示数据 */
	private void refreshGUI(String code) {
		// The title comes from the entry at fileIndex, so fileIndex must already name the chapter
		// whose file is being read.
		TextView tv = (TextView) findViewById(R.id.view_contents);
		String fileContent = getStringFromFile(code);
		tv.setText(fileContent);
		setTitle(this.getString(R.string.app_name) + " "
				+ MainList.list.get(fileIndex).get("title"));
	}

	/* 依据文件名读取文件中的字符串内容 */
	public String getStringFromFile(String code) {
		// Each line is appended with "\n", so the text ends in a newline; any failure opening or
		// decoding the asset is printed and yields null.
		try {
			StringBuffer sBuffer = new StringBuffer();
			/* 通过code来支持多种文本编码的解析 */
			System.out.println("filenameString=" + filenameString);
			InputStreamReader inputStreamReader = new InputStreamReader(
					getAssets().open(filenameString), code);
			BufferedReader in = new BufferedReader(inputStreamReader);
			while (in.ready()) {
				sBuffer.append(in.readLine() + "\n");
			}
			in.close();
			inputStreamReader.close();
			return sBuffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
