/*
 * Holds the service-type page's state for a declaration: service type, insurance status,
 * appointment time, remark, the assigned waiter's id and name, storage bin, machine appearance,
 * random attachments, photographed maintenance vouchers and the actual fault. Every member is a
 * plain field behind a getter and setter with no checks. Any value therefore stays null until it
 * is set. The public string constants are fixed key names kept beside the fields, so other code
 * shares one spelling of each.
 */
package com.jalvilio.vkadvanced.bean;

import java.util.List;

/**
 * 服务类型
 */
public class DeclarePage3Data extends PageDatas {

    /**
     * These five key strings also appear, unchanged, in EditPage3Data, so the two pages use the
     * same names; editing one class does not update the other.
     */
    public static final String SUBMIT_SERVICE = "ServiceClassify";
    public static final String SUBMIT_SERVICEID = "ServiceClassifyID";
    public static final String SUBMIT_APPOINT = "ExpectantTime";
    public static final String SUBMIT_PROTECT = "RepairType";
    public static final String SUBMIT_REMARK = "TaskPostscript";

    /**
     * The id key is written in lower camel case while the name key starts with a capital letter,
     * so callers must copy each one exactly.
     */
    public static final String SUBMIT_WAITERNAMES = "WaiterNames";
    public static final String SUBMIT_WAITERIDS = "waiterIds";

    public static final String SUBMIT_SHELF_CODE = "shelfCode2 ";
    public static final String SUBMIT_M_ATTACH = "randomAttach";  // 随机附件
    public static final String SUBMIT_M_APPEAR = "machineAppearance"; // 整机外观

    // 库位码
    private String storageBin;
    // 整机外观
    private KeyValuePair mAppear;

    /**
     * The storage bin, appearance and attachment values default to null until set, and no accessor
     * checks or copies its argument.
     */
    public String getStorageBin() {
        return storageBin;
    }

    public void setStorageBin(String storageBin) {
        this.storageBin = storageBin;
    }

    public KeyValuePair getmAppear() {
        return mAppear;
    }

    public void setmAppear(KeyValuePair mAppear) {
        this.mAppear = mAppear;
    }

    public KeyValuePair getmAttach() {
        return mAttach;
    }

    public void setmAttach(KeyValuePair mAttach) {
        this.mAttach = mAttach;
    }

    // 随机附件
    private KeyValuePair mAttach;

    //服务类型
    private KeyValuePair serviceType;
    //	预约时间
    private String appointTime;
    //投保情况
    private KeyValuePair productContent;
    //服务单备注
    private String remark;
    //分配人员id
    private String waiterId;
    //分配人员姓名
    private String waiterName;

    // 维修凭证(拍照的照片)
    private List<com.ralvotro.multiphotopicker.model.ImageItem> MaintenanceVoucher;

    //    实际故障
    private String BrokenPhenomenon;

    public KeyValuePair getServiceType() {
        return serviceType;
    }

    public void setServiceType(KeyValuePair serviceType) {
        this.serviceType = serviceType;
    }

    public KeyValuePair getProductContent() {
        return productContent;
    }

    public void setProductContent(KeyValuePair productContent) {
        this.productContent = productContent;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes photos
     * changes this object. The element type is the photo picker's ImageItem, not
     * com.jalvilio.vkadvanced.bean.ImageItem, and the two are not interchangeable.
     */
    public List<com.ralvotro.multiphotopicker.model.ImageItem> getMaintenanceVoucher() {
        return MaintenanceVoucher;
    }

    public void setMaintenanceVoucher(List<com.ralvotro.multiphotopicker.model.ImageItem> maintenanceVoucher) {
        MaintenanceVoucher = maintenanceVoucher;
    }

    public String getBrokenPhenomenon() {
        return BrokenPhenomenon;
    }

    public void setBrokenPhenomenon(String brokenPhenomenon) {
        BrokenPhenomenon = brokenPhenomenon;
    }
}
