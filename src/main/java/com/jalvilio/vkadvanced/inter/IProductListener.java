/*
 * Single callback handing over one selected StorageProduct.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.StorageProduct;

public interface IProductListener {
	public void selectProduct(StorageProduct product);
}
