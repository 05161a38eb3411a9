// Stand-in for the DMap navigation SDK's route downloader (not served by any registry): the project names it only as a type.
package com.fenrano.api;

public interface RouteDownloader {
}
