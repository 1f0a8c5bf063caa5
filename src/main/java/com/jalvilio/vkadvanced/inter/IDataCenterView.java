/*
 * Chart view contract on top of IView: besides head setup, each method takes one typed statistics
 * list, with three feeding line charts and four feeding pie charts, one method per bean type.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.AreaTask;
import com.jalvilio.vkadvanced.bean.FinishRate;
import com.jalvilio.vkadvanced.bean.InfoFrom;
import com.jalvilio.vkadvanced.bean.ProductClassify;
import com.jalvilio.vkadvanced.bean.SatisfyRate;
import com.jalvilio.vkadvanced.bean.ServiceType;
import com.jalvilio.vkadvanced.bean.TaskTrend;

import java.util.List;

public interface IDataCenterView extends IView {
	public void initHead();
	/** 任务趋势 */
	public void showTaskTrendLineChat(List<TaskTrend> list);
	/** 服务类型占比 */
	public void showServiceTypePieChat(List<ServiceType> list);
	/** 信息来源占比 */
	public void showInfoFromPieChat(List<InfoFrom> list);
	/** 地区分布、占比 */
	public void showAreaTaskPieChat(List<AreaTask> list);
	/** 按产品类型分布 */
	public void showProductClassifyPieChat(List<ProductClassify> list);
	/** 完成率 */
	public void showFinishRateLineChat(List<FinishRate> list);
	/** 满意度 */
	public void showSatisfyRateLineChat(List<SatisfyRate> list);
}
