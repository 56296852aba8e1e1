/*
 * Wraps an HttpURLConnection's response body as a filter stream, reading the error body when the
 * normal input stream fails. Closing the stream also disconnects the connection.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;

public final class ConnectionInputStream extends FilterInputStream {
    public final HttpURLConnection connection;
    public final byte kind;

    public ConnectionInputStream(HttpURLConnection httpURLConnection, byte kind) {
        // Every kind value opens the stream the same way; kind is only stored.
        super(kind == 0 ? openStream(httpURLConnection) : kind == 1 ? openStream(httpURLConnection) : openStream(httpURLConnection));
        this.kind = kind;
        this.connection = httpURLConnection;
    }

    // Falls back to the error stream when the input stream cannot be opened.
    private static InputStream openStream(HttpURLConnection httpURLConnection) {
        try {
            return httpURLConnection.getInputStream();
        } catch (IOException e) {
            InputStream errorStream = httpURLConnection.getErrorStream();
            // With no error body there is nothing to read, so the connection is released and the
            // IOException escapes the constructor unchecked.
            if (errorStream == null) {
                httpURLConnection.disconnect();
                throw new UncheckedIOException(e);
            }
            return errorStream;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        super.close();
        this.connection.disconnect();
    }
}
