/*
 * Holds the product page's edited state. Store, product type, brand and category are key-value
 * pairs. Condition, count, owner barcode, order code, supermarket name and purchase time are plain
 * values. Setters store arguments as given with no validation, and getters return them unchanged.
 * The constants are key names kept alongside so that other code spells them one way.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 产品类型
 */
public class EditPage2Data extends PageDatas {

    /**
     * Brand and category each get a name key and a separate ID key, while every other value gets a
     * single key.
     */
    public static final String SUBMIT_TYPE = "ProductType";
    public static final String SUBMIT_BREED = "ProductBreed";
    public static final String SUBMIT_BREEDID = "ProductBreedID";
    public static final String SUBMIT_CLASSIFY = "ProductClassify";
    public static final String SUBMIT_CLASSIFYID = "ProductClassifyID";
    public static final String SUBMIT_NUM = "ProductCount";
    public static final String SUBMIT_SMARKET = "BuyAddress";
    public static final String SUBMIT_BUYTIME = "BuyTime";
    public static final String SUBMIT_PCODE = "BarCode";
    public static final String SUBMIT_OCODE = "BarCode2";

    //产品种类
    private KeyValuePair store;


    public KeyValuePair getStore() {
        return store;
    }

    public void setStore(KeyValuePair store) {
        this.store = store;
    }

    //产品类型
    private KeyValuePair productType;

    public KeyValuePair getProductType() {
        return productType;
    }

    public void setProductType(KeyValuePair productType) {
        this.productType = productType;
    }


    //1.  产品品牌，例：VIOMI（用户输入）
    private KeyValuePair breed;

    //2.  产品分类，例：空调（用户输入）
    private KeyValuePair classify;
    //3.  新旧程度，例：新机（用户输入）
    private String type;
    //4.  产品数量，例：1（一个。用户输入）
    private int num;
    //5.  机主条形码，例：U9541（用户输入）
    private String productCode;
    //6.  订单编码，例：KFSMO756565（用户输入）
    private String modelCode;
    //7.  超市名称，例：阿里巴巴超市（用户输入）
    private String superMarket;
    //8.  购入时间，例：2017-01-29（用户输入）
    private String buyTime;

    public KeyValuePair getBreed() {
        return breed;
    }

    public void setBreed(KeyValuePair breed) {
        this.breed = breed;
    }

    public KeyValuePair getClassify() {
        return classify;
    }

    public void setClassify(KeyValuePair classify) {
        this.classify = classify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Count is a primitive int, so an object that was never given a count reports 0 rather than
     * null.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * The product code and the model code are both free strings, and nothing here ties either one
     * to a particular key constant, so the caller decides that mapping.
     */
    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getSuperMarket() {
        return superMarket;
    }

    public void setSuperMarket(String superMarket) {
        this.superMarket = superMarket;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }
}
