package com.peltafen.borderlightwallpaper.imagewallpaper.network.retrofit;

import com.peltafen.borderlightwallpaper.imagewallpaper.model.Category;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The wallpaper service as the older screens call it; the same paths as api.WallpaperApi.
 */
public interface ApiRest {
    @GET("wallpapers")
    Call<List<Wallpaper>> wallpapersByCategory(@Query("page") int page, @Query("category") int category);

    @GET("wallpapers")
    Call<List<Wallpaper>> wallpapersAll(@Query("sort") String sort, @Query("page") int page);

    @GET("categories")
    Call<List<Category>> categoryAll();
}
