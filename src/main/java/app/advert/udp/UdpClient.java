/*
 * Sends one datagram built from a UdpRequest to a resolved address and waits for a single reply,
 * which it wraps in a UdpResponse. Hostnames go through the pluggable DnsResolver on every send,
 * and setTimeout and setDns must be called before resolve to take effect. Each resolve opens a new
 * socket and keeps it in the socket field so that shutdown can close it, which also makes a
 * pending receive fail.
 */
package app.advert.udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A UDP transport backed by a client-side {@link DatagramSocket}.
 *
 * @see #sendAndReceive(UdpRequest)
 */
public final class UdpClient implements UdpTransport {


    public DatagramSocket socket;

    /**
     * Applied as the socket read timeout in milliseconds after a cast to int; a value of 0 makes
     * receive wait without limit.
     */
    public long timeoutMillis = 100L;

    public DnsResolver resolver = new SystemDnsResolver();

    public AtomicBoolean cancelled = new AtomicBoolean(false);

    public final DatagramPacket newReceivePacket() {
        // A reply longer than 4096 bytes is cut to the buffer size by receive.
        byte[] buffer = new byte[4 * 1024];
        return new DatagramPacket(buffer, buffer.length);
    }

    public final DatagramPacket buildPacket(UdpRequest request) {
        byte[] body = request.getBody();
        InetAddress address = resolve(request.getHost());
        return new DatagramPacket(body, body.length, address, request.getPort());
    }

    public final InetAddress resolve(String host) {
        try {
            return resolver.lookup(host);
        } catch (UnknownHostException e) {
            throw rethrow(e);
        }
    }

    public UdpClient() {
    }


    @Override
    public void shutdown() {
        if (socket != null) {
            socket.close();
        }
    }

    @Override
    public void setTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void setDns(DnsResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public UdpResponse resolve(UdpRequest request) throws SocketTimeoutException, CancellationException {
        try {
            // Checked only once, before the socket is opened, so setting the flag later does not
            // stop an exchange already under way.
            if (cancelled.get()) {
                throw new CancellationException();
            }
            socket = new DatagramSocket();
            if (socket != null) {
                socket.setSoTimeout((int) timeoutMillis);
            }
            DatagramPacket writePacket = buildPacket(request);
            if (socket != null) {
                socket.send(writePacket);
            }

            DatagramPacket readPacket = newReceivePacket();
            if (socket != null) {
                socket.receive(readPacket);
            }

            UdpResponse.UdpResponseBuilder response = new UdpResponse.UdpResponseBuilder();

            // The whole buffer is kept, with offset and length marking the received bytes, so for
            // a 57-byte reply getText decodes only those 57 bytes.
            byte[] body = readPacket.getData();
            response.setBody(body);
            response.setOffset(readPacket.getOffset());
            response.setLength(readPacket.getLength());
            return response.build();
        } catch (IOException e) {
            // Rethrown without wrapping, so callers can tell a SocketTimeoutException from other
            // I/O failures by its type.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
