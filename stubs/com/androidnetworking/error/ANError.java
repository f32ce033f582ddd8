// Stand-in for the downloader library's ANError: handed to onError when a download fails.
package com.androidnetworking.error;

public class ANError {
}
