/*
 * Declares one GET request to ads, sending the package name as the package_name query parameter.
 */
package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The ad configuration service.
 */
public interface ApiService {
    @GET("ads")
    Call<AdsResponse> getAds(@Query("package_name") String packageName);
}
