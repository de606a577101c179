/* Stand-in for PRDownloader (not served by any registry): a real download through OkHttp. */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
