/*
 * Holds a download's settings, filled in by the Builder. build returns that same object, so
 * reusing one Builder changes requests that were already built.
 */
package com.coolerfall.download;

import java.util.concurrent.TimeUnit;

/** Stand-in for the download manager library's DownloadRequest, which no registry serves. */
public class DownloadRequest {
    String url;
    int retryTime;
    long retryIntervalMillis;
    long progressIntervalMillis;
    Priority priority;
    /** Kept as given; this stand-in downloads over any network. */
    int allowedNetworkTypes;
    String destinationFilePath;
    DownloadCallback downloadCallback;

    public static class Builder {
        private final DownloadRequest request = new DownloadRequest();

        public Builder url(String url) {
            request.url = url;
            return this;
        }

        public Builder retryTime(int retryTime) {
            request.retryTime = retryTime;
            return this;
        }

        public Builder retryInterval(long interval, TimeUnit unit) {
            request.retryIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            request.progressIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder priority(Priority priority) {
            request.priority = priority;
            return this;
        }

        public Builder allowedNetworkTypes(int allowedNetworkTypes) {
            request.allowedNetworkTypes = allowedNetworkTypes;
            return this;
        }

        public Builder destinationFilePath(String destinationFilePath) {
            request.destinationFilePath = destinationFilePath;
            return this;
        }

        public Builder downloadCallback(DownloadCallback downloadCallback) {
            request.downloadCallback = downloadCallback;
            return this;
        }

        public DownloadRequest build() {
            return request;
        }
    }
}
