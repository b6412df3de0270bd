package app.advert.debug;

import com.lorvodex.advert.intersitial.bean.SplashAd;
import o.a.r;

/**
 * Reports an issue with the given ad. The result type T is left to the implementation.
 */
public interface AdReportService<T> {

    r<T> reportIssue(SplashAd ads);

}
