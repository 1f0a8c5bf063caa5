/*
 * Holds the data gathered when a task is finished: the waiter, three fees, finish time, two
 * barcodes, remarks, the fault reason, several codes, location, images, a voice recording path and
 * a signature path. Every member is a field with a getter and setter and no logic, so values go in
 * through setters and come out unchanged. The location fields have defaults, so an unset position
 * reads as zero coordinates and an empty address. All other object fields start null.
 */
package com.jalvilio.vkadvanced.bean;

import java.util.List;

public class FinishTask {

    private int ID;
    private String WaiterName;
    /**
     * Fees are doubles, so sums of them carry binary rounding; for example, 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    private double PriceService;   // 服务费
    private double PriceMaterials;  // 材料费
    private double PriceAppend;   // 附加费
    private String FinishTime;  // 完成时间

    private String BarCode; // 机主条形码
    private String BarCode2;  // 立柜条形码

    //工单备注
    private String WorkPostscript;
    //故障原因
    private String BrokenReason;
    // 检测编码
    private String CheckCode;
    //配件编码
    private String PCode;
    //领用编码
    private String PickCode;
    //释放编码
    private String DCode;

    // 换货单号
    private String Change;

    public String getConfirmCode() {
        return ConfirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        ConfirmCode = confirmCode;
    }

    // 确认码
    private String ConfirmCode;


    public String getPickCode() {
        return PickCode;
    }

    public void setPickCode(String pickCode) {
        PickCode = pickCode;
    }

    public String getDCode() {
        return DCode;
    }

    public void setDCode(String dCode) {
        DCode = dCode;
    }

    public String getPCode() {
        return PCode;
    }

    public void setPCode(String pCode) {
        PCode = pCode;
    }

    public String getChange() {
        return Change;
    }

    public void setChange(String change) {
        Change = change;
    }


    /**
     * The invoice code and measures fields sit between the accessors rather than with the other
     * fields; placement makes no difference in Java, and both start null.
     */
    private String InvoiceCode;  //维修工单号

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        InvoiceCode = invoiceCode;
    }

    private String Measures; //维修措施

    public String getMeasures() {
        return Measures;
    }

    public void setMeasures(String measures) {
        Measures = measures;
    }


    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        this.ID = iD;
    }

    public String getWaiterName() {
        return WaiterName;
    }

    public void setWaiterName(String waiterName) {
        WaiterName = waiterName;
    }

    /**
     * Each price getter returns exactly the stored double, with no rounding or formatting.
     */
    public double getPriceService() {
        return PriceService;
    }

    public void setPriceService(double priceService) {
        PriceService = priceService;
    }

    public double getPriceMaterials() {
        return PriceMaterials;
    }

    public void setPriceMaterials(double priceMaterials) {
        PriceMaterials = priceMaterials;
    }

    public double getPriceAppend() {
        return PriceAppend;
    }

    public void setPriceAppend(double priceAppend) {
        PriceAppend = priceAppend;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        this.BarCode = barCode;
    }

    public String getBarCode2() {
        return BarCode2;
    }

    public void setBarCode2(String barCode2) {
        BarCode2 = barCode2;
    }

    public String getWorkPostscript() {
        return WorkPostscript;
    }

    public void setWorkPostscript(String workPostscript) {
        WorkPostscript = workPostscript;
    }

    public String getBrokenReason() {
        return BrokenReason;
    }

    public void setBrokenReason(String brokenReason) {
        BrokenReason = brokenReason;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    // 位置信息
    private double lat = 0;
    /**
     * Coordinates start at 0 and the address at the empty string, so code that needs to know
     * whether a location was recorded must test for those values, not for null.
     */
    private double lng = 0;
    private String addr = "";

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    // 图片
    private List<com.ralvotro.multiphotopicker.model.ImageItem> images;
    // 语音

    private String VoicePath;

    /**
     * Returns the stored list itself. The images use the photo picker's ImageItem type, not
     * com.jalvilio.vkadvanced.bean.ImageItem.
     */
    public List<com.ralvotro.multiphotopicker.model.ImageItem> getImages() {
        return images;
    }

    public void setImages(List<com.ralvotro.multiphotopicker.model.ImageItem> images) {
        this.images = images;
    }

    /**
     * The voice recording and the signature are kept only as path strings, and nothing here checks
     * that the files exist.
     */
    public String getVoicePath() {
        return VoicePath;
    }

    public void setVoicePath(String voicePath) {
        VoicePath = voicePath;
    }

    private String signPath;

    public String getSignPath() {
        return signPath;
    }

    public void setSignPath(String signPath) {
        this.signPath = signPath;
    }


}
