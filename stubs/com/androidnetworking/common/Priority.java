// Stand-in for the downloader library's Priority.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
