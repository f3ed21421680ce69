/*
 * Builds its API descriptor from "sdkConfig" and "obtain" through BridgeHandler.createApi, and
 * overrides getVersion to report "5.0.0".
 */
package PelneRa;

import bridge.BridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigRequest extends BridgeHandler {
    @Override
    public JSONObject getApi() throws JSONException {
        return BridgeHandler.createApi("sdkConfig","obtain");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
