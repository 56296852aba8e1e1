/*
 * Stores a byte array as a file's full content. read returns every byte of the stream and wraps
 * any IOException in StorageException. write outputs the array unchanged. The constructor's array
 * serves as the default value and seeds the storage from createStorage.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ByteArraySerializer implements SerializableStorage, FileSerializer {
    public final byte[] bytes;

    @Override
    public Object read(FileInputStream inputStream) {
        try {
            return FileBytes.readAll(inputStream);
        } catch (IOException e) {
            throw new StorageException("Cannot read bytes.", e);
        }
    }

    @Override
    public void write(Object o, FileOutputStream outputStream) throws IOException {
        // o must be a byte[]; any other type throws ClassCastException.
        outputStream.write((byte[])o);
    }

    @Override
    public ListenerRegistry createStorage() {
        AtomicInteger counter = ParentNode.counter;
        return new ByteArrayStorage(this.bytes);
    }

    @Override
    public Object createDefault() {
        return this.bytes;
    }

    public ByteArraySerializer(byte[] bytes) {

        this.bytes = bytes;
    }
}
