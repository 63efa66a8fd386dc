/*
 * Static helpers that reorder and split lists for grid display, turn date strings and millisecond
 * or second counts into text, and find, create, copy, rename and delete files in app storage. No
 * state is shared; each call works only on its arguments and the file system. The two directory
 * getters try an external folder first, then the context cache dir, then a fixed internal path.
 * copyFile relies on newFile to create the target before writing. Most file helpers swallow
 * exceptions, so callers see failure only as a null return or by checking the file afterwards.
 */
package com.briretia.cleaning.util;

import android.content.Context;
import android.os.Environment;

import com.briretia.cleaning.ui.course.bean.CourseCateBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 可用数据格式化工具类
 */
public class DataFormatUtil {

	   /**
	    * Reads each block of eight as two columns of four and emits it row by row, so within a
	    * block the output order is source offsets 0,4,1,5,2,6,3,7. Null or empty input is returned
	    * as is, and eight or fewer items come back as a plain copy.
	    */
	   public static List<CourseCateBean> rearrange(List<CourseCateBean> original) {
	        if (original == null || original.isEmpty()) {
	            return original;
	        }

	        int size = original.size();

	        if (size <= 8) {
	            return new ArrayList<>(original);
	        }

	        List<CourseCateBean> result = new ArrayList<>();
	        int total = 0;

	        if (size < 8) {
	            total = (size < 4) ? (size * 2) : 8;
	        } else {
	            // Size is above 8 here, so total pads the last block: for size 10 the remainder 2
	            // gives 8 + 4 = 12 slots, and for size 13 the remainder 5 rounds up to 16.
	            int remainder = size % 8;
	            if (remainder == 0) {
	                total = size;
	            } else if (remainder < 4) {
	                total = (size / 8) * 8 + remainder * 2;
	            } else {
	                total = (size / 8 + 1) * 8;
	            }
	        }

	        for (int i = 0; i < total; i++) {
	            int blockIndex = i / 8;
	            int offset = i % 8;
	            int row = offset / 2;
	            int col = offset % 2;

	            // A row step moves one source item and a column step jumps four, so for size 10
	            // the slots i = 8..11 map to sources 8, 12, 9, 13.
	            int sourceIndex = blockIndex * 8 + row + col * 4;

	            if (sourceIndex >= 0 && sourceIndex < size) {
	                result.add(original.get(sourceIndex));
	            } else {
	                // Slots whose source runs past the list are filled with null, so callers must
	                // accept null entries; size 10 ends with 8, null, 9, null.
	                result.add(null);
	            }
	        }

	        return result;
	    }
		
		
	/**
	 * Parses yyyy-MM-dd HH:mm:ss in the default time zone into epoch milliseconds; any parse
	 * failure prints the stack trace and yields 0.
	 */
	public static long getTime(String createDate) {
		long time = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			time = sdf.parse(createDate).getTime();
		} catch (Exception e) {
			e.printStackTrace();
			return time;
		}
		return time;
	}

	/**
	 * Splits a millisecond duration into four strings; index 1 holds total hours with the days
	 * folded in, while index 0 still reports days. 90061000 ms gives 1, 25, 01, 01.
	 */
	public static String[] countDownTime(long time) {
		String[] str = new String[4];
		long day = time / (86400 * 1000);
		time = time - day * (86400 * 1000);
		long hour = time / (3600 * 1000);
		time = time - hour * (3600 * 1000);
		long minute = time / (60 * 1000);
		time = time - minute * (60 * 1000);
		long seconds = time / 1000;
		str[0] = day + "";
		if (day > 0) {
			hour = day * 24 + hour;
		}
		if (hour > 9) {
			str[1] = hour + "";
		} else {
			str[1] = "0" + hour;
		}
		if (minute > 9) {
			str[2] = minute + "";
		} else {
			str[2] = "0" + minute;
		}
		if (seconds > 9) {
			str[3] = seconds + "";
		} else {
			str[3] = "0" + seconds;
		}
		return str;
	}

	/**
	 * Gives mm:ss under an hour and HH:mm:ss from an hour up, and 00:00 for zero or negative
	 * input; 125 gives 02:05 and 3725 gives 01:02:05.
	 */
	public static String convertSecondsToTime(long seconds) {
		String timeStr = "00:00";
		if (seconds <= 0) {
			return timeStr;
		} else {
			int minute = (int) seconds / 60;
			if (minute < 60) {// 不足一小时
				int second = (int) seconds % 60;
				timeStr = unitFormat(minute) + ":" + unitFormat(second);
			} else {
				int hour = minute / 60;
				// More than 99 hours is clamped to 99:59:59 so the hour field stays two digits.
				if (hour > 99) {
					return "99:59:59";
				}
				minute = minute % 60;
				// Seconds are what remains after whole hours and leftover minutes: 3725 - 3600 -
				// 120 = 5.
				int second = (int) (seconds - hour * 3600 - minute * 60);
				timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
			}
		}
		return timeStr;
	}

	/**
	 * Pads 0 to 9 with one leading zero; other values, negatives included, are printed unchanged.
	 */
	private static String unitFormat(int i) {
		String retStr = null;
		if (i >= 0 && i < 10) {
			retStr = "0" + (i);
		} else {
			retStr = "" + (i);
		}
		return retStr;
	}

	/**
	 * 按每组 n 个元素拆分列表，最后一组可能不足 n 个
	 */
	public static <T> List<List<T>> averageAssign(List<T> source, int n) {
		List<List<T>> result = new ArrayList<List<T>>();
		int size = source.size();
		// n must be positive, since 0 divides by zero here; size 7 with n 3 gives groups [0,3),
		// [3,6) and [6,7). Each group is a subList view of source, so later structural changes to
		// source invalidate them.
		int groupCount = (size + n - 1) / n;  //向上取整得到组数
		for (int i = 0; i < groupCount; i++) {
			int end = (i + 1) * n;
			if (end > size) {
				end = size;
			}
			result.add(source.subList(i * n, end));
		}
		return result;
	}


	/**
	 * 获取视频本地存储路径
	 */
	public static File getVideoDirectory(Context context, boolean preferExternal) {
		// If reading the state throws NullPointerException it stays unmounted, which skips the
		// external folder.
		String storageState = Environment.MEDIA_UNMOUNTED;
		try {
			storageState = Environment.getExternalStorageState();
		} catch (NullPointerException e) {
		}
		File appCacheDir = null;

		if (preferExternal && Environment.MEDIA_MOUNTED.equals(storageState)) {
			appCacheDir = getExternalVideoDir(context);
		}

		// Used when external storage is not preferred, not mounted, or its folder could not be
		// created.
		if (appCacheDir == null) {
			appCacheDir = context.getCacheDir();
		}

		// Last resort builds the internal data path by hand; this folder is not created on disk.
		if (appCacheDir == null) {
			String cacheDirPath = "/data/data/" + context.getPackageName() + "/m3u8/";
			appCacheDir = new File(cacheDirPath);
		}
		return appCacheDir;
	}

	/**
	 * 获取外部视频存储路径
	 */
	private static File getExternalVideoDir(Context context) {
		// Creates Android/data/<package>/m3u8 on external storage if missing; null makes the
		// caller fall back.
		File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		File appVideoDir = new File(new File(dataDir, context.getPackageName()), "m3u8");
		if (!appVideoDir.exists()) {
			if (!appVideoDir.mkdirs()) {
				return null;
			}
		}
		return appVideoDir;
	}

	/**
	 * 获取缓存本地存储路径
	 */
	public static File getCacheDirectory(Context context, boolean preferExternal) {
		// Same three-step fallback as getVideoDirectory, ending in a cache folder instead of m3u8.
		String storageState = Environment.MEDIA_UNMOUNTED;
		try {
			storageState = Environment.getExternalStorageState();
		} catch (NullPointerException e) {
		}
		File appCacheDir = null;

		if (preferExternal && Environment.MEDIA_MOUNTED.equals(storageState)) {
			appCacheDir = getExternalCacheDir(context);
		}

		if (appCacheDir == null) {
			appCacheDir = context.getCacheDir();
		}

		if (appCacheDir == null) {
			String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
			appCacheDir = new File(cacheDirPath);
		}
		return appCacheDir;
	}

	/**
	 * 获取外部缓存存储路径
	 */
	private static File getExternalCacheDir(Context context) {
		File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
		File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
		if (!appCacheDir.exists()) {
			if (!appCacheDir.mkdirs()) {
				return null;
			}
		}
		return appCacheDir;
	}

	/**
	 * 文件判断
	 * @param path
	 * @return
	 */
	public static boolean fileIsExists(String path) {
		// Any exception while checking, such as a null path, is reported as not existing.
		try {
			File f = new File(path);
			if (!f.exists()) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * 批量删除文件
	 */
	public static void setDeleteFileList(List<String> pathArray) {
		// Each path has its own try, so one bad entry does not stop the rest; delete results are
		// ignored, so callers cannot tell which files remain.
		for (int i = 0; i < pathArray.size(); i++) {
			try {
				File file = new File(pathArray.get(i));
				if (file.exists()) {
					file.delete();
				}
			} catch (Exception e) {
			}
		}
	}
	/**
	 * 文件删除
	 */
	public static void setDeleteFile(String path) {
		try {
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
		}
	}
	/**
	 * 递归删除子目录
	 */
	public static void deleteDirWihtFile(File dir) {
		// Children go first, depth-first, because File.delete fails on a non-empty directory.
		if (dir == null || !dir.exists() || !dir.isDirectory())
			return;
		for (File file : dir.listFiles()) {
			if (file.isFile())
				file.delete(); // 删除所有文件
			else if (file.isDirectory())
				deleteDirWihtFile(file); // 递规的方式删除文件夹
		}
		dir.delete();// 删除目录本身
	}

	/**
	 * 文件重命名：path 移动为 guid 目录下的 strPath.mp4，再将 guid 目录移动为 err_path 下的 strPath
	 */
	public static void setFileRename(String path, String guid, String strPath, String err_path) {
		// Order matters: the file first moves into the guid directory as strPath.mp4, then that
		// directory, now holding it, is renamed to err_path/strPath. Both rename results are
		// ignored.
		try {
			File name = new File(path);
			name.renameTo(new File(guid + "/" + strPath + ".mp4"));
			File nameErr = new File(guid);
			nameErr.renameTo(new File(err_path + "/" + strPath));
		} catch (Exception e) {
		}
	}


	/**
	 * 复制文件
	 * @param srcPath
	 *            copy src path /sdcard/test/src.txt
	 */
	public static void copyFile(String srcPath, String nowFileName, String parentPath) {
		if (srcPath == null || srcPath.length() == 0) {
			return;
		}
		try {
			// 源文件
			File sFile = new File(srcPath);
			if (!sFile.exists()) {
				return;
			}
			// 存储复制文件的目录
			File destParentFile = new File(parentPath);
			if (!destParentFile.exists()) {
				destParentFile.mkdirs();
			}
			// 复制后的目标文件
			File destFile = newFile(parentPath, nowFileName);
			// newFile has already made the parent and an empty target if absent; an existing
			// target is overwritten by this copy.
			InputStream is = new FileInputStream(sFile);
			FileOutputStream os = null;
			try {
				os = new FileOutputStream(destFile);
				byte[] buffer = new byte[1024 * 4];
				// 读取文件内容
				int length = -1;
				while ((length = is.read(buffer)) != -1) {
					// 写入到输出流
					os.write(buffer, 0, length);
				}
				// 刷新
				os.flush();
			} finally {
				// 关闭输入输出流
				try {
					// Input closes first, and the nested finally still closes output if closing
					// input throws.
					is.close();
				} finally {
					if (os != null) {
						os.close();
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including a null target from newFile, is printed and swallowed,
			// possibly leaving a partial file.
			e.printStackTrace();
		}
	}

	public static File newFile(String path, String fileName) {
		// Returns null for a null or empty path or name, or when creation throws; an existing file
		// is returned untouched.
		if (path == null || path.length() == 0 || fileName == null || fileName.length() == 0) {
			return null;
		}
		File file = null;
		try {
			// 文件夹是否存在
			File dirFile = new File(path);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			// 文件是否存在
			file = new File(dirFile, fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return file;
	}

}
