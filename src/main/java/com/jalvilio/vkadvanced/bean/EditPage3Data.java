/*
 * Holds the service page's edited state, made of service type and insurance status as key-value
 * pairs plus a free-text remark, behind plain accessors with no checks.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 服务类型
 */
public class EditPage3Data extends PageDatas {

    public static final String SUBMIT_SERVICE = "ServiceClassify";
    public static final String SUBMIT_SERVICEID = "ServiceClassifyID";
    public static final String SUBMIT_APPOINT = "ExpectantTime";
    public static final String SUBMIT_PROTECT = "RepairType";
    public static final String SUBMIT_REMARK = "TaskPostscript";

    //服务类型
    private KeyValuePair serviceType;
    //投保情况
    private KeyValuePair productContent;
    //服务单备注
    private String remark;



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



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}
