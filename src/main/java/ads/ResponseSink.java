/*
 * Callback that receives a response as its placement plus the common config and the actions, both
 * as strings.
 */
package ads;

public interface ResponseSink {
    void onResponse(Placement placement, String commonConfig, String actions);
}
