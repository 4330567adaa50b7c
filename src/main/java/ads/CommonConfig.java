/*
 * Builds the config shared by a response's ads by reading one JSON object from the reader at
 * construction; IO and JSON errors reach the caller unchanged.
 */
package ads;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtils;

/**
 * The config a server response shares among its ads, read from its JSON object.
 */
public class CommonConfig {
    public final JSONObject config;

    public CommonConfig(JsonReader reader) throws IOException, JSONException {
        this.config = JsonUtils.readObject(reader);
    }
}
