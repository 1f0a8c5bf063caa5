package com.jalvilio.network.bean;

/**
 * 接口通用返回结果，例如 {"Success":true,"Message":"保存成功"}
 */
public class BaseResult {

    /**
     * The capitalised names match the JSON keys, since Gson maps by field name.
     */
    private boolean Success;
    private String Message;

    public boolean isSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }
}
