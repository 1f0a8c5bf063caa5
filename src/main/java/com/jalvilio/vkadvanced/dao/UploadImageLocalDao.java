/*
 * Keeps one shared instance that passes every read and write of locally stored upload items
 * through to UploadImageDBManager, and never touches the database itself. getInstance must run
 * first, because the constructor is private and getInstance is where the context is stored and the
 * manager is fetched. The manager comes from the application context of whatever context was
 * passed in. Each later method repeats the null check on the manager before it delegates, so a
 * call never reaches a null manager as long as a context was stored.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.db.UploadImageDBManager;

import java.util.List;

public class UploadImageLocalDao {
	private UploadImageDBManager manager;
	private static UploadImageLocalDao dao = null;
	private Context context;

	/**
	 * Each call replaces the stored context with the caller's, but the manager is created only
	 * once, from the first caller's application context.
	 */
	public static UploadImageLocalDao getInstance(Context context) {
		if (dao == null) {
			dao = new UploadImageLocalDao();
		}
		dao.context = context;
		if (dao.manager == null)
			dao.manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		return dao;
	}

	private UploadImageLocalDao() {

	}

	/**
	 * The manager is fetched again here only if it is null, and it uses the last context that
	 * getInstance stored.
	 */
	public List<UploadImageItem> getImageItemList() {
		if (manager == null)
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		return manager.selectAll();
	}

	public List<UploadImageItem> getImageSignItemList() {
		if (manager == null)
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		return manager.selectSignAll();
	}

	// 录音
	public List<UploadImageItem> getVoiceItemList() {
		if (manager == null) {
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		}
		return manager.selectVoiceAll();
	}

	public UploadImageItem getByID(String itemID) {
		if (manager == null)
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		return manager.selectByID(itemID);
	}

	public List<UploadImageItem> getByTaskId(String taskId) {
		if (manager == null)
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		return manager.selectByTaskId(taskId);
	}

	/**
	 * Returns the manager's boolean unchanged; any filtering of duplicates happens in
	 * insertByNoRepeat on the manager.
	 */
	public boolean insertByNoRepeat(List<UploadImageItem> isuitemlist) {
		if (manager == null)
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		return manager.insertByNoRepeat(isuitemlist);
	}

	/**
	 * 清除数据
	 */
	public void deleteAllImage() {
		if (manager == null)
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		// Delegates to deleteAllInUser, so the manager decides which rows are removed, not this
		// method's name.
		manager.deleteAllInUser();
	}

	/**
	 * 更新图片对象
	 */
	public void updateImageByID(UploadImageItem item) {
		if (manager == null)
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		manager.updateByID(item);
	}

	public void insertImage(UploadImageItem data) {
		if (manager == null) {
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		}
		manager.insertData(data);
	}

	/**
	 * 删除数据
	 */
	public void delImageByID(String id) {
		if (manager == null) {
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		}
		manager.deleteByID(id);
	}

	/**
	 * Sets the stored result for the item with this id; the meaning of the int values is defined
	 * by the manager and its callers.
	 */
	public void setResult(String id, int result) {
		if (manager == null)
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		manager.setResult(id, result);
	}

	public void setUploadCount(String id, int count) {
		if (manager == null)
			manager = UploadImageDBManager.getInstance(context.getApplicationContext());
		manager.setUploadCount(id, count);
	}

}
