package com.jalvilio.vkadvanced.bean;

/**
 * 整体上传命令返回中的用户部分（Response.user）；应用不读取其中任何字段。
 */
public class CallUser {
}
