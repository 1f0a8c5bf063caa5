package com.jalvilio.vkadvanced.bean;

/**
 * 整体上传命令返回中的头部（Response.head）；应用不读取其中任何字段。
 */
public class Head {
}
