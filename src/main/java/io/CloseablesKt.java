package io;

import kotlin.ExceptionsKt;

import java.io.Closeable;
import java.io.IOException;

public final class CloseablesKt {

    /**
     * Closes the given closeable; if closing fails while another exception is pending, the failure is added
     * to it as a suppressed exception.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause)
    throws IOException {
        // A null closeable does nothing.
        if (closeable == null) return;
        if (cause == null) {
            // With no pending exception, a close failure propagates to the caller.
            closeable.close();
        } else {
            try {
                closeable.close();
            } catch (Throwable closeException) {
                // The pending cause stays the primary exception, so a close failure never replaces
                // it.
                ExceptionsKt.addSuppressed(cause, closeException);
        }
        }
    }


}
