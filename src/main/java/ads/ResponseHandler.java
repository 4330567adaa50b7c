/*
 * Single-method callback that applies a response to a sink passed as a plain Object.
 */
package ads;

public interface ResponseHandler {
    void apply(Object sink);
}
