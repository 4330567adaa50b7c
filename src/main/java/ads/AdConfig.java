/*
 * Builds one ad config by reading a JSON object from the reader through JsonUtils.readObject; any
 * IO or JSON error passes straight out of the constructor.
 */
package ads;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtils;

/**
 * One ad config of a server response, read from its JSON object.
 */
public class AdConfig {
    public final JSONObject config;

    public AdConfig(JsonReader reader) throws IOException, JSONException {
        this.config = JsonUtils.readObject(reader);
    }
}
