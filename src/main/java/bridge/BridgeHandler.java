package bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of a request: each subclass names its API through createApi and may report its own
 * version.
 */
public abstract class BridgeHandler {

    public abstract JSONObject getApi() throws JSONException;

    public String getVersion() {
        return "1.0.0";
    }

    public static JSONObject createApi(String type, String method) throws JSONException {
        JSONObject api = new JSONObject();
        api.put("type", type);
        api.put("method", method);
        return api;
    }
}
