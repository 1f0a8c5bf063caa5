/*
 * Serializable order record with an ID and a warehouse.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class Order implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ID ;
    private String Warehouse ;

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getWarehouse() {
        return Warehouse;
    }

    public void setWarehouse(String warehouse) {
        Warehouse = warehouse;
    }


    /**
     * Name strings for storage: Table gives the table, and ID and Warehouse match the outer
     * class's field names.
     */
    public static class Key implements Serializable{
        private static final long serialVersionUID = 1L;
        public static String Table = "order" ;
        public static String ID = "ID" ;
        public static String Warehouse = "Warehouse" ;
    }
}
