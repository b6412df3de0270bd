/*
 * Storage contract for cached ad resource rows: insert a row, delete or query rows by time window,
 * and look rows up by ad id and name.
 */
package ad.cache;

import java.util.List;

public interface AdvertResourceDao {
    void insert(AdvertResourceEntity entity);

    void deleteBetween(long startTime, long endTime);

    List<AdvertResourceEntity> queryByAdsIdAndName(String adsId, String name);

    List<AdvertResourceEntity> queryBetween(long startTime, long endTime);
}
