/*
 * Collects the parameters for filling in a task's logistics details: company id, user id, task id,
 * express company, tracking number, remark and file. Setters store values as given, and getters
 * return them.
 */
package com.jalvilio.vkadvanced.bean;

public class LogisticsTask {


    // 填写物流信息用的参数
    private int comid;
    private int uid;
    private String taskId;
    /**
     * The text fields start empty rather than null, so an unset value reads as an empty string.
     * taskId has no default and starts null, and the two numeric ids start at 0.
     */
    private String excompany = "";
    private String exNum = "";
    private String remark = "";
    private String file = "";

    public void setComid(int comid) {
        this.comid = comid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setExcompany(String excompany) {
        this.excompany = excompany;
    }

    public void setExNum(String exNum) {
        this.exNum = exNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getComid() {
        return comid;
    }


    public int getUid() {
        return uid;
    }

    public String getTaskId() {
        return taskId;
    }


    public String getExcompany() {
        return excompany;
    }


    public String getExNum() {
        return exNum;
    }


    public String getRemark() {
        return remark;
    }


    public String getFile() {
        return file;
    }


}
