package app.advert.udp;

/**
 * A UDP transport service for sending and receiving datagram packets.
 *
 */
public interface UdpTransport {

    UdpResponse resolve(UdpRequest request) throws Exception;

    void shutdown();

    void setTimeout(long timeoutMs);

    void setDns(DnsResolver dns);
}
