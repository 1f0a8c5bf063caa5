/*
 * Describes one logistics company by id, name, a note, a show flag and a sort value, stored as
 * plain fields behind setters and getters.
 */
package com.jalvilio.vkadvanced.bean;

public class LogisticsCompany {

    private int ID;
    private String Name;
    private String Postscript;
    private int IsShow;
    private int Sort;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPostscript(String postscript) {
        Postscript = postscript;
    }

    public void setIsShow(int isShow) {
        IsShow = isShow;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getID() {
        return ID;
    }


    public String getName() {
        return Name;
    }


    public String getPostscript() {
        return Postscript;
    }


    /**
     * IsShow and Sort are ints with no checks here; which values mean shown or hidden, and how
     * sorting uses them, is decided by callers.
     */
    public int getIsShow() {
        return IsShow;
    }


    public int getSort() {
        return Sort;
    }

}
