package search.model;

/**
 * 搜索事件的基类
 */
public class SearchEventBase {
}
