/*
 * Fetches a JSON listing of live wallpapers from StringUtilities.LiveWallpaperLINK and reports
 * each entry separately through a callback. getInstance returns one shared instance, created on
 * first use. Each getData call starts a new AsyncTask that reads the whole response on a
 * background thread. The task then parses the response on the main thread in onPostExecute. The
 * callback fires once for each element of the "wallpapers" array, so callers receive items one at
 * a time and get no call at all when the download or the outer parse fails.
 */
package com.peltafen.borderlightwallpaper.custom;

import android.os.AsyncTask;
import android.util.Log;

import com.peltafen.borderlightwallpaper.custom.beans.LiveWallpaper;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveWallpaperSource {

    private String TAG = LiveWallpaperSource.class.getSimpleName();
    private ArrayList arrImageLink;

    private static LiveWallpaperSource liveWallpaperSource = null;

    public static LiveWallpaperSource getInstance() {

        // Created lazily on the first call; later calls return the same object.
        if (liveWallpaperSource == null)
            liveWallpaperSource = new LiveWallpaperSource();

        return liveWallpaperSource;

    }

    public void getData(IUtilDataCallSource iUtilDataCallSource) {

        // A new task is created for every request, because an AsyncTask instance can only be
        // executed once.
        GetJsonLink getJsonLink = new GetJsonLink(iUtilDataCallSource);
        getJsonLink.execute(StringUtilities.LiveWallpaperLINK);

    }

    public interface IUtilDataCallSource {

        void onResponse(LiveWallpaper liveWallpaper);

    }

    private class GetJsonLink extends AsyncTask<String, Void, String> {

        /**
         * Every failure path in doInBackground returns this empty string rather than null. The
         * JSONObject constructor then throws in onPostExecute, the exception is caught, and no
         * callback is made.
         */
        String result = "";

        private IUtilDataCallSource iUtilDataCallSource;

        public GetJsonLink(IUtilDataCallSource iUtilDataCallSource) {

            this.iUtilDataCallSource = iUtilDataCallSource;

        }

        @Override
        protected void onPreExecute() {

            arrImageLink = new ArrayList();
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... inURL) {

            try {

                URL url = new URL(inURL[0]);

                BufferedReader bufferedreader = null;
                try {

                    bufferedreader =  new BufferedReader(new InputStreamReader(url.openStream()));

                } catch (IOException e) {

                    e.printStackTrace();

                    // If the stream cannot be opened, the task ends early with the empty result.
                    return result;

                }

                String line;

                // The try-with-resources on this alias closes the reader whether the loop finishes
                // normally or throws.
                try (BufferedReader closing = bufferedreader) {

                    while ((line = bufferedreader.readLine()) != null) {

                        // Lines are joined without separators. For example, "{" and
                        // "\"wallpapers\": []}" become one string. This is harmless for JSON
                        // because newlines are only whitespace.
                        result += line ;
                        Log.d(TAG, "data: " + line);
                        Log.d(TAG, "size: " + result.length());

                    }

                    return result;


                } catch (IOException e) {

                    e.printStackTrace();

                    return result;

                }

            } catch (MalformedURLException e) {

                e.printStackTrace();

                return result;

            }

        }

        @Override
        protected void onPostExecute(String strJSON) {

            if (strJSON != null) {

                try {

                    // The response must be a top-level object holding a "wallpapers" array. If the
                    // key is missing, a JSONException is thrown and caught below.
                    JSONArray wallpapers = new JSONObject(strJSON).getJSONArray("wallpapers");

                    for (int i = 0; i< wallpapers.length(); i++) {

                        JSONObject entry = wallpapers.getJSONObject(i);

                        // The image title has its hyphens turned into underscores, so "neon-ring"
                        // becomes "neon_ring". Each entry is handed to the callback as soon as it
                        // is parsed.
                        iUtilDataCallSource.onResponse(new LiveWallpaper(entry.getString("image_id"),
                                entry.getString("video_url"), entry.getString("image_title").replace("-", "_"),
                                entry.getString("image_url")));

                    }


                } catch (Exception e) {

                    // An entry with a missing field stops the loop here. Entries before it have
                    // already been delivered, and the entries after it are skipped.
                    e.printStackTrace();

                }


            }

            super.onPostExecute(strJSON);

        }

    }
}
