/*
 * Wraps a response as two lists: task feedback entries typed as FeedbackContent, and response info
 * held as untyped objects, so readers of ResponseInfo must cast each element.
 */
package com.jalvilio.vkadvanced.bean;

import java.util.ArrayList;

public class FeedbackItem {

    private ArrayList<FeedbackContent> TaskFeedback;
    private ArrayList<Object> ResponseInfo;

    public ArrayList<FeedbackContent> getTaskFeedback() {
        return TaskFeedback;
    }


    public void setTaskFeedback(ArrayList<FeedbackContent> taskFeedback) {
        this.TaskFeedback = taskFeedback;
    }


    public ArrayList<Object> getResponseInfo() {
        return ResponseInfo;
    }


    public void setResponseInfo(ArrayList<Object> responseInfo) {
        this.ResponseInfo = responseInfo;
    }

}
