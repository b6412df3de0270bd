package l.f0.g.p.g.d0.filter;

/**
 *
 * 过滤 和 排序
 *
 */
public enum FilterSortType {
    FILTER_SORT_DEFAULT,  //综合
    FILTER_SORT_TIME,  //最新
    FILTER_SORT_HOT,  //最热
    FILTER_ONLY_VIDEO, //视频
    FILTER_ONLY_PICTURE,  //图片

    FILTER_CUSTOM, // 自定义筛选
    FILTER_TAG, //标签
    FILTER_SECONDARY_TAG, //二级标签
    /**
     * Adding constants before this one changes its ordinal.
     */
    FILTER_NONE,  // 未选择
}
