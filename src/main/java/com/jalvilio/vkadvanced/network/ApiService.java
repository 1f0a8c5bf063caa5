/*
 * Retrofit endpoints that save a company signature as form fields and fetch company signatures and
 * customer types by company id.
 */
package com.jalvilio.vkadvanced.network;

import com.jalvilio.network.bean.BaseResult;
import com.jalvilio.vkadvanced.bean.CommpanySigned;
import com.jalvilio.vkadvanced.bean.CustomerType;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    //公司签名图片
    @FormUrlEncoded
    @POST("api.ashx?action=setCompanySigned")
    Call<BaseResult> saveompanySigned(@FieldMap Map<String, Object> params);

    //获取公司签名url 获取客户类型
    @GET("Common.ashx?action=getCompanySigned")
    Call<List<CommpanySigned>> getCompanySigned
            (@Query("comid") String companyId);
    /**
     * The comid value is added to the existing action query, giving for example
     * common.ashx?action=getCustomType&comid=42.
     */
    @GET("common.ashx?action=getCustomType")
    Call<List<CustomerType>> getCustomerType
            (@Query("comid") String companyId);

}
