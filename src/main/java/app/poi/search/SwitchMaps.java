package app.poi.search;

/**
 *
 * 本包内枚举 switch 所用的映射表由编译器生成
 *
 */
public final class SwitchMaps {
}
