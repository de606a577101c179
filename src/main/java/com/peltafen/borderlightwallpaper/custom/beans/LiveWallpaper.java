/*
 * Serializable holder of four strings for one live wallpaper, set only through the constructor and
 * read through getters; the adapter treats the name as its identity and shows the image.
 */
package com.peltafen.borderlightwallpaper.custom.beans;

import java.io.Serializable;

public class LiveWallpaper implements Serializable {
    private String id,video,name,image;

    public LiveWallpaper(String id, String video, String name, String image) {
        this.id = id;
        this.video = video;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getVideo() {
        return video;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
