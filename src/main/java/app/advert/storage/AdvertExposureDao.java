/*
 * Access contract for stored ad exposure records: time-based cleanup, show-count sums by period or
 * ad, lookups by ad and group, and insertion.
 */
package app.advert.storage;

import splash.model.AdvertExposureEntity;

/**
 * @Description: 曝光数据
 */
public interface AdvertExposureDao {

    /** 小于等于 某个时间的数据 */
    int deleteOlderThan(long time);

    /** 时间段内曝光数据 */
    int sumShowCountBetween(long startTime, long endTime);

    /** 广告id 所有曝光 */
    int sumShowCountForAd(String adsId);

    /** 最新一条数据插入时间 */
    long latestTimestamp();

    AdvertExposureEntity findExposure(String adsId, String groupId);

    void insertExposure(AdvertExposureEntity exposure);

    /** 某个队列 最新的一条数据 */
    AdvertExposureEntity findLatestInGroup(String groupId);
}
