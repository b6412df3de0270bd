/*
 * Describes one outgoing datagram: destination host and port plus the payload bytes, built
 * directly or through UdpRequestBuilder. The body array is stored as given, not copied, so
 * changing it after construction changes what UdpClient sends.
 */
package app.advert.udp;

public final class UdpRequest {

    public final byte[] body;

    public final String host;

    public final int port;

    public final byte[] getBody() {
        return this.body;
    }

    public final String getHost() {
        return this.host;
    }


    public final int getPort() {
        return this.port;
    }


    public UdpRequest(String host, int port, byte[] body) {
        this.host = host;
        this.port = port;
        this.body = body;
    }

    public UdpRequest(UdpRequestBuilder builder) {
        this(builder.getHost(), builder.getPort(), builder.getBody());
    }

    public static final class UdpRequestBuilder {

        /**
         * Builder fields left unset give an empty host, port 0 and an empty body.
         */
        public String host = "";

        public int port;

        public byte[] body = new byte[0];

        public final String getHost() {
            return this.host;
        }

        public final UdpRequestBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public final int getPort() {
            return this.port;
        }

        public final UdpRequestBuilder setPort(int port) {
            this.port = port;
            return this;
        }

        public final byte[] getBody() {
            return this.body;
        }

        public final UdpRequestBuilder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public final UdpRequest build() {
            return new UdpRequest(this);
        }
    }
}
