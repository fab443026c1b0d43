package app.resource;

import com.bumptech.glide.load.engine.Resource;

/**
 * Adapts a byte array as a Glide Resource whose size is the array length.
 */
public class BytesResource implements Resource<byte[]> {

    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Bytes must not be null");
        }
        // Keeps the caller's array itself rather than a copy.
        this.bytes = bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public void recycle() {

    }
}
