/*
 * Parses a server JSON payload of ad configurations, a shared common config and named actions. The
 * same class also holds values that can be fed a frame to evaluate or passed on to a response
 * sink. Its three fields are typed Object and hold different kinds of data depending on the
 * constructor, so each method works only on instances built the matching way. parse wraps the
 * streaming constructor, turns parse failures into ResponseParseException and passes the reader to
 * IoUtils.closeQuietly in every case. evaluateWith reuses one EvaluationState kept in adConfigs,
 * and apply forwards all three fields to a ResponseSink.
 */
package app.keyframe;

import android.util.JsonReader;

import io.IoUtils;

import core.ResponseSource;

import ads.Action;
import ads.AdConfig;
import ads.CommonConfig;
import ads.Placement;
import ads.PlacementKey;
import ads.ResponseHandler;
import ads.ResponseParseException;
import ads.ResponseSink;

import util.JsonUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerResponse implements ResponseHandler {

    public final Object adConfigs;
    public Object actions;
    public Object commonConfig;
    /**
     * The no-arg and ResponseSource constructors put an EvaluationState in adConfigs, which
     * evaluateWith needs.
     */
    public ServerResponse() {
        this.adConfigs = new EvaluationState<>();
        this.actions = null;
    }

    public ServerResponse(ResponseSource actions) {
        this.adConfigs = new EvaluationState<>();
        this.actions = actions;
    }

    /**
     * Reads the top-level object key by key. Keys other than responses and actions are skipped, so
     * key order and extra fields do not matter.
     */
    public ServerResponse(JsonReader reader) throws IOException, JSONException {
        List<AdConfig> adConfigs = Collections.emptyList();
        List<Action> customActions = new ArrayList<>();
        CommonConfig common = null;

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if ("responses".equals(name)) {
                // Exactly one object is read from the responses array; endArray then expects the
                // array to close.
                reader.beginArray();

                reader.beginObject();
                while (reader.hasNext()) {
                    final String rName = reader.nextName();
                    if ("ad_configs".equals(rName)) {
                        // Without an ad_configs key, adConfigs stays an empty list.
                        adConfigs = new ArrayList<>();
                        reader.beginArray();
                        while (reader.hasNext()) {
                            adConfigs.add(new AdConfig(reader));
                        }
                        reader.endArray();
                    } else if (rName.equals("common")) {
                        common = new CommonConfig(reader);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                reader.endArray();
            }
            else if (name.equals("actions")) {
                reader.beginArray();
                while (reader.hasNext()) {
                    reader.beginObject();
                    String actionName = null;
                    JSONObject actionInfo = null;

                    while (reader.hasNext()) {
                        final String aName = reader.nextName();
                        if ("name".equals(aName)) {
                            actionName = reader.nextString();
                        } else if ("info".equals(aName)) {
                            actionInfo = JsonUtils.readObject(reader);
                        } else {
                            reader.skipValue();
                        }
                    }

                    // Actions with no name are dropped. The info part may be missing, in which
                    // case it stays null.
                    if (actionName != null) {
                        customActions.add(new Action(actionName, actionInfo));
                    }
                    reader.endObject();
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }

        this.actions = customActions;
        this.adConfigs = adConfigs;
        // A missing common block is replaced with a CommonConfig read from an empty JSON object,
        // so commonConfig is never null after parsing.
        this.commonConfig = (common == null) ? new CommonConfig(new JsonReader(new StringReader("{}"))) : common;
    }

    public static ServerResponse parse(Reader r) throws ResponseParseException {
        try {
            final JsonReader reader = new JsonReader(r);
            return new ServerResponse(reader);
        } catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError e) {
            throw new ResponseParseException("unable to parse ServerResponse", e);
        } finally {
            IoUtils.closeQuietly(r);
        }
    }

    /**
     * Stores the values that apply hands to the sink.
     */
    public ServerResponse(PlacementKey adConfigs, String commonConfig, String actions) {
        this.adConfigs = adConfigs;
        this.commonConfig = commonConfig;
        this.actions = actions;
    }

    /**
     * Overwrites the shared EvaluationState in place instead of creating one per call, so the
     * object passed to resolveActions changes on the next call. Throws ClassCastException unless
     * adConfigs holds an EvaluationState.
     */
    public Object evaluateWith(float startProgress, float endProgress, Object startValue, Object endValue, float frame, float startFrame, float endFrame) {
        EvaluationState args = (EvaluationState) this.adConfigs;
        args.startProgress = startProgress;
        args.endProgress = endProgress;
        args.startValue = startValue;
        args.endValue = endValue;
        args.frame = frame;
        args.startFrame = startFrame;
        args.endFrame = endFrame;
        return this.resolveActions(args);
    }

    public Object resolveActions(EvaluationState args) {
        // Returns the stored actions value whatever the arguments hold.
        return this.actions;
    }

    /**
     * Needs adConfigs to be a Placement and the other two fields to be Strings; otherwise the
     * casts throw ClassCastException.
     */
    @Override
    public void apply(Object sink) {
        ((ResponseSink)sink).onResponse((Placement) this.adConfigs, (String) this.commonConfig, (String) this.actions);
    }
}
