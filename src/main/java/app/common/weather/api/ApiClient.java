package app.common.weather.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client. The server's address is one setting, setBaseUrl; each API
 * interface is made on it by create.
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private static String baseUrl = "http://localhost:8080/";

    private Retrofit retrofit;
    private ApiService apiService;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized void setBaseUrl(String url) {
        synchronized (INSTANCE) {
            baseUrl = url.endsWith("/") ? url : url + "/";
            INSTANCE.retrofit = null;
            INSTANCE.apiService = null;
        }
    }

    public synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    // callbacks of enqueued calls run on the main thread, as Retrofit does on
                    // Android (its check for Android looks at the VM's name, which a JVM host lacks)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit.create(service);
    }

    public synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = create(ApiService.class);
        }
        return apiService;
    }
}
