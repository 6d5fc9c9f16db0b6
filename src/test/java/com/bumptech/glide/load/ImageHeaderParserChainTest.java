/*
 * Checks ImageHeaderParserChain over a list of parsers, for plain InputStreams and for
 * ParcelFileDescriptorRewinder sources. Setup writes a red 8x6 bitmap as PNG and as JPEG into the
 * cache, then tags the JPEG with EXIF orientation rotate-90. In the stream tests the first parser
 * reads 16 bytes and answers UNKNOWN, so Glide's DefaultImageHeaderParser after it gives the right
 * answer only if the chain rewinds the stream between parsers. A null stream must come back as
 * UNKNOWN and -1.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics mode makes Bitmap.compress produce real PNG and JPEG bytes for the parsers to
 * read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHeaderParserChainTest {

    /** Reads some header bytes and cannot tell, so the next parser must start from the mark. */
    private final ImageHeaderParser consuming = new ImageHeaderParser() {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            // Moves the stream up to 16 bytes past the header start before giving up.
            is.read(new byte[16]);
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            is.read(new byte[16]);
            // -1 matches what the PNG cases expect when no orientation is known.
            return -1;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            return -1;
        }
    };

    /**
     * Order matters: consuming runs first, so DefaultImageHeaderParser only gets a stream that has
     * already been read from.
     */
    private final List<ImageHeaderParser> parsers = Arrays.asList(consuming, new DefaultImageHeaderParser());
    /**
     * Supplies the byte arrays the chain and the parsers borrow for buffering.
     */
    private final ArrayPool pool = new LruArrayPool();
    private File png;
    private File jpeg;

    @Before
    public void writeImages() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // Only valid image data is needed; the colour and size are not checked.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The ARGB_8888 source gives a PNG with an alpha channel, which is why PNG_A is expected
        // later.
        png = write(bitmap, Bitmap.CompressFormat.PNG, new File(dir, "a.png"));
        jpeg = write(bitmap, Bitmap.CompressFormat.JPEG, new File(dir, "a.jpg"));
        ExifInterface exif = new ExifInterface(jpeg.getAbsolutePath());
        // ORIENTATION_ROTATE_90 is stored as EXIF value 6, the number the orientation assertions
        // expect.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
    }

    private static File write(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 affects only the JPEG; PNG is lossless and ignores it.
            bitmap.compress(format, 90, out);
        }
        return file;
    }

    @Test
    public void streamsGiveTypeAndOrientation() throws IOException {
        // FileInputStream has no mark, so the chain wraps it in a RecyclableBufferedInputStream.
        try (InputStream is = new FileInputStream(jpeg)) {
            // A fresh stream for each call keeps one check from depending on where another left
            // the stream.
            assertEquals(ImageType.JPEG, ImageHeaderParserChain.getType(parsers, is, pool));
        }
        try (InputStream is = new FileInputStream(jpeg)) {
            // Getting 6 after the consuming parser shows the stream was rewound before the Glide
            // parser read it.
            assertEquals(6, ImageHeaderParserChain.getOrientation(parsers, is, pool));
        }
        try (InputStream is = new FileInputStream(png)) {
            assertEquals(ImageType.PNG_A, ImageHeaderParserChain.getType(parsers, is, pool));
        }
        try (InputStream is = new FileInputStream(png)) {
            // The PNG carries no EXIF orientation, so the chain yields -1.
            assertEquals(-1, ImageHeaderParserChain.getOrientation(parsers, is, pool));
        }
    }

    /**
     * On the JVM, unlike Android, closing the FileInputStream that the chain opens over the
     * descriptor closes the descriptor itself (and ParcelFileDescriptor.close fails there), so each
     * call gets a descriptor of its own and one parser.
     */
    private static ParcelFileDescriptorRewinder open(File file) throws IOException {
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void fileDescriptorsGiveTypeAndOrientation() throws IOException {
        List<ImageHeaderParser> glide = Arrays.asList(new DefaultImageHeaderParser());
        assertEquals(ImageType.JPEG, ImageHeaderParserChain.getType(glide, open(jpeg), pool));
        assertEquals(6, ImageHeaderParserChain.getOrientation(glide, open(jpeg), pool));
        assertEquals(ImageType.PNG_A, ImageHeaderParserChain.getType(glide, open(png), pool));
        assertEquals(-1, ImageHeaderParserChain.getOrientation(glide, open(png), pool));
    }

    @Test
    public void nullStreamIsUnknown() throws IOException {
        // The cast selects the InputStream overloads; null must give UNKNOWN and -1, not an
        // exception.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserChain.getType(parsers, (InputStream) null, pool));
        assertEquals(-1, ImageHeaderParserChain.getOrientation(parsers, (InputStream) null, pool));
    }
}
