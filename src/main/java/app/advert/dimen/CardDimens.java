/*
 * Exposes a 4 dp card corner radius, converted to pixels once when the class loads.
 */
package app.advert.dimen;

import lib.core.utils.screen.ScreenUtils;

/**
 * 卡片尺寸
 */

final public class CardDimens {

  final public static float getCornerRadius(){
    // 卡片圆角半径
    return CORNER_RADIUS;
  }

  public static final float CORNER_RADIUS = ScreenUtils.dpToPx(4f);
}
