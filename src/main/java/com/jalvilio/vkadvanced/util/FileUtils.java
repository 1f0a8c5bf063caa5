package com.jalvilio.vkadvanced.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * 文件工具：删除文件或目录，把选择器返回的 Uri 转成本地文件路径。
 */
public class FileUtils {

	/**
	 * 删除文件；是目录时删除其中的全部内容，目录本身保留（录音目录里还有配置文件要写）。
	 */
	public static void deleteFile(File file) {
		File[] children = file.listFiles();
		// listFiles is null for a file that is not a directory or cannot be listed. The starting
		// directory itself is never deleted here.
		if (children == null) {
			file.delete();
			return;
		}
		for (File child : children) {
			deleteFile(child);
			// After the recursive call empties a subdirectory, this removes it. For a plain file
			// this second delete just returns false.
			child.delete();
		}
	}

	/**
	 * Uri 对应的本地文件路径；file:// 直接取路径，content:// 向媒体库查询 _data 列，
	 * 外部存储和媒体库的文档 Uri 先转成对应位置。得不到路径时返回 null。
	 */
	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// Ids look like "primary:DCIM/a.jpg" or "image:42". The limit of 2 keeps any further
			// colons inside the path.
			String[] docId = DocumentsContract.getDocumentId(uri).split(":", 2);
			String authority = uri.getAuthority();
			if ("com.android.externalstorage.documents".equals(authority) && docId.length == 2) {
				if ("primary".equalsIgnoreCase(docId[0])) {
					// Only the primary volume maps to a path; other volumes give null.
					return Environment.getExternalStorageDirectory() + "/" + docId[1];
				}
				return null;
			}
			if ("com.android.providers.downloads.documents".equals(authority)) {
				// "raw:" ids carry a full path after the prefix. Any other download id gives null.
				if (docId.length == 2 && "raw".equals(docId[0])) {
					return docId[1];
				}
				return null;
			}
			if ("com.android.providers.media.documents".equals(authority) && docId.length == 2) {
				Uri contentUri = "image".equals(docId[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
						: "video".equals(docId[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
						: MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				// parseLong throws NumberFormatException when the id part is not a number.
				return queryData(context, ContentUris.withAppendedId(contentUri, Long.parseLong(docId[1])));
			}
			return null;
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return queryData(context, uri);
		}
		return null;
	}

	private static String queryData(Context context, Uri uri) {
		String[] projection = {MediaStore.MediaColumns.DATA};
		// try-with-resources closes the cursor on every path and skips the close when the cursor
		// is null.
		try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				// getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} catch (IllegalArgumentException e) {
			// 提供者没有 _data 列
		}
		return null;
	}
}
