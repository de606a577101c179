/*
 * Each method returns a Retrofit Call, which sends nothing until it is executed or enqueued. Page
 * numbers, sort fields and filters all go out as query parameters on the two paths.
 */
package api;

import com.peltafen.borderlightwallpaper.imagewallpaper.model.Category;
import com.peltafen.borderlightwallpaper.imagewallpaper.model.Wallpaper;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The wallpaper service: categories, and wallpapers by page, optionally sorted by a field or
 * filtered by category or colour code.
 */
public interface WallpaperApi {
    @GET("categories")
    Call<List<Category>> getCategories();

    @GET("wallpapers")
    Call<List<Wallpaper>> getWallpapers(@Query("page") int page);

    /**
     * Builds exactly the same request as getByCategory below.
     */
    @GET("wallpapers")
    Call<List<Wallpaper>> getWallpapers(@Query("page") int page, @Query("category") int category);

    @GET("wallpapers")
    Call<List<Wallpaper>> getByCategory(@Query("page") int page, @Query("category") int category);

    /**
     * Builds the same request as getSortedWallpapers below, with sort and page as query
     * parameters.
     */
    @GET("wallpapers")
    Call<List<Wallpaper>> sortBy(@Query("sort") String sort, @Query("page") int page);

    @GET("wallpapers")
    Call<List<Wallpaper>> getSortedWallpapers(@Query("sort") String sort, @Query("page") int page);

    /**
     * The colour code goes out as a decimal int in the color query parameter.
     */
    @GET("wallpapers")
    Call<List<Wallpaper>> getWallpapersByColor(@Query("page") int page, @Query("color") int color);
}
