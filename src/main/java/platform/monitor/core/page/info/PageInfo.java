/*
 * What a page reports to the monitor: its content name and its group, with ALPHA the only group.
 */
package platform.monitor.core.page.info;

/**
 * Describes a page to the performance monitor: the product group it belongs to and its name.
 */
public interface PageInfo {
    String getContent();

    Group getGroup();

    enum Group {
        ALPHA
    }
}
