package rewind;

import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;

/** Seeks a file descriptor back to its start before each read, through Glide's rewinder. */
@RequiresApi(21)
public class FileDescriptorRewinder {

    private final ParcelFileDescriptorRewinder rewinder;

    public FileDescriptorRewinder(ParcelFileDescriptor descriptor) {
        rewinder = new ParcelFileDescriptorRewinder(descriptor);
    }

    public ParcelFileDescriptor rewindAndGet() throws IOException {
        return rewinder.rewindAndGet();
    }
}
