/*
 * Tests ServerResponse in its three roles. parse reads configs, a common config and actions from
 * JSON on a Reader, and closes that reader even when parsing fails. The ResponseSource constructor
 * makes it store evaluation values. The placement constructor makes apply pass its placement and
 * two strings to a ResponseSink. Each field is read through a cast to the type its constructor
 * puts in it.
 */
package app.keyframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ads.Action;
import ads.AdConfig;
import ads.CommonConfig;
import ads.Placement;
import ads.PlacementKey;
import ads.ResponseParseException;
import ads.ResponseSink;

import core.ResponseSource;

import java.io.StringReader;
import java.util.List;

import org.junit.Test;

public class ServerResponseTest {
    /**
     * Records close() so the tests can check that parse closes the reader both on success and on
     * error.
     */
    static class TrackedReader extends StringReader {
        boolean closed;

        TrackedReader(String json) {
            super(json);
        }

        @Override
        public void close() {
            closed = true;
            super.close();
        }
    }

    @Test
    public void parseReadsConfigsCommonAndNamedActions() throws Exception {
        // Besides the expected keys, the input holds an unknown "skip" array, a top-level
        // "version" object, an action's "extra" field and an action with no name, and parse must
        // pass over all of them.
        TrackedReader reader = new TrackedReader("{\"responses\":[{\"ad_configs\":[{\"id\":\"a\",\"n\":[1,2.5,true,null,{\"k\":\"v\"}]},"
                + "{\"id\":\"b\"}],\"common\":{\"c\":3},\"skip\":[0]}],\"version\":{\"x\":[1]},"
                + "\"actions\":[{\"name\":\"open\",\"info\":{\"url\":\"u\"},\"extra\":0},{\"info\":{}}]}");
        ServerResponse response = ServerResponse.parse(reader);

        List<AdConfig> configs = (List<AdConfig>) response.adConfigs;
        assertEquals(2, configs.size());
        // The first config comes back with its nested array intact: 1 stays an integer and 2.5
        // stays a decimal.
        assertEquals("{\"id\":\"a\",\"n\":[1,2.5,true,null,{\"k\":\"v\"}]}", configs.get(0).config.toString());
        assertEquals("b", configs.get(1).config.getString("id"));
        assertEquals(3, ((CommonConfig) response.commonConfig).config.getInt("c"));
        List<Action> actions = (List<Action>) response.actions;
        // Only the named action survives; the action that has only "info" is dropped.
        assertEquals(1, actions.size());
        assertEquals("open", actions.get(0).name);
        assertEquals("u", actions.get(0).info.getString("url"));
        assertTrue(reader.closed);

        // With no "responses" key there are no configs and the common config is an empty object,
        // and an action without "info" gets null info.
        response = ServerResponse.parse(new StringReader("{\"actions\":[{\"name\":\"bare\"}]}"));
        assertTrue(((List<?>) response.adConfigs).isEmpty());
        assertEquals(0, ((CommonConfig) response.commonConfig).config.length());
        assertNull(((List<Action>) response.actions).get(0).info);
    }

    @Test
    public void parseWrapsBrokenInputAndStillClosesTheReader() {
        // The first input ends in the middle of an object, and the second has a responses array of
        // two empty objects. Both must surface as ResponseParseException with the reader closed.
        String[] inputs = {"{\"responses\":[{\"common\":", "{\"responses\":[{},{}]}"};
        for (String input : inputs) {
            TrackedReader reader = new TrackedReader(input);
            try {
                ServerResponse.parse(reader);
                fail(input);
            } catch (ResponseParseException expected) {
                assertTrue(reader.closed);
            }
        }
    }

    @Test
    public void evaluateWithFillsTheStateAndResolvesTheSource() {
        ResponseSource source = new ResponseSource();
        ServerResponse response = new ServerResponse(source);
        EvaluationState<String> state = (EvaluationState<String>) response.adConfigs;

        // evaluateWith stores its seven arguments in the state held in adConfigs and returns the
        // source it was built with.
        assertSame(source, response.evaluateWith(0.25f, 0.5f, "from", "to", 30f, 25f, 50f));
        assertEquals(0.25f, state.startProgress, 0f);
        assertEquals(0.5f, state.endProgress, 0f);
        assertEquals("from", state.startValue);
        assertEquals("to", state.endValue);
        assertEquals(30f, state.frame, 0f);
        assertEquals(25f, state.startFrame, 0f);
        assertEquals(50f, state.endFrame, 0f);
    }

    @Test
    public void applyHandsThePlacementAndStringsToTheSink() {
        // A final array lets the anonymous sink hand its three arguments back to the test.
        final Object[] received = new Object[3];
        PlacementKey key = new PlacementKey();
        new ServerResponse(key, "common", "actions").apply(new ResponseSink() {
            @Override
            public void onResponse(Placement placement, String commonConfig, String actions) {
                received[0] = placement;
                received[1] = commonConfig;
                received[2] = actions;
            }
        });
        assertSame(key, received[0]);
        assertEquals("common", received[1]);
        assertEquals("actions", received[2]);
    }
}
