package app.advert.udp;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 *
 * A domain name service for resolving IP addresses for hostnames.
 */
public interface DnsResolver {

    InetAddress lookup(String hostname) throws UnknownHostException;

    final class Companion {

        /** A DNS that uses {@link InetAddress#getByName} to ask the underlying operating system to
         * lookup IP addresses.
         */
        public static final DnsResolver system = new DnsResolver() {
            @Override
            public InetAddress lookup(String hostname) throws UnknownHostException {
                // Null is rejected here because InetAddress.getByName(null) returns the loopback
                // address instead of failing.
                if (hostname != null) {
                    InetAddress address = InetAddress.getByName(hostname);
                    return address;
                }
                throw new UnknownHostException("hostname == null");
            }
        };
        public static final Companion instance = new Companion();

        public final DnsResolver getSystem() {
            return system;
        }
    }

    /**
     * Shared entry point to the system resolver, used by the other resolvers.
     */
    Companion DEFAULT = Companion.instance;

}
