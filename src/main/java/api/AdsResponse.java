package api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ad configuration answer: one entry per configuration, of which the app reads the first.
 */
public class AdsResponse {
    @SerializedName("data")
    private List<AdsData> data;

    public List<AdsData> getData() {
        return data;
    }
}
