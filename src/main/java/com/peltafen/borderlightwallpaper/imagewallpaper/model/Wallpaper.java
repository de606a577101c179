/*
 * Holds one wallpaper record as it comes from JSON, with each annotated field bound by Gson to the
 * key named in its SerializedName and reached through plain getters and setters.
 * DBHelper.FavoriteWallpaper and UpdateFavoriteWallpaper copy fourteen of these fields into the
 * favorite table. Every column of that table is NOT NULL, so a record with any of those fourteen
 * values null is not stored there. Two fields sit outside the key mapping: local, which has no
 * annotations, and viewType.
 */
package com.peltafen.borderlightwallpaper.imagewallpaper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.peltafen.borderlightwallpaper.imagewallpaper.utilities.StringUtilities;

import java.io.Serializable;

/**
 * Serializable lets the whole object go through Java serialization. Each field is a String, an
 * Integer, a Boolean or an int, and all of these serialize as well.
 */
public class Wallpaper implements Serializable {

    @SerializedName("color")
    @Expose
    private String color;
    /**
     * comment is a flag and comments is a count, each filled from its own key, so a JSON object
     * with only one of the two keys leaves the other field null.
     */
    @SerializedName("comment")
    @Expose
    private Boolean comment;
    @SerializedName("comments")
    @Expose
    private Integer comments;
    /**
     * Kept as the exact text the JSON gave; nothing here parses it into a date.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("downloads")
    @Expose
    private Integer downloads;
    @SerializedName("extension")
    @Expose
    private String extension;
    /**
     * Boxed, so a missing id stays null rather than 0. A caller that unboxes it, for example by
     * passing it to DBHelper.isFavorite(int), throws a NullPointerException when it is null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("kind")
    @Expose
    private String kind;
    /**
     * Has neither SerializedName nor Expose and is set only through setLocal. It is not among the
     * columns DBHelper writes.
     */
    private String local;
    @SerializedName("original")
    @Expose
    private String original;
    /**
     * Boolean here, while DBHelper.DownloadWallpaper takes premium as a String. The favorite
     * methods put this Boolean straight into ContentValues rather than converting it to text
     * first.
     */
    @SerializedName("premium")
    @Expose
    private Boolean premium;
    @SerializedName("resolution")
    @Expose
    private String resolution;
    @SerializedName("review")
    @Expose
    private Boolean review;
    @SerializedName("sets")
    @Expose
    private Integer sets;
    @SerializedName("shares")
    @Expose
    private Integer shares;
    @SerializedName("size")
    @Expose
    private String size;
    /**
     * A single String, not a list; nothing here splits it, and DBHelper stores it whole in the
     * Tags column.
     */
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * trusted, review and comment are Boolean objects, so code such as if (getTrusted()) throws a
     * NullPointerException when the key was absent from the JSON.
     */
    @SerializedName("trusted")
    @Expose
    private Boolean trusted;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("userimage")
    @Expose
    private String userimage;
    /**
     * views, downloads, shares and sets are boxed counts that stay null, not 0, when their key is
     * absent.
     */
    @SerializedName("views")
    @Expose
    private Integer views;

    /**
     * This field is not part of the JSON mapping. It starts as WALLPAPER_VIEW_TYPE (1).
     * ADVERTISE_VIEW_TYPE (0) is the other value defined, so one list can hold both kinds of row
     * and tell them apart.
     */
    private int viewType = StringUtilities.WALLPAPER_VIEW_TYPE;

    public String getColor() {
        return color;
    }

    public Boolean getComment() {
        return comment;
    }

    public Integer getComments() {
        return comments;
    }

    public String getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public String getExtension() {
        return extension;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getKind() {
        return kind;
    }

    public String getLocal() {
        return local;
    }

    public String getOriginal() {
        return original;
    }

    public Boolean getPremium() {
        return premium;
    }

    public String getResolution() {
        return resolution;
    }

    public Boolean getReview() {
        return review;
    }

    public Integer getSets() {
        return sets;
    }

    public Integer getShares() {
        return shares;
    }

    public String getSize() {
        return size;
    }

    public String getTags() {
        return tags;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getTrusted() {
        return trusted;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public Integer getUserid() {
        return userid;
    }

    public String getUserimage() {
        return userimage;
    }

    /**
     * Returns a primitive int, so unlike the boxed getters it is never null. A freshly built
     * object reports 1.
     */
    public int getViewType() {
        return viewType;
    }

    public Integer getViews() {
        return views;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setComment(Boolean comment) {
        this.comment = comment;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setReview(Boolean review) {
        this.review = review;
    }

    public void setSets(Integer sets) {
        this.sets = sets;
    }

    public void setShares(Integer shares) {
        this.shares = shares;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrusted(Boolean trusted) {
        this.trusted = trusted;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    /**
     * Unlike the other setters this returns this, so a row can be built in one expression, e.g.
     * new Wallpaper().setViewType(StringUtilities.ADVERTISE_VIEW_TYPE).
     */
    public Wallpaper setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while numbers and flags are left bare, and a
        // null prints as the word null. For example, id 7 with a null title gives "id=7" and later
        // "title='null'".
        return "Wallpaper{" +
                "color='" + color + '\'' +
                ", comment=" + comment +
                ", comments=" + comments +
                ", created='" + created + '\'' +
                ", description='" + description + '\'' +
                ", downloads=" + downloads +
                ", extension='" + extension + '\'' +
                ", id=" + id +
                ", image='" + image + '\'' +
                ", kind='" + kind + '\'' +
                ", local='" + local + '\'' +
                ", original='" + original + '\'' +
                ", premium=" + premium +
                ", resolution='" + resolution + '\'' +
                ", review=" + review +
                ", sets=" + sets +
                ", shares=" + shares +
                ", size='" + size + '\'' +
                ", tags='" + tags + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", title='" + title + '\'' +
                ", trusted=" + trusted +
                ", type='" + type + '\'' +
                ", user='" + user + '\'' +
                ", userid=" + userid +
                ", userimage='" + userimage + '\'' +
                ", viewType=" + viewType +
                ", views=" + views +
                '}';
    }
}
