/*
 * Holds the customer page's state: name, phone, city, district, town and detailed address. The
 * three region levels are stored as key-value pairs and the rest as strings, and accessors store
 * and return values unchanged.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 顾客信息
 */
public class ElecPage1Data extends PageDatas {

    /**
     * These keys are static but not final, so they are shared mutable state: an assignment
     * anywhere changes the key for every later reader in the process.
     */
    public static String SUBMIT_NAME = "BuyerName";  //    客户姓名
    public static String SUBMIT_MOBILE = "BuyerPhone";   //    客户电话
    public static String SUBMIT_CITY = "BuyerCity";          //    客户所在城市
    public static String SUBMIT_COUNTY = "BuyerDistrict";        //    客户所在区县
    public static String SUBMIT_STREET = "BuyerTown";        //    客户所在乡镇
    public static String SUBMIT_ADDRESS = "BuyerAddress";    //    客户详细地址
    public static String SUBMIT_CITYID = "BuyerCityID";          //    客户所在城市
    public static String SUBMIT_COUNTYID = "BuyerDistrictID";        //    客户所在区县
    public static String SUBMIT_STREETID = "BuyerTownID";        //    客户所在乡镇

    //    客户姓名
    private String name;
    //	客户电话
    private String mobile;
    //客户所在城市
    private KeyValuePair city;
    //客户所在区县
    private KeyValuePair county;
    //	客户所在乡镇
    private KeyValuePair street;
    //客户详细地址
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * City, county and street are separate objects with no link between them here, so keeping a
     * chosen town consistent with its district and city is up to the caller.
     */
    public KeyValuePair getCity() {
        return city;
    }

    public void setCity(KeyValuePair city) {
        this.city = city;
    }

    public KeyValuePair getCounty() {
        return county;
    }

    public void setCounty(KeyValuePair county) {
        this.county = county;
    }

    public KeyValuePair getStreet() {
        return street;
    }

    public void setStreet(KeyValuePair street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
