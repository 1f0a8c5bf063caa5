/*
 * Holds the goods page's state as one list of MangerItem entries, one per product. The list is
 * stored and returned as given and stays null until set.
 */
package com.jalvilio.vkadvanced.bean;

import java.util.List;

/**
 * 商品信息，多个
 */
public class ElecPage2Data extends PageDatas {

    private List<MangerItem> managerItems;

    public List<MangerItem> getManagerItems() {
        return managerItems;
    }

    public void setManagerItems(List<MangerItem> managerItems) {
        this.managerItems = managerItems;
    }


}
