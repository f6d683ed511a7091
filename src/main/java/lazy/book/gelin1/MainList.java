/*
 * Lists the book's chapters and opens the reader for a tapped one. getData reads the asset
 * titlelist.txt into the shared static list, the list view shows it, and a tap hands that
 * chapter's asset path and index to Read. The ad view is marked shown in onStart and onResume and
 * unshown in onPause and onStop; its callbacks only log.
 */
package lazy.book.gelin1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.casee.adsdk.CaseeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lazy.book.tools.Tools;

public class MainList extends Activity implements CaseeAdView.AdListener,
		AdapterView.OnItemClickListener {

	public ListView listView; // 数据视图
	public CaseeAdView cav;

	/**
	 * Shared with Read, which indexes it by chapter. getData clears and refills it, so the list
	 * view and Read always agree on positions; Read refills it when it is restored alone.
	 */
	public static List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBeforeSetView();
		setContentView(R.layout.main); // 装载描述界面的布局
		cav = (CaseeAdView) findViewById(R.id.caseeAdView);
		cav.setListener(this);
		listView = (ListView) findViewById(R.id.ListView01);

		// The adapter wraps the same list object that getData fills, binding each map's "title" to
		// the row's item view; the filenames are not displayed.
		SimpleAdapter adapter = new SimpleAdapter(this, getData(this),
				R.layout.list_item, new String[] { "title" },
				new int[] { R.id.item });
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// The ad view becomes visible only once the current time is past a fixed date; before
		// that, INVISIBLE keeps its layout space but draws nothing.
		boolean isShow = Tools.checkIsShow(2010, 12, 30);
		if (isShow)
			cav.setVisibility(View.VISIBLE);
		else
			cav.setVisibility(View.INVISIBLE);
	}

	/**
	 * The index must be a valid position in the shared list; the "book/" prefix points into the
	 * assets folder, and the index lets Read step to neighbouring chapters.
	 */
	public void gotoReading(int idx) {
		String fn = (String) list.get(idx).get("filename");
		Intent intent = new Intent(this, Read.class);
		Bundle bundle = new Bundle();
		bundle.putString("filename", "book/" + fn);
		bundle.putInt("fileindex", idx);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/** 初始化配置设置 */
	void initBeforeSetView() {
		setTitle(this.getString(R.string.app_name));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	static List<Map<String, Object>> getData(Context context) {
		ArrayList<String> titles = Tools.getTitleList(context,
				"book/titlelist.txt", "GB2312");
		list.clear();
		for (int i = 0; i < titles.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			String title = titles.get(i);
			String fn = "";
			if (title.contains("@@@")) {
				fn = title.substring(title.indexOf("@@@") + 3, title.length()); // 从@@@后文件名开始读
				title = title.substring(0, title.indexOf("@@@"));// 标题放在前面
			}
			map.put("title", title);
			map.put("filename", fn);
			list.add(map);
		}
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		gotoReading(position);
	}

	@Override
	public void onPause() {
		Log.d("", "onPause");
		if (null != cav) {
			cav.onUnshown();
		}
		super.onPause();
	}

	@Override
	public void onStop() {
		Log.d("", "onStop");
		if (null != cav) {
			cav.onUnshown();
		}
		super.onStop();
	}

	@Override
	public void onStart() {
		Log.d("", "onStart");
		if (null != cav) {
			cav.onShown();
		}
		super.onStart();
	}

	@Override
	public void onResume() {
		Log.d("", "onResume");
		if (null != cav) {
			cav.onShown();
		}
		super.onResume();
	}

	@Override
	public void onFailedToReceiveAd(CaseeAdView cav) {
		Log.d("", "onFailedToReceiveAd=" + cav);

	}

	@Override
	public void onFailedToReceiveRefreshAd(CaseeAdView cav) {
		Log.d("", "onFailedToReceiveRefreshAd=" + cav);

	}

	@Override
	public void onReceiveAd(CaseeAdView cav) {
		Log.d("", "onReceiveAd=" + cav);
	}

	@Override
	public void onReceiveRefreshAd(CaseeAdView cav) {
		Log.d("", "onReceiveRefreshAd=" + cav);

	}
}
