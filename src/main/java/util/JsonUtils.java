/*
 * Converts a streaming JsonReader into org.json trees. readObject consumes one object token by
 * token, and readValue recurses into nested objects and arrays, so the reader must sit just before
 * an object's opening brace.
 */
package util;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Reads the next JSON object of the stream, with all that it nests, into a JSONObject.
     */
    public static JSONObject readObject(JsonReader reader) throws IOException, JSONException {
        JSONObject object = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            object.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return object;
    }

    /**
     * Callers reach this only inside hasNext loops, so the peeked token is a value. Arrays are
     * built inline the same way readObject builds objects.
     */
    private static Object readValue(JsonReader reader) throws IOException, JSONException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY:
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(readValue(reader));
                }
                reader.endArray();
                return array;
            case STRING:
                return reader.nextString();
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                // A number's literal text is tried as a Long first: "1" stays 1L, while "2.5"
                // makes Long.valueOf throw and becomes the Double 2.5.
                String number = reader.nextString();
                try {
                    return Long.valueOf(number);
                } catch (NumberFormatException e) {
                    return Double.valueOf(number);
                }
            default:
                // JSONObject.NULL is returned rather than null because JSONObject.put with a null
                // value removes the key.
                reader.nextNull();
                return JSONObject.NULL;
        }
    }
}
