/*
 * Describes one downloadable resource: its id, type, URL, MD5 text and target file. Equality,
 * hashing and toString cover all five fields.
 */
package alpha.gift.dispatch;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ResDownloadBean {

    public final long resId;
    /**
     * This is the only non-final field. It feeds equals and hashCode, so changing it while the
     * bean is a key in a hash-based collection makes lookups miss.
     */
    public int resType;
    public final String resUrl;
    public final String resMd5;
    public final File resFile;

    public ResDownloadBean(long resId, int resType, String resUrl, String resMd5, File resFile) {
        this.resId = resId;
        this.resType = resType;
        this.resUrl = resUrl;
        this.resMd5 = resMd5;
        this.resFile = resFile;
    }

    public final File getResFile() {
        return resFile;
    }

    public final long getResId() {
        return resId;
    }

    public final String getResMd5() {
        return resMd5;
    }

    public final int getResType() {
        return resType;
    }

    public final String getResUrl() {
        return resUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResDownloadBean)) {
            return false;
        }
        ResDownloadBean resDownloadBean = (ResDownloadBean) obj;
        // Intrinsics.areEqual is null-safe, so two null URLs, MD5s or files count as equal.
        if (this.resId != resDownloadBean.resId || this.resType != resDownloadBean.resType || !Intrinsics.areEqual(this.resUrl, resDownloadBean.resUrl) || !Intrinsics.areEqual(this.resMd5, resDownloadBean.resMd5) || !Intrinsics.areEqual(this.resFile, resDownloadBean.resFile)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        // Builds a chain with multiplier 31, where null fields add 0. For example, resId 1,
        // resType 2 and all three references null give ((1*31+2)*31)*31*31 = 983103.
        int i2 = ((Long.hashCode(this.resId) * 31) + Integer.hashCode(this.resType)) * 31;
        String resUrl = this.resUrl;
        int i3 = 0;
        int hashCode = (i2 + (resUrl != null ? resUrl.hashCode() : 0)) * 31;
        String resMd5 = this.resMd5;
        if (resMd5 != null) {
            i = resMd5.hashCode();
        } else {
            i = 0;
        }
        int i4 = (hashCode + i) * 31;
        File file = this.resFile;
        if (file != null) {
            i3 = file.hashCode();
        }
        return i4 + i3;
    }

    /**
     * Prints every field in declaration order, e.g. ResDownloadBean(resId=1, resType=2,
     * resUrl=null, resMd5=null, resFile=null).
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ResDownloadBean(resId=");
        builder.append(this.resId);
        builder.append(", resType=");
        builder.append(this.resType);
        builder.append(", resUrl=");
        builder.append(this.resUrl);
        builder.append(", resMd5=");
        builder.append(this.resMd5);
        builder.append(", resFile=");
        builder.append(this.resFile);
        builder.append(")");
        return builder.toString();
    }
}
