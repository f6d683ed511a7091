/*
 * Static helpers: a clock check against a given date and three line readers. readFileByLines reads
 * a file-system path, while readFileTitle and getTitleList read packaged assets. The two ranged
 * readers take 1-based inclusive line bounds and join the kept lines with no separator.
 */
package lazy.book.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

public class Tools {

	/** 日期判断：当前时间是否晚于给定日期 */
	public static boolean checkIsShow(int year, int month, int day) {
		// The deprecated Date constructor counts years from 1900 and months from 0, hence the
		// offsets; the moment compared is 01:01:01 local time on that day, and now must be
		// strictly after it.
		Date date1 = new Date();
		Date date2 = new Date((year - 1900), (month - 1), day, 1, 1, 1);
		return date1.after(date2);
	}

	public static String readFileByLines(String fileName, int s, int o) {
		File file = new File(fileName);
		BufferedReader reader = null;
		StringBuffer str = new StringBuffer("");
		try {
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			int line = 1;
			while ((tempString = reader.readLine()) != null) {
				if (line >= s && line <= o) {
					str.append(tempString);
				}
				line++;
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		}
		return str.toString();
	}

	/**
	 * 读取文件内容<br/>
	 * 这个方法读取一个文本文件，可以设置读取的起始行数和终止行数
	 * 
	 * @param c
	 *            上下文对象
	 * @param fn
	 *            文件名
	 * @param s
	 *            起始行数
	 * @param o
	 *            终止行数
	 * @return 读取的文本内容
	 */
	public static String readFileTitle(Context c, String fn, int s, int o) {
		StringBuffer sBuffer = new StringBuffer();
		InputStream is = null;
		InputStreamReader inputStreamReader = null;
		try {
			// 获取文件流
			is = c.getAssets().open(fn);
			inputStreamReader = new InputStreamReader(is, "GB2312");
			BufferedReader in = new BufferedReader(inputStreamReader);
			int line = 1;
			while (in.ready()) // 判断文件是否结束
			{
				String text = in.readLine(); // 文件读取的是为一行行读取的
				if (line >= s && line <= o)
					sBuffer.append(text);
				if (line > o)
					break; // 已经读取了想要的内容,就不再进行读取
				line++;
			}
			in.close();
		} catch (Exception e) {// 文件打开错误
			e.printStackTrace();
		}
		return sBuffer.toString();
	}

	/**
	 * 读取文本文件<br/>
	 * 这个方法按行读取一个文本文件
	 * 
	 * @param c
	 *            上下文对象
	 * @param fn
	 *            文件名
	 * @param code
	 *            编码
	 * @return 各行内容的列表，出错时为 null
	 */
	public static ArrayList<String> getTitleList(Context c, String fn,
			String code) {
		// Every line becomes one element, blank lines included, in file order.
		ArrayList<String> titles = new ArrayList<String>();
		try {
			InputStreamReader inputStreamReader = new InputStreamReader(c
					.getAssets().open(fn), code);
			BufferedReader in = new BufferedReader(inputStreamReader);
			while (in.ready()) {
				titles.add(in.readLine());
			}
			in.close();
			return titles;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
