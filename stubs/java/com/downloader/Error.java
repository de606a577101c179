/* Stand-in for PRDownloader (not served by any registry): a real download through OkHttp. */
package com.downloader;

public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
