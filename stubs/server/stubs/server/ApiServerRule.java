package stubs.server;

import com.lorvodex.net.api.XhsApi;

import org.junit.rules.ExternalResource;

/** Test rule: runs the API server replacement on a free port and points the app's API client at it. */
public final class ApiServerRule extends ExternalResource {
    private ApiServer server;
    /**
     * Every test's server takes the port of the first one, so API services that the app built and
     * keeps (AlphaServiceLocator, ...) still reach the server of a later test.
     */
    private static int port = 0;

    @Override
    protected void before() throws Throwable {
        server = new ApiServer().start(port);
        port = java.net.URI.create(server.url()).getPort();
        System.setProperty(XhsApi.BASE_URL_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(XhsApi.BASE_URL_PROPERTY);
        server.stop();
    }

    public ApiStore store() { return server.store(); }

    public String url() { return server.url(); }
}
