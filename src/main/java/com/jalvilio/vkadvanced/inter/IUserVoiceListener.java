/*
 * Recording event callbacks; extending Serializable means implementing classes and their fields
 * must serialize whenever the listener itself is serialized.
 */
package com.jalvilio.vkadvanced.inter;

import java.io.Serializable;

/**
 * 录音回调接口
 */
public interface IUserVoiceListener extends Serializable {
	public void start(int mode);
	public void startRecord();
	public void resetRecord();
	public void voiceRecord(int frequency);
	public void getSavePath(String path);
	public void setFinishTime(String time);
	public void pauseRecord();
	public void finishRecord();
	public void finishPlay();
	public void showToast(String msg);
}
