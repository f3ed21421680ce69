package app.api;

import com.valrifen.cn.http.livedata.RetrofitCreateLiveDataHelper;

public class ApiFactory {

    /**
     * Each call asks the helper for a service bound to the host-only base URL. The system property
     * valrifen.api.base points it at another server (e.g. the backend stand-in).
     */
    public static ApiService getLoginApi() {
        return RetrofitCreateLiveDataHelper
                .getInstance()
                .create(System.getProperty("valrifen.api.base", "https://apps-api.example"), ApiService.class);
    }
}
