/*
 * Immutable name and page; toString gives "RequestTag(name=…, page=…)" for readable output.
 */
package lib.common.net.tag;

/**
 * Attached to a request with Retrofit's {@code @Tag}: names who asked for it and from which page,
 * for the request log. It is not sent to the server.
 */
public class RequestTag {

    private final String name;

    private final String page;

    public RequestTag(String name, String page) {
        this.name = name;
        this.page = page;
    }

    public final String getName() {
        return name;
    }

    public final String getPage() {
        return page;
    }

    @Override
    public String toString() {
        return "RequestTag(name=" + name + ", page=" + page + ")";
    }
}
