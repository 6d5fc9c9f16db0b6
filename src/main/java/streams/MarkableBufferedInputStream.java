package streams;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;

import pools.BufferPool;

/** A buffered stream that supports mark and reset, its buffer taken from the pool. */
public class MarkableBufferedInputStream extends RecyclableBufferedInputStream {

    public MarkableBufferedInputStream(InputStream in, BufferPool byteArrayPool) {
        super(in, byteArrayPool);
    }
}
