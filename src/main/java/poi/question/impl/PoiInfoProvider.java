/*
 * Supplies the poi id that tracking events use as page id.
 */
package poi.question.impl;

public interface PoiInfoProvider {

    String getPoiId();

}
