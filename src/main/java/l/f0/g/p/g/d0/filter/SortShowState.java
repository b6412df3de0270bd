/*
 * Two display styles for a sort option: plain or bold.
 */
package l.f0.g.p.g.d0.filter;

/**
 * 排序项的显示样式
 */
public enum SortShowState {
    SHOW_DEFAULT,
    SHOW_BOLD
}
