/*
 * Represents one feedback message on a task: who wrote it and to whom, its text, an attached file,
 * picture and video paths, and creation and read times. An instance is built either empty or from
 * the six-value constructor and then filled through setters; nothing is computed. toString joins
 * the fields into one readable line for logging.
 */
package com.jalvilio.vkadvanced.bean;

import java.util.List;

public class FeedBackInfo {

    private int ID;
    private int TaskID;

    private int UserID;
    private String Content;
    private String FilePath;
    private String AddTime;
    private String UserName;
    private int FromUserID;
    private String FromUserName;

    private String ReadTime;
    private List<String> picPath;
    private List<String> videoPath;
    private String SortVideoPath;

    public String getSortVideoPath() {
        return SortVideoPath;
    }

    public void setSortVideoPath(String sortVideoPath) {
        SortVideoPath = sortVideoPath;
    }

    public List<String> getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(List<String> videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Sets only the user, content, sender and add time. ID, TaskID, FilePath, ReadTime and the
     * path lists keep their defaults of 0 or null until their setters are called.
     */
    public FeedBackInfo(int userID, String userName, String content, int fromUserID, String fromUserName, String addTime) {

        this.UserID = userID;
        this.Content = content;
        this.AddTime = addTime;
        this.UserName = userName;
        this.FromUserID = fromUserID;
        this.FromUserName = fromUserName;
    }

    /**
     * The empty constructor leaves every field at its default, so numbers read 0 and strings and
     * lists read null until set.
     */
    public FeedBackInfo() {
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        this.ID = iD;
    }

    public int getTaskID() {
        return TaskID;
    }

    public void setTaskID(int taskID) {
        this.TaskID = taskID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        this.UserID = userID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getFromUserID() {
        return FromUserID;
    }

    public void setFromUserID(int fromUserID) {
        FromUserID = fromUserID;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public void setFromUserName(String fromUserName) {
        FromUserName = fromUserName;
    }

    public String getReadTime() {
        return ReadTime;
    }

    public void setReadTime(String readTime) {
        ReadTime = readTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers that add paths change this
     * object.
     */
    public List<String> getPicPath() {
        return picPath;
    }

    public void setPicPath(List<String> picPath) {
        this.picPath = picPath;
    }

    /**
     * Strings are wrapped in single quotes and lists are printed through their own toString. A
     * null string therefore shows as 'null' inside quotes, and a null list shows as bare null.
     */
    @Override
    public String toString() {
        return "FeedBackInfo{" +
                "ID=" + ID +
                ", TaskID=" + TaskID +
                ", UserID=" + UserID +
                ", Content='" + Content + '\'' +
                ", FilePath='" + FilePath + '\'' +
                ", AddTime='" + AddTime + '\'' +
                ", UserName='" + UserName + '\'' +
                ", FromUserID=" + FromUserID +
                ", FromUserName='" + FromUserName + '\'' +
                ", ReadTime='" + ReadTime + '\'' +
                ", picPath=" + picPath +
                ", videoPath=" + videoPath +
                '}';
    }

}
