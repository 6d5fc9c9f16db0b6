/*
 * Runs an ordered list of image header parsers and returns the first definite answer for an
 * image's orientation or type. Each public overload wraps its source (an InputStream, a ByteBuffer
 * or a ParcelFileDescriptorRewinder) in an OrientationReader or TypeReader. That reader is passed
 * to getOrientationInternal or getTypeInternal, which call it once per parser. After each parser
 * runs, the stream and descriptor readers move the source back to its start (reset to the mark, or
 * rewind), so every parser and the caller see the same bytes. An IOException from a parser ends
 * the loop and propagates to the caller.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Provides utility methods for running multiple ImageHeaderParsers. */
public final class ImageHeaderParserChain {

    /**
     * Walks the parsers in list order and stops at the first one whose answer is not -1. An empty
     * list returns -1. Example: parsers answering -1, 6 and 3 give 6, and the third parser is
     * never called.
     */
    public static int getOrientationInternal(
            @NonNull List<ImageHeaderParser> parsers, OrientationReader reader)
            throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = reader.getOrientation(parser);
            // Only -1 counts as no answer, so 0 or any other value ends the search.
            if (orientation != -1) {
                return orientation;
            }
        }

        // Reached when the list is empty or every parser answered -1.
        return -1;
    }


    /**
     * Uses the same first-match rule as getOrientationInternal, with ImageType.UNKNOWN as the "no
     * answer" value.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getTypeInternal(
            @NonNull List<ImageHeaderParser> parsers, TypeReader reader)
            throws IOException {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = reader.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /** Returns the orientation for the image data provided by the InputStream. */
    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull ArrayPool byteArrayPool)
            throws IOException {
        // A null stream returns -1 without consulting any parser.
        if (is == null) {
            return -1;
        }
        // Each parser must start reading at the same byte, which needs mark and reset. A stream
        // without mark support is wrapped in a buffered stream that takes its arrays from
        // byteArrayPool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The read limit is 5242880 bytes (5 × 1024 × 1024). Under the InputStream contract, reset
        // may fail once a parser has read more than this since the mark.
        is.mark(5242880);

        // is may have been reassigned above, so the anonymous reader needs this final copy to
        // capture it.
        final InputStream markedStream = is;

        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(markedStream, byteArrayPool);
                        } finally {
                            // The reset runs in finally, so the stream returns to the mark whether
                            // the parser returns or throws. The next parser, or the caller after
                            // the loop, starts from the mark.
                            markedStream.reset();
                        }
                    }
                });
    }

    /** Returns the orientation for the image data provided by the ParcelFileDescriptor. */
    @RequiresApi(21)
    public static int getOrientation(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        // Each parser gets a new buffered stream over the descriptor. rewindAndGet moves the
        // descriptor back to the start before the stream is opened.
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientation(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(
                                                    parcelFileDescriptorRewinder
                                                            .rewindAndGet()
                                                            .getFileDescriptor()),
                                            byteArrayPool);
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            // A failure while closing is ignored, so it cannot replace the
                            // parser's result or its exception.
                            try {
                                if (is != null) {
                                    is.close();
                                }
                            } catch (IOException e) {
                                // Do nothing.
                            }
                            // Rewinds again after every parser, so the descriptor is left at the
                            // start for the next parser and for the caller.
                            parcelFileDescriptorRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /** Returns the type of image data provided by the given InputStream. */
    @NonNull
    public static ImageHeaderParser.ImageType getType(
            @NonNull List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            @NonNull ArrayPool byteArrayPool)
            throws IOException {
        // A null stream gives UNKNOWN without consulting any parser.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);

        final InputStream markedStream = is;

        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                        try {
                            // Unlike the orientation path, the type lookup does not pass the array
                            // pool to the parser.
                            return parser.getType(markedStream);
                        } finally {
                            markedStream.reset();
                        }
                    }
                });
    }

    /** Returns the type of image data provided by the given ByteBuffer. */
    @NonNull
    public static ImageHeaderParser.ImageType getType(
            @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer)
            throws IOException {
        // A null buffer gives UNKNOWN without consulting any parser.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                        // Unlike the stream and descriptor paths, no reset or rewind step runs
                        // between parsers here; each parser receives the same ByteBuffer object.
                        return parser.getType(byteBuffer);
                    }
                });
    }

    /** Returns the type of image data provided by the given ParcelFileDescriptor. */
    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType getType(
            @NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        // Same pattern as the descriptor orientation overload: a new buffered stream per parser, a
        // rewind before opening it, and a rewind after the parser finishes.
        return getTypeInternal(
                parsers,
                new TypeReader() {
                    @Override
                    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(
                                                    parcelFileDescriptorRewinder
                                                            .rewindAndGet()
                                                            .getFileDescriptor()),
                                            byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            try {
                                if (is != null) {
                                    is.close();
                                }
                            } catch (IOException e) {
                                // Do nothing.
                            }
                            // Leaves the descriptor at its start for the next parser and for the
                            // caller.
                            parcelFileDescriptorRewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Applies one parser for getOrientationInternal(). A return of -1 means that parser could not
     * tell.
     */
    public interface OrientationReader {
        /**
         * Must return -1 when the given parser gives no answer; any other value stops
         * getOrientationInternal.
         */
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Applies one parser for getTypeInternal(). UNKNOWN means that parser could not tell.
     */
    public interface TypeReader {
        /**
         * Must return UNKNOWN when the given parser gives no answer; any other value stops
         * getTypeInternal.
         */
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
