/*
 * Describes one product entry: an id, brand name and id, category name and id, a type, the owner
 * barcode, purchase time and a remark. The class is Serializable so an entry can be passed whole
 * between components. Accessors store and return values without checks.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any field
 * change makes older serialized forms unreadable.
 */
public class MangerItem implements Serializable {

    private int Id;
    private String ProductBreed; // 名称

    /**
     * The brand and category ids are long while Id is an int, so converting between them needs a
     * cast that drops digits beyond the int range.
     */
    public long getProductBreedID() {
        return ProductBreedID;
    }

    public void setProductBreedID(long productBreedID) {
        ProductBreedID = productBreedID;
    }

    public String getProductBreed() {
        return ProductBreed;
    }

    public void setProductBreed(String productBreed) {
        ProductBreed = productBreed;
    }

    private long ProductBreedID; // 品牌id
    private long ProductClassifyID; // 品类id
    private String ProductClassify; // 品类名称

    private String ProductType; //类型

    private String BarCode; // 机主条形码

    public long getProductClassifyID() {
        return ProductClassifyID;
    }

    public void setProductClassifyID(long productClassifyID) {
        ProductClassifyID = productClassifyID;
    }

    public String getProductClassify() {
        return ProductClassify;
    }

    public void setProductClassify(String productClassify) {
        ProductClassify = productClassify;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getBuyTime() {
        return BuyTime;
    }

    public void setBuyTime(String buyTime) {
        BuyTime = buyTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    private String BuyTime; // 购买时间
    private String Remark; // 备注信息

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
