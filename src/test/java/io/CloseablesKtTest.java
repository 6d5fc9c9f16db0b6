/*
 * Checks how CloseablesKt.closeFinally treats a close that throws. With a pending cause, the close
 * exception is added to that cause as suppressed instead of being thrown. Without a cause, the
 * same exception instance is thrown. A null closeable is skipped in both cases.
 */
package io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.Closeable;
import java.io.IOException;

import org.junit.Test;

public class CloseablesKtTest {

    private final IOException closeFailure = new IOException("close");
    /**
     * Every close throws this same instance, so the tests can compare by identity with assertSame.
     */
    private final Closeable failing = () -> {
        throw closeFailure;
    };

    @Test
    public void closeFailureIsKeptOnThePendingCause() throws IOException {
        RuntimeException cause = new RuntimeException("cause");
        CloseablesKt.closeFinally(failing, cause);
        assertEquals(1, cause.getSuppressed().length);
        assertSame(closeFailure, cause.getSuppressed()[0]);
    }

    @Test
    public void closeFailureIsThrownWithoutCause() {
        assertSame(closeFailure, assertThrows(IOException.class, () -> CloseablesKt.closeFinally(failing, null)));
    }

    @Test
    public void nullCloseableDoesNothing() throws IOException {
        RuntimeException cause = new RuntimeException("cause");
        CloseablesKt.closeFinally(null, cause);
        CloseablesKt.closeFinally(null, null);
        assertArrayEquals(new Throwable[0], cause.getSuppressed());
    }
}
