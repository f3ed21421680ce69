/*
 * Builds this handler's API descriptor by passing "cashier" and "main" to BridgeHandler.createApi
 * and returning the JSON object.
 */
package PelneRa;

import bridge.BridgeHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierMainRequestV2 extends BridgeHandler {

    @Override
    public JSONObject getApi() throws JSONException {
        return BridgeHandler.createApi("cashier","main");
    }
}
