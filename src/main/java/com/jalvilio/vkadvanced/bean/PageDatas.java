/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.jalvilio.vkadvanced.bean;

public class PageDatas {
}
