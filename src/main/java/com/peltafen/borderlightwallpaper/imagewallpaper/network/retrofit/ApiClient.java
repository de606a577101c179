package com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;
    /**
     * Not final, like StringUtilities.LiveWallpaperLINK, so it can point at another server.
     */
    public static String BASE_URL = "https://api.wallpaper-service.example/api/";
    public static String LiveWallpaper = "";
    public static String retrofit_id = "aHR0cDovL2xpY2Vuc2UudmlybWFuYS5jb20vYXBpLw==";

    private static final String CACHE_CONTROL = "Cache-Control";


    /**
     * Builds the Retrofit instance on the first call, and again when BASE_URL has changed, and returns
     * that same instance otherwise.
     * Retrofit requires the base URL to end in "/" for relative endpoint paths to resolve under
     * it.
     */
    public static Retrofit getClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            OkHttpClient client = new OkHttpClient();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
