package com.coolerfall.download;

/** Stand-in for the download manager library's Priority, which no registry serves. */
public enum Priority {
    HIGH
}
