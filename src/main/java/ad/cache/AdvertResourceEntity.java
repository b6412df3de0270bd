/*
 * A value type for one cached advert resource: its id, owning ad id, a start and end time, source
 * url, name, storage path and type. The constructor rejects null strings. toString, hashCode and
 * equals all use the same eight fields in declaration order, so two instances with equal fields
 * compare equal and hash alike.
 */
package ad.cache;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertResourceEntity{
  // 资源id
  public long id;
  // 广告id
  public String adsId;
  // 开始时间
  public long startTime;
  // 结束时间
  public long endTime;
  // 资源url
  public String url;
  // 资源名称
  public String name;
  // 存储路径
  public String path;
  // 资源类型
  public String type;

  // 资源id
  public final long getId() {
      return this.id;
  }

  // 广告id
  public final String getAdsId() {
      return this.adsId;
  }

  // 开始时间
  public final long getStartTime() {
      return this.startTime;
  }

  // 结束时间
  public final long getEndTime() {
      return this.endTime;
  }

  // 资源url
  public final String getUrl() {
      return this.url;
  }

  // 资源名称
  public final String getName() {
      return this.name;
  }

  // 存储路径
  public final String getPath() {
      return this.path;
  }

  // 资源类型
  public final String getType() {
      return this.type;
  }

  /**
   * Kotlin's checkParameterIsNotNull throws on a null argument and names it in the message. Only
   * the five String parameters are checked, because id and the two times are primitives.
   */
  public AdvertResourceEntity(long id, String adsId, long startTime, long endTime, String url, String name, String path, String type) {
      Intrinsics.checkParameterIsNotNull(adsId, "adsId");
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(path, "path");
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.id = id;
      this.adsId = adsId;
      this.startTime = startTime;
      this.endTime = endTime;
      this.url = url;
      this.name = name;
      this.path = path;
      this.type = type;
  }

  /**
   * Produces text such as "AdvertResourceEntity(id=1, adsId=a, startTime=0, ...)", with fields in
   * declaration order.
   */
  public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("AdvertResourceEntity(id=");
      sb.append(this.id);
      sb.append(", adsId=");
      sb.append(this.adsId);
      sb.append(", startTime=");
      sb.append(this.startTime);
      sb.append(", endTime=");
      sb.append(this.endTime);
      sb.append(", url=");
      sb.append(this.url);
      sb.append(", name=");
      sb.append(this.name);
      sb.append(", path=");
      sb.append(this.path);
      sb.append(", type=");
      sb.append(this.type);
      sb.append(")");
      return sb.toString();
  }

  /**
   * Folds the eight field hashes left to right as hash = hash * 31 + next, starting from idHash.
   * Any change to equals must be matched here so that equal objects keep equal hashes.
   */
  public int hashCode() {
      int typeHash = 0;
      long j = this.id;
      // A long is reduced to an int by XORing its high and low halves. For example, j =
      // 0x1_0000_0002 gives j >>> 32 = 1, the XOR is 0x1_0000_0003, and the int cast keeps 3.
      int idHash = (int) (j ^ (j >>> 32));
      String adsId = this.adsId;
      // The fields are public and can be set to null after construction, so a null field hashes as
      // 0 instead of throwing.
      int adsIdHash = adsId != null ? adsId.hashCode() : 0;
      j = this.startTime;
      int startTimeHash = (int) (j ^ (j >>> 32));
      j = this.endTime;
      int endTimeHash = (int) (j ^ (j >>> 32));
      String url = this.url;
      int urlHash = url != null ? url.hashCode() : 0;
      String name = this.name;
      int nameHash = name != null ? name.hashCode() : 0;
      String path = this.path;
      int pathHash = path != null ? path.hashCode() : 0;
      String type = this.type;
      if (type != null) {
          typeHash = type.hashCode();
      }
      return (((((((((((((idHash * 31) + adsIdHash) * 31) + startTimeHash) * 31) + endTimeHash) * 31) + urlHash) * 31) + nameHash) * 31) + pathHash) * 31) + typeHash;
  }

  public boolean equals(Object other) {
      if (this != other) {
          if (other instanceof AdvertResourceEntity) {
              AdvertResourceEntity advertResourceEntity = (AdvertResourceEntity) other;
              // Intrinsics.areEqual compares strings with null-safe equals, and the longs are
              // compared with ==. The first mismatch returns false.
              if (this.id == advertResourceEntity.id && Intrinsics.areEqual(this.adsId, advertResourceEntity.adsId) && this.startTime == advertResourceEntity.startTime && this.endTime == advertResourceEntity.endTime && Intrinsics.areEqual(this.url, advertResourceEntity.url) && Intrinsics.areEqual(this.name, advertResourceEntity.name) && Intrinsics.areEqual(this.path, advertResourceEntity.path) && Intrinsics.areEqual(this.type, advertResourceEntity.type)) {
                  return true;
              }
              return false;
          }
          return false;
      }
      return true;
  }
}
