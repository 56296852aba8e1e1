/*
 * Serves bytes from UDP datagrams as a data source. open resolves the URI's host and port and
 * binds a socket there; for a multicast address it uses a MulticastSocket that joins the group. It
 * sets a receive timeout and returns -1 instead of a byte count. read serves one packet in pieces
 * and receives the next only once every byte is used. close leaves the group, closes the socket,
 * clears state, and reports detach only after a successful open.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends ListenerDispatcher {

    @Override
    public final long open(RequestState dataSpec) throws DataSourceException {

        DatagramSocket openedSocket;
        this.uri = dataSpec.uri;
        String host = uri.getHost();
        // Throws NullPointerException when the URI has no host, before any socket is made.
        host.getClass();
        // getPort gives -1 when the URI has no port, and InetSocketAddress then throws
        // IllegalArgumentException, which the catches below do not wrap.
        int port = this.uri.getPort();
        // prepare runs before the socket and attach only after success, so a failed open leaves
        // opened false and close will skip detach.
        this.prepare(dataSpec);

        try {
            this.address = InetAddress.getByName(host);
            // The socket is bound to this local address; nothing is connected to a remote peer.
            InetSocketAddress socketAddress = new InetSocketAddress(this.address, port);
            if (this.address.isMulticastAddress()) {
                this.multicastSocket = new MulticastSocket(socketAddress);
                this.multicastSocket.joinGroup(this.address);
                openedSocket = this.multicastSocket;
                this.socket = openedSocket;
            } else {
                openedSocket = new DatagramSocket(socketAddress);
                this.socket = openedSocket;
            }

            // A blocking receive waits at most 8000 ms; read turns the timeout into
            // DataSourceException 2002.
            openedSocket.setSoTimeout(8000);
        } catch (SecurityException e) {
            // SecurityException maps to 2006, and any other IOException to 2001.
            throw new DataSourceException(2006, e);
        } catch (IOException e) {
            throw new DataSourceException(2001, e);
        }

        this.opened = true;
        this.attach(dataSpec);
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        try {
            // A zero-length request returns 0 without touching the socket.
            if (readLength == 0) {
                return 0;
            } else {
                // 0 means no packet yet or the last one is used up, so a new datagram is received
                // here, blocking until the timeout.
                if (this.packetRemaining == 0) {
                    try {
                        DatagramSocket socket = this.socket;
                        if (socket == null) {
                            // throw null raises NullPointerException when read runs before open;
                            // the outer catch rethrows it unchanged.
                            throw null;
                        }

                        socket.receive(this.packet);
                    } catch (SocketTimeoutException e) {
                        throw new DataSourceException(2002, e);
                    } catch (IOException e) {
                        throw new DataSourceException(2001, e);
                    }

                    int packetLength = this.packet.getLength();
                    this.packetRemaining = packetLength;
                    // Listeners hear once per packet, with its full length.
                    this.notifyUpdate(packetLength);
                }

                // For example, a 1500-byte packet with 1000 left starts at offset 500. A
                // readLength of 600 copies 600 and leaves 400, and the next read copies at most
                // 400, so one read never spans two datagrams.
                int packetOffset = this.packet.getLength() - this.packetRemaining;
                int bytesToRead = Math.min(this.packetRemaining, readLength);
                System.arraycopy(this.packetBuffer, packetOffset, buffer, offset, bytesToRead);
                this.packetRemaining -= bytesToRead;
                return bytesToRead;
            }
        } catch (Throwable thrown) {
            // Rethrows DataSourceException and any other throwable unchanged, although read
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        this.uri = null;
        // The group is left before the socket closes; an IOException there is ignored, so the
        // socket still closes.
        if (this.multicastSocket != null) {
            try {
                InetAddress address = this.address;
                if (address == null) {
                    throw null;
                }

                this.multicastSocket.leaveGroup(address);
            } catch (IOException e) {
            }

            this.multicastSocket = null;
        }

        if (this.socket != null) {
            this.socket.close();
            this.socket = null;
        }

        this.address = null;
        // Cleared so the next read after reopening receives a fresh packet.
        this.packetRemaining = 0;
        // Guards detach so it runs once per successful open, and closing an unopened source does
        // nothing more.
        if (this.opened) {
            this.opened = false;
            this.detach();
        }

    }

    public UdpDataSource() {
        super(true);
    }

    // rethrows checked exceptions from read, which declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public boolean opened;
    public int packetRemaining;
    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    /**
     * The buffer holds 2000 bytes, so a longer datagram is truncated on receive. packet writes
     * into this same buffer, which read copies from.
     */
    public final byte[] packetBuffer = new byte[2000];
    public final DatagramPacket packet = new DatagramPacket(packetBuffer, 0, 2000);

}
