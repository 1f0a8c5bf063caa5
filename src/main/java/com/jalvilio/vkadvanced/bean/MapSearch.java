package com.jalvilio.vkadvanced.bean;

/**
 * 服务人员完工统计（getFinishStat）：总数、已完成数、未完成数。
 */
public class MapSearch {
	private String Name;//服务人员
	private int TotalCount;
	private int FinishCount;
	/**
	 * Sent separately, not derived from the other two. For example, 10 total and 7 finished should
	 * give 3, but nothing here enforces that.
	 */
	private int UnFinishCount;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public int getFinishCount() {
		return FinishCount;
	}

	public void setFinishCount(int finishCount) {
		FinishCount = finishCount;
	}

	public int getUnFinishCount() {
		return UnFinishCount;
	}

	public void setUnFinishCount(int unFinishCount) {
		UnFinishCount = unFinishCount;
	}
}
