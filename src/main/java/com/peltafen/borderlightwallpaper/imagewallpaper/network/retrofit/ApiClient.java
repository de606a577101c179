package com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;
    public static String LiveWallpaper = "";
    public static String retrofit_id = "aHR0cDovL2xpY2Vuc2UudmlybWFuYS5jb20vYXBpLw==";

    private static final String CACHE_CONTROL = "Cache-Control";


    /**
     * Builds the Retrofit instance on the first call and returns that same instance afterwards.
     * Retrofit requires the base URL to end in "/" for relative endpoint paths to resolve under
     * it.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.wallpaper-service.example/api/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
