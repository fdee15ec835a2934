package com.coolerfall.download;

import java.util.concurrent.TimeUnit;

/** Stand-in for the download manager library's DownloadRequest, which no registry serves. */
public class DownloadRequest {
    final String url;
    final int retryTime;
    final long retryIntervalMillis;
    final long progressIntervalMillis;
    final Priority priority;
    /** Kept as given; this stand-in downloads over any network. */
    final int allowedNetworkTypes;
    final String destinationFilePath;
    final DownloadCallback downloadCallback;

    DownloadRequest(Builder builder) {
        url = builder.url;
        retryTime = builder.retryTime;
        retryIntervalMillis = builder.retryIntervalMillis;
        progressIntervalMillis = builder.progressIntervalMillis;
        priority = builder.priority;
        allowedNetworkTypes = builder.allowedNetworkTypes;
        destinationFilePath = builder.destinationFilePath;
        downloadCallback = builder.downloadCallback;
    }

    public static class Builder {
        private String url;
        private int retryTime;
        private long retryIntervalMillis;
        private long progressIntervalMillis;
        private Priority priority;
        private int allowedNetworkTypes;
        private String destinationFilePath;
        private DownloadCallback downloadCallback;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder retryTime(int retryTime) {
            this.retryTime = retryTime;
            return this;
        }

        public Builder retryInterval(long interval, TimeUnit unit) {
            retryIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            progressIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder allowedNetworkTypes(int allowedNetworkTypes) {
            this.allowedNetworkTypes = allowedNetworkTypes;
            return this;
        }

        public Builder destinationFilePath(String destinationFilePath) {
            this.destinationFilePath = destinationFilePath;
            return this;
        }

        public Builder downloadCallback(DownloadCallback downloadCallback) {
            this.downloadCallback = downloadCallback;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
