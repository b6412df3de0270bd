/*
 * Operations the brand-zone presenter drives. Tags arrive as pairs of a string and an icon, and
 * exactly one showStyle method is called per bind when the id is valid.
 */
package app.adtag.brandzone;

import java.util.ArrayList;

import ad.view.AdViewHost;
import app.ad.bean.IconBean;

import kotlin.Pair;

public interface BrandZoneView extends AdViewHost {
    void setPresenter(BrandZonePresenter brandZonePresenter);

    void setTags(ArrayList<Pair<String, IconBean>> tags);

    void setTitle(String title);

    void setVisible(boolean visible);

    void showBrandInfo(String brandName, String imageUrl, int brandType);

    void showStyleB();

    void showStyleC();

    void showStyleDefault();
}
