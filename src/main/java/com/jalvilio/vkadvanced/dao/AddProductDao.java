/*
 * Sends one POST to the part-detail handler with action addware, carrying company, order, sell
 * price, product, count, the user's name as handler and the remark in a query-style body. A
 * non-empty reply is taken as the new record's ID.
 */
package com.jalvilio.vkadvanced.dao;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.AddProduct;
import com.jalvilio.vkadvanced.bean.User;

import java.io.IOException;

/**
* 工单添加换件器件
*/
public class AddProductDao {
    /**
     * 工单添加换件器件
     * @param user
     * @param orderId
     * @param productId
     * @param price
     * @param productNum
     * @param remarks
     * @return
     */
    public AddProduct addWare(User user, Integer orderId, Integer productId,
            double price, double productNum,String remarks) throws IOException {

        String result = HttpRequest.sendPost(
                HttpRequestURL.URL1 + user.getHostNum()
                        + HttpRequestURL.URL2 + "PartDetail.ashx?action=addware",
                "companyId=" + user.getCompanyID() + "&orderId=" + orderId
                        + "&priceSell=" + price + "&productId=" + productId
                        + "&count=" + productNum + "&handler=" + user.getName()
                        + "&postscript=" + remarks);

        // An empty reply yields null rather than a bean, so callers must check for null.
        if (!result.equals("")) {
            AddProduct productInfoBean = new AddProduct();
            productInfoBean.setID(result);
            return productInfoBean;
        }
        return null;
    }
}
