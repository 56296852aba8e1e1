/*
 * Serves media bytes from a cache file that may still be downloading, blocking each call until the
 * needed data exists. getSize waits for the total length to become known. readAt polls the
 * complete file, or else the temp file, under the cache file's lock, waking every 33 ms or on
 * notify. close releases the file, sets both files' modification times to now, and drops this
 * source from a static map keyed by cache key.
 */
package unnamed;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;

public final class CachedMediaDataSource extends MediaDataSource {
    public static final ConcurrentHashMap activeSources = new ConcurrentHashMap();
    public final Context context;
    public final MediaSource source;
    public final CacheFile cacheFile;
    /**
     * Integer.MIN_VALUE marks the size as unknown; a lookup that reaches the cache file replaces
     * it.
     */
    public long cachedSize = Integer.MIN_VALUE;

  public CachedMediaDataSource(Context context, MediaSource mediaData) {
      this.context = context;
      this.source = mediaData;
      this.cacheFile = new CacheFile(mediaData);
  }

  @Override
  public final void close() {
      this.source.getUrl();
      CacheFile cacheFile = this.cacheFile;
      // Failures here are swallowed so that the closed flag and the map removal below still run.
      try {
          if (!cacheFile.closed) {
              cacheFile.randomAccessFile.close();
          }
          File file = cacheFile.tempFile;
          if (file != null) {
              file.setLastModified(System.currentTimeMillis());
          }
          File file2 = cacheFile.completeFile;
          if (file2 != null) {
              file2.setLastModified(System.currentTimeMillis());
          }
      } catch (Throwable unused) {
      }
      cacheFile.closed = true;
      activeSources.remove(this.source.getCacheKey());
  }

  @Override
  public final long getSize() throws IOException {
      long size = this.cachedSize;
      if (size == Integer.MIN_VALUE) {
          long result = -1;
          if (this.context != null && !TextUtils.isEmpty(this.source.getUrl())) {
              CacheFile cacheFile = this.cacheFile;
              // A finished download gives the length directly; otherwise wait for totalLength to
              // be set.
              if (!cacheFile.completeFile.exists()) {
                  synchronized (cacheFile.lock) {
                      long waited = 0;
                      // wait until the total length is known or the file is closed
                      while (cacheFile.totalLength == Integer.MIN_VALUE && !cacheFile.closed) {
                          // Each pass adds 15 while waiting at most 5 ms, so the 20000 limit is
                          // first exceeded on pass 1334 (waited = 20010), and then -1 is cached.
                          waited += 15;
                          try {
                              cacheFile.lock.wait(5L);
                          } catch (InterruptedException unused) {
                              // Interruption is turned into an IOException, the only checked type
                              // getSize declares.
                              throw new IOException("total length InterruptException");
                          }
                          if (waited > 20000) {
                              this.cachedSize = result;
                              return result;
                          }
                      }
                  }
              } else {
                  cacheFile.totalLength = cacheFile.completeFile.length();
              }
              // If the loop ended because the file closed, totalLength may still be
              // Integer.MIN_VALUE, which leaves cachedSize unknown so a later call looks again.
              result = cacheFile.totalLength;
              this.cachedSize = result;
              return result;
          }
          return -1L;
      }
      return size;
  }

  @Override
  public final int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
      int result;
      CacheFile cacheFile = this.cacheFile;
      try {
              result = -1;
              // A read starting exactly at the known total length is end of stream and returns -1
              // without waiting.
              if (position != cacheFile.totalLength) {
                  long waited = 0;
                  int readCount = 0;
                  while (!cacheFile.closed) {
                      synchronized (cacheFile.lock) {
                          File completeFile = cacheFile.completeFile;
                          long length = completeFile.exists() ? completeFile.length() : cacheFile.tempFile.length();
                          if (position < length) {
                              cacheFile.randomAccessFile.seek(position);
                              // Seek and read share one RandomAccessFile, so they stay together
                              // under the lock.
                              readCount = cacheFile.randomAccessFile.read(buffer, offset, size);
                          } else {
                              waited += 33;
                              // waitingPosition exposes the offset this reader is blocked on while
                              // it waits and is reset to -1 afterward.
                              cacheFile.waitingPosition = position;
                              cacheFile.lock.wait(33L);
                              cacheFile.waitingPosition = -1L;
                          }
                      }
                      // A read that returns 0 or -1 keeps the loop going instead of returning.
                      if (readCount > 0) {
                          result = readCount;
                          break;
                      }
                      // Fails when the source reports stopped, status is not -100, and the
                      // download is incomplete or never learned its length.
                      if (cacheFile.source.isStopped() && cacheFile.status != -100 && (!cacheFile.downloadComplete || cacheFile.totalLength == -1L)) {
                          throw new IOException();
                      }
                      // Only empty waits add to the counter, so the limit is reached after 607
                      // waits of up to 33 ms (607 × 33 = 20031).
                      if (waited >= 20000) {
                          throw new SocketTimeoutException();
                      }
                  }
              }
          return result;
      } catch (Throwable th) {
          // Any other Throwable, including InterruptedException from the wait, becomes a bare
          // IOException because readAt may only throw that checked type.
          if (th instanceof IOException) {
              throw ((IOException) th);
          }
          throw new IOException();
      }
  }

}
