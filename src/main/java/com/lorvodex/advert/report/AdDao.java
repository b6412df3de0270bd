/*
 * Data access contract for stored AdBean report records: insertion, two list queries keyed by base
 * URL, and update and deletion of single records.
 */
package com.lorvodex.advert.report;

import androidx.annotation.NonNull;

import java.util.List;

public interface AdDao {

	/**
	 * 添加新的埋点事件
	 */
	void insert(@NonNull AdBean bean);

	/**
	 * 所有埋点事件获取
	 */
	@NonNull
	List<AdBean> getAllAds(long minuteStamp, @NonNull String baseUrl);

	/**
	 * 所有上报数据
	 */
	@NonNull
	List<AdBean> getReoprts(@NonNull String baseUrl);

	/**
	 * 更新上报状态
	 */
	void update(@NonNull AdBean bean);

	/**
	 * 删除结果
	 */
	void delete(@NonNull AdBean bean);
}
