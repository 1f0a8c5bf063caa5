package com.jalvilio.vkadvanced.dao;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.AddChangeProduct;
import com.jalvilio.vkadvanced.bean.User;

import java.io.IOException;

/**
 * Posts a replacement part for a work order; the server reply body is taken as the new record ID.
 */
public class AddChangeProductDao {
	/**
	 * 工单添加换单器件
	 * @param user
	 * @param productId
	 * @param changeID
	 * @param productNum
	 * @param remarks
	 * @return
	 */
	public AddChangeProduct addChangeProduct(User user, int productId,
											 int changeID, double productNum, String remarks) throws IOException {
		/**
		 * action 	addChangr 	表示动作 
		 * productId
		   changeID		int	工单ID
		   companyId	int	公司ID
		   count		总数量
		name
		postscript
		 */

		String result = HttpRequest.sendPost(
				HttpRequestURL.URL1+user.getHostNum()+HttpRequestURL.URL2+"/PartDetail.ashx?action=addChangr",
				"productId=" + productId + "&changeID=" + changeID
						+ "&companyId=" + user.getCompanyID() + "&count="
						+ productNum + "&name=" + user.getName()
						+ "&postscript=" + remarks);

		// An empty reply means the server added nothing, so null is returned instead of a bean.
		if (!result.equals("")) {
			AddChangeProduct productInfoBean = new AddChangeProduct();
			productInfoBean.setID(result);
			return productInfoBean;
		}
		return null;
	}

}
