/*
 * Wires an alert screen's view by passing the saved instance state to its initView, then attaching
 * listeners; it holds the activity only through a weak reference.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.jalvilio.vkadvanced.inter.ITaskAlertView;

import java.lang.ref.WeakReference;

public class TaskAlertPresenter extends Presenter {
    private ITaskAlertView view;
    private WeakReference<Activity> wact;

    public TaskAlertPresenter(Activity act, ITaskAlertView view, final Bundle savedInstanceState) {
        this.view = view;
        this.wact = new WeakReference<>(act);
        view.initView(savedInstanceState);
        view.addListener();
    }

}
