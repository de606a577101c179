/*
 * Gson fills id, title and image from their SerializedName keys, and fromJson reads the same three
 * keys from an org.json object. The colour is left for the app to set with setColor.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A wallpaper category as the server sends it; the colour is set by the app.
 */
public class Category implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;

    /**
     * Has no SerializedName, so Gson fills it only from a key named color. fromJson never sets it,
     * so it reads 0 until setColor runs.
     */
    private int color;

    /**
     * Throws JSONException when id, title or image is missing, or when id is not an int.
     */
    public static Category fromJson(JSONObject json) throws JSONException {
        Category category = new Category();
        category.id = json.getInt("id");
        category.title = json.getString("title");
        category.image = json.getString("image");
        return category;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the title, exactly as getTitle does.
     */
    public String getName() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
