// Stand-in for the DMap navigation SDK's route downloader (not served by any registry): the callback as its callers use it.
package com.fenrano.api;

public interface RouteDownloader {
}
