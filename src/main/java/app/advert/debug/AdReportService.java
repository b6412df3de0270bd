/*
 * Contract for reporting a problem with an ad, returning an Observable result.
 */
package app.advert.debug;

import com.lorvodex.advert.intersitial.bean.SplashAd;
import io.reactivex.Observable;

public interface AdReportService<T> {

    Observable<T> reportIssue(SplashAd ads);

}
