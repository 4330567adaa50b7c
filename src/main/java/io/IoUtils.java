/*
 * Static helper for cleanup code: it closes a stream, skips null, and never lets an IOException
 * from close escape.
 */
package io;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    /**
     * Closes the given stream, ignoring any error from closing it.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
