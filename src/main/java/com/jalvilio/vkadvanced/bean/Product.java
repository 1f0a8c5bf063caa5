package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 产品：仓库中的库存行（ID、仓库、剩余数量、产品详情），或入库明细里由 Gson 填充的产品资料
 * （编号、名称、品牌、类别、规格）。作为 Intent 附加数据传给盘点页面。
 */
public class Product implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Stock rows set ID, warehouse, count and detail. Catalogue rows fill only code, name, brand,
	 * class and spec, so the other group stays unset.
	 */
	private int ID;
	private String Warehouse;//仓库
	private int CountLeave;//剩余数量
	/**
	 * PartDetail must also be Serializable, or passing a Product through an Intent fails at
	 * runtime.
	 */
	private PartDetail PartDetail;
	private String Code;//编号
	private String Name;//名称
	private String Breed;//品牌
	private String Classify;//类别
	private String Spec;//规格

	public void setID(int iD) {
		ID = iD;
	}

	public String getWarehouse() {
		return Warehouse;
	}

	public void setWarehouse(String warehouse) {
		Warehouse = warehouse;
	}

	public int getCountLeave() {
		return CountLeave;
	}

	public void setCountLeave(int countLeave) {
		CountLeave = countLeave;
	}

	public PartDetail getPartDetail() {
		return PartDetail;
	}

	public void setPartDetail(PartDetail partDetail) {
		PartDetail = partDetail;
	}

	public String getCode() {
		return Code;
	}

	public String getName() {
		return Name;
	}

	public String getBreed() {
		return Breed;
	}

	public String getClassify() {
		return Classify;
	}

	public String getSpec() {
		return Spec;
	}
}
