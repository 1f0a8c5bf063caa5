/*
 * Drives a text-input screen, setting up its view and checking input against an optional regular
 * expression set through setRegex.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.inter.IInputView;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputPresenter {
	private IInputView view;
	private WeakReference<Activity> wact;
	private String regex;
	public InputPresenter(IInputView view,Activity act){
		this.view = view;
		wact = new  WeakReference<Activity>(act);
		view.initHead();
		view.initView();
		view.addListener();
	}
	public void setRegex(String regex){
		this.regex = regex;
	}
	public boolean isMatch(String input){
		// A missing or empty regex, or null or empty input, counts as a match. Otherwise the whole
		// input must match, so "\\d+" rejects "12a". The pattern is compiled on every call.
		if(regex == null || regex.equals("")|| input==null || input.length() <=0)
			return true;
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(input);
		return matcher.matches();
	}
	
}
