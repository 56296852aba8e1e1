/*
 * Stand-in for the S3 upload host's two schemes, for runs and tests only: the app uploads to the
 * host that /image/s3/upload.do names over http (the photo picker) or https (the voice, video and
 * report uploads). This port on 127.0.0.1 reads each connection's first byte: a TLS handshake is
 * answered with a certificate for 127.0.0.1 (standin-s3.p12, made with keytool), which the JVM
 * trusts (javax.net.ssl.trustStore), and either way the bytes are passed on to the stand-in server's port.
 * It is not the real service.
 */
package onekm.standin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class S3Port {

    private static final char[] PASSWORD = "standin".toCharArray();
    private final ServerSocket socket;
    private final int target;
    private final SSLContext tls;

    public S3Port(int target) throws IOException {
        this.target = target;
        try {
            File store = keyStore();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD);
            tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            try { // Conscrypt (under Robolectric) layers TLS over another socket's streams with its engine socket
                Class.forName("org.conscrypt.Conscrypt").getMethod("setUseEngineSocket", SSLSocketFactory.class, boolean.class).invoke(null, tls.getSocketFactory(), true);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // the JDK's own TLS
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "s3-port");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /**
     * The certificate for 127.0.0.1 that the JVM trusts: standin-s3.p12 beside this file, which the
     * tests' JVM names as its trust store (javax.net.ssl.trustStore) before the app starts; a run
     * without it makes one once per machine and trusts it from then on.
     */
    public static synchronized File keyStore() throws Exception {
        String trusted = System.getProperty("javax.net.ssl.trustStore", "");
        if (trusted.endsWith("standin-s3.p12") && new File(trusted).exists()) {
            return new File(trusted);
        }
        File store = new File(System.getProperty("java.io.tmpdir"), "onekm-standin-s3.p12");
        if (!store.exists()) {
            File made = File.createTempFile("onekm-standin-s3", ".p12");
            made.delete();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "s3",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", made.getPath(), "-storepass", new String(PASSWORD)).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            Files.move(made.toPath(), store.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return store;
    }

    private void accept() {
        while (true) {
            try {
                Socket client = socket.accept();
                new Thread(() -> serve(client), "s3-connection").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            int first = client.getInputStream().read();
            InputStream replayed = new java.io.SequenceInputStream(new ByteArrayInputStream(new byte[] {(byte) first}), client.getInputStream());
            Socket from = client;
            InputStream in = replayed;
            if (first == 0x16) {
                SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(new Replayed(client, replayed), "127.0.0.1", client.getPort(), true);
                secure.setUseClientMode(false);
                from = secure;
                in = secure.getInputStream();
            }
            Socket to = new Socket(InetAddress.getLoopbackAddress(), target);
            Socket source = from;
            Thread back = new Thread(() -> pipe(quietly(to), quietlyOut(source), source, to), "s3-back");
            back.setDaemon(true);
            back.start();
            pipe(in, to.getOutputStream(), source, to);
        } catch (IOException e) {
            close(client);
        }
    }

    /** The connection with its first byte put back, for TLS to read from the start. */
    private static final class Replayed extends Socket {
        private final Socket socket;
        private final InputStream in;

        Replayed(Socket socket, InputStream in) {
            this.socket = socket;
            this.in = in;
        }

        @Override public InputStream getInputStream() { return in; }
        @Override public OutputStream getOutputStream() throws IOException { return socket.getOutputStream(); }
        @Override public boolean isConnected() { return true; }
        @Override public boolean isClosed() { return socket.isClosed(); }
        @Override public InetAddress getInetAddress() { return socket.getInetAddress(); }
        @Override public int getPort() { return socket.getPort(); }
        @Override public InetAddress getLocalAddress() { return socket.getLocalAddress(); }
        @Override public int getLocalPort() { return socket.getLocalPort(); }
        @Override public java.net.SocketAddress getRemoteSocketAddress() { return socket.getRemoteSocketAddress(); }
        @Override public java.net.SocketAddress getLocalSocketAddress() { return socket.getLocalSocketAddress(); }
        @Override public void setSoTimeout(int timeout) throws java.net.SocketException { socket.setSoTimeout(timeout); }
        @Override public int getSoTimeout() throws java.net.SocketException { return socket.getSoTimeout(); }
        @Override public void shutdownInput() throws IOException { socket.shutdownInput(); }
        @Override public void shutdownOutput() throws IOException { socket.shutdownOutput(); }
        @Override public synchronized void close() throws IOException { socket.close(); }
    }

    private static InputStream quietly(Socket socket) {
        try {
            return socket.getInputStream();
        } catch (IOException e) {
            return InputStream.nullInputStream();
        }
    }

    private static OutputStream quietlyOut(Socket socket) {
        try {
            return socket.getOutputStream();
        } catch (IOException e) {
            return OutputStream.nullOutputStream();
        }
    }

    private static void pipe(InputStream in, OutputStream out, Socket a, Socket b) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side closed
        }
        close(a);
        close(b);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
