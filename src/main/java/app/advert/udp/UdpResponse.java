/*
 * Wraps a received datagram as a byte array plus the offset and length of the valid region, and
 * decodes that region as UTF-8 text. UdpClient fills it through UdpResponseBuilder.
 */
package app.advert.udp;

import kotlin.text.Charsets;

public final class UdpResponse {

    public final byte[] body;

    public final int offset;

    public final int length;

    public final String getText() {
        // Bytes outside the range from offset to offset plus length are ignored; with the builder
        // defaults of an empty body and zero length, this returns an empty string.
        return new String(this.body, this.offset, this.length, Charsets.UTF_8);
    }

    public UdpResponse(byte[] body, int offset, int length) {
        this.body = body;
        this.offset = offset;
        this.length = length;
    }

    public UdpResponse(UdpResponseBuilder builder) {
        this(builder.getBody(), builder.getOffset(), builder.getLength());
    }

    public static final class UdpResponseBuilder {

        public final int getLength() {
            return this.length;
        }

        public final int getOffset() {
            return this.offset;
        }

        public int length;

        public final byte[] getBody() {
            return this.body;
        }




        public int offset;

        public byte[] body = new byte[0];

        public final UdpResponseBuilder setOffset(int offset) {
            this.offset = offset;
            return this;
        }



        public final UdpResponseBuilder setLength(int length) {
            this.length = length;
            return this;
        }

        public final UdpResponseBuilder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public final UdpResponse build() {
            return new UdpResponse(this);
        }
    }
}
