package app.api;

import com.valrifen.cn.http.livedata.RetrofitCreateLiveDataHelper;

public class ApiFactory {

    /**
     * Each call asks the helper for a service bound to the host-only base URL.
     */
    public static ApiService getLoginApi() {
        return RetrofitCreateLiveDataHelper
                .getInstance()
                .create("https://apps-api.example", ApiService.class);
    }
}
