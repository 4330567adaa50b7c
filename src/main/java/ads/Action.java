/*
 * Pairs an action's name with its JSON info in two public final fields, set once by the
 * constructor.
 */
package ads;

import org.json.JSONObject;

/**
 * A named action of a server response, with its info (may be null).
 */
public class Action {
    public final String name;
    public final JSONObject info;

    public Action(String name, JSONObject info) {
        this.name = name;
        this.info = info;
    }
}
