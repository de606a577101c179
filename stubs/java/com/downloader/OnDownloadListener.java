/* Stand-in for PRDownloader (not served by any registry): a real download through OkHttp. */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
