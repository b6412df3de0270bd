package app.advert.udp;

/**
 * A UDP transport service for sending and receiving datagram packets.
 *
 */
public interface UdpTransport {

}
