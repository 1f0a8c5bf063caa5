/*
 * Holds nine statistics for display. Six review figures cover first assignments, valid finish
 * times, average customer contacts, app completions, average finish hours and timeouts. Three
 * collected figures cover good ratings, bad ratings and average hours. Each value is kept as a
 * String even though it represents a number, so a caller that computes with it must parse it first
 * and handle null or non-numeric text.
 */
package com.jalvilio.vkadvanced.bean;

public class HFDetailItem {

    private String Review1Show; // - 首次分配次数 数字,
    private String Review2Show; // - 完成时间有效次数 数字,
    private String Review3Show; // - 平均联系客户次数 数字,
    private String Review4Show; // - 使用APP完成次数 数字,
    private String Review5Show; // - 平均完成时间(h) 数字,
    private String Review6Show; // - 超时次数 数字,
    private String Collect1Show; //  - 好评次数 数字,
    private String Collect2Show; //  - 差评次数 数字,
    private String Collect3Show; //  - 平均耗时(h) 数字

    /**
     * Getters return the text exactly as stored, so any units or decimal places come from whoever
     * set the value.
     */
    public String getReview1Show() {
        return Review1Show;
    }

    public void setReview1Show(String review1Show) {
        Review1Show = review1Show;
    }

    public String getReview2Show() {
        return Review2Show;
    }

    public void setReview2Show(String review2Show) {
        Review2Show = review2Show;
    }

    public String getReview3Show() {
        return Review3Show;
    }

    public void setReview3Show(String review3Show) {
        Review3Show = review3Show;
    }

    public String getReview4Show() {
        return Review4Show;
    }

    public void setReview4Show(String review4Show) {
        Review4Show = review4Show;
    }

    public String getReview5Show() {
        return Review5Show;
    }

    public void setReview5Show(String review5Show) {
        Review5Show = review5Show;
    }

    public String getReview6Show() {
        return Review6Show;
    }

    public void setReview6Show(String review6Show) {
        Review6Show = review6Show;
    }

    public String getCollect1Show() {
        return Collect1Show;
    }

    public void setCollect1Show(String collect1Show) {
        Collect1Show = collect1Show;
    }

    public String getCollect2Show() {
        return Collect2Show;
    }

    public void setCollect2Show(String collect2Show) {
        Collect2Show = collect2Show;
    }

    public String getCollect3Show() {
        return Collect3Show;
    }

    public void setCollect3Show(String collect3Show) {
        Collect3Show = collect3Show;
    }
}
