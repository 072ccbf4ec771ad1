/*
 * Static helpers for files, strings and streams. unzipPage downloads a page archive through
 * HttpManager only when the target directory is absent, extracts each file entry after
 * ensureFileExists prepares it, and builds the page path from getPageType. The save methods also
 * prepare their target through ensureFileExists. deleteRecursively walks directories and hands
 * plain files to deleteFiles. encodeStringList and decodeStringList read and write the same
 * length-prefixed byte layout.
 */
package com.renbevel.library.core.util;

import android.graphics.Bitmap;
import android.util.Log;

import com.renbevel.library.core.net.http.HttpException;
import com.renbevel.library.core.net.http.HttpManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

	/*
	 * 0 htm page 1 html page
	 */
	public static int getPageType(String remoteUrl) {
		// Only the last three characters are checked: "a.htm" gives 0, while "a.html" and "a.zip"
		// give 1.
		return remoteUrl.endsWith("htm") ? 0 : 1;
	}

	/**
	 * 目录不存在时下载并解压页面的zip包，返回页面文件路径。
	 * zipFile不以.zip结尾时自动补上。
	 */
	public static String unzipPage(String zipFile, String directory, String pageName) throws HttpException, IOException {
		int pageType = getPageType(zipFile);
		String htmlFile;
		// An existing directory, even an empty or partly filled one, counts as already unpacked:
		// nothing is downloaded and only the path is built.
		if (!(new File(directory).exists())) {
			HttpManager client = HttpManager.getInstance().getClient();
			InputStream in;
			if (!zipFile.endsWith(".zip"))
				in = client.openStream(zipFile + ".zip");
			else
				in = client.openStream(zipFile);
			ZipInputStream zin = new ZipInputStream(in);
			FileOutputStream fos = null;
			try {
				// The trailing separator makes the prefix test match whole path segments: with
				// directory /sd/page, an entry resolving to /sd/page2/a does not pass.
				String canonicalDirectory = new File(directory).getCanonicalPath() + File.separator;
				ZipEntry ze = null;
				// A directory entry becomes a folder; every other entry is written as a file.
				while ((ze = zin.getNextEntry()) != null) {
					String filePath = ze.getName();
					File newFile = new File(directory + "/" + filePath);
					// 跳过会写到目标目录之外的条目
					if (!newFile.getCanonicalPath().startsWith(canonicalDirectory))
						continue;
					if (ze.isDirectory()) {
						newFile.mkdirs();
						continue;
					}
					ensureFileExists(newFile);
					// fos is reassigned for each entry, and each stream is closed once its entry
					// has been copied.
					fos = new FileOutputStream(newFile);
					byte[] b = new byte[1024];
					int length = 0;
					// ZipInputStream.read returns -1 at the end of the current entry, not of the
					// archive, so this loop copies exactly one entry.
					while ((length = zin.read(b)) != -1) {
						fos.write(b, 0, length);
					}
					if (fos != null)
						fos.close();
				}
			} finally {
				zin.close();
			}

			// Example: directory /sd/p and pageName index give /sd/p/index.htm when zipFile ends
			// in htm, and /sd/p/index.html for any other ending.
			if (pageType == 0)
				htmlFile = directory + "/" + pageName + ".htm";
			else
				htmlFile = directory + "/" + pageName + ".html";
		} else {
			if (pageType == 0)
				htmlFile = directory + "/" + pageName + ".htm";
			else
				htmlFile = directory + "/" + pageName + ".html";
		}
		return htmlFile;
	}

	/**
	 * Splices list elements between '#'-separated pieces: "a#b#c" with [1, 2] gives "a1b2c", and
	 * with only [1] gives "a1bc".
	 */
	public static String fillPlaceholders(String targetString, List args) {
		String newString;
		try {
			// [#] is a regex character class for a single '#'; split drops trailing empty pieces,
			// so "a#b#" yields [a, b].
			String[] array = targetString.split("[#]");
			newString = "";
			for (int i = 0; i < array.length; i++) {
				newString += array[i];
				// Argument i is appended after piece i, so arguments beyond the piece count are
				// ignored: "a#b" with [1, 2, 3] gives "a1b2".
				if (i >= 0 && args != null && (i < args.size())) {
					newString += (String) args.get(i);
				}
			}
		} catch (Exception e) {
			// Any failure, such as a null targetString or an element that is not a String,
			// surfaces as a RuntimeException with no message or cause.
			throw new RuntimeException();
		}
		return newString;
	}

	/**
	 * Same splicing as fillPlaceholders, but over an array; elements are joined by string
	 * concatenation, so a null element adds "null".
	 */
	public static String fillPlaceholdersArray(String targetString, String[] args) {
		String newString;
		try {
			String[] array = targetString.split("[#]");
			newString = "";
			for (int i = 0; i < array.length; i++) {
				newString += array[i];
				if (i >= 0 && args != null && (i < args.length)) {
					newString += args[i];
				}
			}
			Logger.debug("\u5a34\u5b2d\u762f\u9366\u677f\u6f43newString\u951b\ufffd" + newString);
		} catch (Exception e) {
			throw new RuntimeException();
		}

		return newString;
	}
	
	public static byte[] encodeStringList(List strList)throws IOException{
        ByteArrayOutputStream encodeBaos=new ByteArrayOutputStream();
        // Layout: one count byte, then for each entry a length byte followed by its UTF-8 bytes;
        // write(int) keeps only the low 8 bits, so the count and every length must stay within 0
        // to 255. Example: ["ab"] encodes as 1, 2, 'a', 'b'.
        encodeBaos.write(strList.size());
        for(int i=0;i<strList.size();i++){
        // String.valueOf turns each element, including null, into text before encoding.
        encodeBaos.write(String.valueOf(strList.get(i)).getBytes("utf-8").length);
        encodeBaos.write(String.valueOf(strList.get(i)).getBytes("utf-8"));
        }
        encodeBaos.close();
        return encodeBaos.toByteArray();
    }
  
    public static List decodeStringList(byte[] src)  {
        List result;
        try {
        	result=new ArrayList<String>();
			ByteArrayInputStream encodeBais=new ByteArrayInputStream(src);
			// On an empty array read returns -1, so the loop is skipped and an empty list comes
			// back.
			int num=encodeBais.read();
			for(int i=0;i<num;i++){
				int strLen=encodeBais.read();
				byte[] strToDecode=new byte[strLen];
				// If src ends early, fewer bytes are read and the rest of strToDecode stays zero.
				encodeBais.read(strToDecode, 0, strLen);
				String str=new String(strToDecode,"utf-8");
				Logger.debug("readBinaryToChatForClient"+str);
				result.add(str);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Null is returned only when the UTF-8 charset is unsupported.
			result=null;
		}
		return result;
    }

	public static Properties loadNetConfig() {
		Properties p = new Properties();
		// Looks up netconfig.properties at the classpath root; when load throws IOException the
		// error is logged and the returned Properties may be empty.
		InputStream in = FileUtils.class.getResourceAsStream("/netconfig.properties");
		try {
			p.load(in);
		} catch (IOException e) {
			Log.e("\u5bb8\u30e5\u53ff\u9356\u546d\u7d13\u752f\ufffd",
					"\u947e\u5cf0\u5f47\u95b0\u5d87\u7586\u93c2\u56e6\u6b22\u5bee\u509a\u7236");
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return p;
	}

	public static void ensureFileExists(File file) throws IOException {
		// file must have a parent path, since getParentFile() returns null for a bare name.
		if (!file.getParentFile().exists())
			file.getParentFile().mkdirs();
		if (!file.exists()) {
			file.createNewFile();
		}
	}

	/**
	 * Writes the stream to file. A stream that supports mark is reset afterwards, so its reader
	 * can go on from the start.
	 */
	public static void saveToFile(File file, InputStream in) throws IOException {
		ensureFileExists(file);
		if (in.markSupported())
			in.mark(Integer.MAX_VALUE);
		FileOutputStream fos = new FileOutputStream(file);
		try {
			byte[] b = new byte[1024];
			int length;
			while ((length = in.read(b)) != -1) {
				fos.write(b, 0, length);
			}
		} finally {
			fos.close();
		}
		if (in.markSupported())
			in.reset();
	}

	/**
	 * Returns true only when the copied file decodes as a bitmap; a null stream returns false, and
	 * an I/O error or an undecodable file also deletes the file. The caller's stream is closed
	 * here on success.
	 */
	public static boolean saveImageStream(InputStream in, String absoluteFile) {
		FileOutputStream fos = null;
		File file = null;
		boolean result = false;
		if (in != null) {
			try {
				file = new File(absoluteFile);
				ensureFileExists(file);
				fos = new FileOutputStream(file);
				byte[] b = new byte[1024];
				int length;
				while ((length = in.read(b)) > 0) {
					fos.write(b, 0, length);
				}
				if (in != null) {
					in.close();
				}
				if (fos != null)
					fos.close();

				// A download that does not decode as a bitmap is deleted, and false is returned.
				Bitmap bm = BitmapUtils.decodeFile(file);
				// The decoded bitmap serves only as a check, so it is recycled at once to free its
				// pixel memory.
				if (bm == null)
					file.delete();
				else
					bm.recycle();
				result = bm != null;

			} catch (FileNotFoundException e) {
				if (file != null)
					file.delete();
				e.printStackTrace();
			} catch (IOException e) {
				if (file != null)
					file.delete();
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * -1 stands for null, empty or non-numeric input: "12" gives 12, while "", " 12" and "1a" give
	 * -1; a stored "-1" cannot be told apart from these.
	 */
	public static int parseIntOrDefault(String value) {
		int def = -1;
		if (value != null && !value.equals("")) {
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return def;
	}

	public static void deleteRecursively(File targetFile) {
		if (targetFile.exists() && targetFile.isDirectory()) {
			// Depth-first: each subdirectory is emptied by recursion before targetFile itself is
			// deleted, since File.delete removes only empty directories.
			for (File file : targetFile.listFiles()) {
				if (file.exists() && file.isDirectory()) {
					deleteRecursively(file);
				} else if (file.exists()) {
					deleteFiles(file);
				}
			}
			targetFile.delete();
		} else if (targetFile.exists()) {
			deleteFiles(targetFile);
		}
	}

	public static String md5(String s) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes() uses the platform default charset, so non-ASCII input is hashed as
			// encoded by that charset.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();
			StringBuffer hexString = new StringBuffer("");
			for (int i = 0; i < messageDigest.length; i++) {
				// Each signed byte is lifted to 0..255 and padded to two hex digits, so -1 gives
				// ff and 10 gives 0a, for 32 lowercase characters in total.
				int result = messageDigest[i];
				if (result < 0)
					result += 256;
				if (result < 16)
					hexString.append("0");
				hexString.append(Integer.toHexString(result));
			}

			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Null comes back only when no MD5 provider is available.
		return null;
	}

	public static void deleteFiles(File targetFile) {
		if (targetFile.exists() && targetFile.isDirectory()) {
			for (File file : targetFile.listFiles()) {
				if (file.exists() && file.isDirectory()) {
					// 子目录不处理
				} else if (file.exists() && file.isFile()) {
					file.delete();
				}
			}
			// The directory delete succeeds only if the loop above left nothing behind, so any
			// subdirectory keeps it in place.
			targetFile.delete();
		} else if (targetFile.exists() && targetFile.isFile()) {
			targetFile.delete();
		}
	}
}
