/*
 * Keeps a recordings folder on external storage, plus a properties file inside it that maps
 * "taskID_fileName" keys to string values. A static block creates the folder and the file if they
 * are missing, then loads the file into the shared properties object. Every setter or delete then
 * rewrites the whole file through storeProperties. The two query methods scan all keys and split
 * each one on the separator. They return the entries whose value is the text "false" as
 * VoiceRecord objects.
 */
package com.jalvilio.vkadvanced.config;

import android.os.Environment;

import com.jalvilio.vkadvanced.bean.VoiceRecord;
import com.jalvilio.vkadvanced.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

public class PropertiesResources {
	/**
	 * One in-memory copy shared by all callers; it is loaded once when the class loads, and every
	 * write to disk comes from it.
	 */
	public static Properties properties;
	public static String splitStr = "_";
	public static class Dir {
		public static String recording = Environment.getExternalStorageDirectory()
				+ "/com.jalvilio.jalvilioApp.3gpFile";
		public static String recordingProperties = Environment.getExternalStorageDirectory() + "/com.jalvilio.jalvilioApp.3gpFile/recordingProperties.Properties";
	}

	private static FileOutputStream fos;

	static {
		File f = new File(Dir.recording);
		if (!f.exists()) {
			// mkdir makes only this last folder level; if it fails, createNewFile below throws,
			// the error is printed and properties stays empty.
			f.mkdir();
		}
		properties = new Properties();
		f = new File(Dir.recordingProperties);
		try {

			if (!f.exists()) {
				f.createNewFile();
			}
			FileInputStream fis = new FileInputStream(f);
			properties.load(fis);
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 存储properties，键为 key + splitStr + fileName
	 */
	public static void setProperties(String key, String fileName, String value) {
		// For example, key "12" and fileName "a.3gp" store "12_a.3gp", which getVoiceRecord("12")
		// later splits back into "12" and "a.3gp".
		properties.setProperty(key + splitStr + fileName, value);
		storeProperties();
	}

	public static void setProperties(String fileName, String value) {
		properties.setProperty(fileName, value);
		storeProperties();
	}

	public static void deletePropertiesKey(String fileName) {
		if (properties.containsKey(fileName)) {
			properties.remove(fileName);
		}
		storeProperties();
	}

	public static void storeProperties() {
		try {
			File f = new File(Dir.recordingProperties);
			if (!f.exists()) {
				f.createNewFile();
			}
			fos = new FileOutputStream(f);
			// store replaces the file contents with every current entry; write errors are printed
			// or ignored, so memory and disk can then differ.
			properties.store(fos, "save");
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}

	}

	public static ArrayList<VoiceRecord> getVoiceRecord(String taskID) {
		ArrayList<VoiceRecord> list = new ArrayList<VoiceRecord>();
		Enumeration<?> enumeration = properties.propertyNames();
		while (enumeration.hasMoreElements()) {
			String str = enumeration.nextElement().toString();
			String[] str1 = str.split(splitStr);
			if (str1[0].equals(taskID)) {
				String value = properties.getProperty(str);
				// Only entries whose value equals "false" are returned, and that value is copied
				// onto the node.
				if (value.equals("false")) {
					VoiceRecord node = new VoiceRecord();
					node.setPath(str1[1]);
					node.setValue(value);
					list.add(node);
				}
			}

		}
		return list;
	}

	public static ArrayList<VoiceRecord> getAllVoiceRecord() {
		ArrayList<VoiceRecord> list = new ArrayList<VoiceRecord>();
		Enumeration<?> enumeration = properties.propertyNames();
		while (enumeration.hasMoreElements()) {
			String str = enumeration.nextElement().toString();
			String[] str1 = str.split(splitStr);
			String value = properties.getProperty(str);
			if (value.equals("false")) {
				VoiceRecord node = new VoiceRecord();
				node.setTaskID(str1[0]);
				node.setPath(str1[1]);
				node.setValue(value);
				list.add(node);
			}
		}
		return list;
	}

	/**
	 * Removes the recordings folder through FileUtils; the loaded properties in memory are not
	 * touched.
	 */
	public static void deleteAllFile() {
		FileUtils.deleteFile(new File(Dir.recording));

	}

}
