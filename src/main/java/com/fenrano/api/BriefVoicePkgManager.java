/*
 * Keeps a brief voice data package on local storage. The constructor gets the download URL, file
 * name and expected MD5 from NaviApolloConfig, passing the built-in values as arguments. It then
 * resolves the package directories under the engine data directory and publishes the package path
 * in a static field. checkAndDownloadPkg hashes the file at that path and starts a zip download
 * into the package directory when the file is missing or its MD5 differs. A constructor call must
 * come before checkAndDownloadPkg, which reads the static path.
 */
package com.fenrano.api;

import android.content.Context;

import com.didi.hawaii.log.HWLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BriefVoicePkgManager {
    public String briefInfoDir;
    public boolean isDownloading = false;
    public boolean isReady = false;
    public String pkgDatDir;
    public String pkgFileName = "brief_pkg.dat";
    public String pkgMd5 = "9ac33d190780d6fad98f9a2adaf4837a";
    public final String pkgDirName = "pkgDat";
    public String pkgUrl = "https://lbs.example/api/v2/sdk/SDK_ID";
    public EngineFactoryV3 pathProvider;
    public final String TAG = "BriefVoicePkgProc";

    /**
     * Static, so every instance shares one path and the most recently constructed manager sets it.
     */
    public static String briefPkgPath;

    public BriefVoicePkgManager(Context context) {
        this.pkgUrl = NaviApolloConfig.briefVoiceFileUrl(this.pkgUrl);
        this.pkgFileName = NaviApolloConfig.briefVoiceFileName(this.pkgFileName);
        this.pkgMd5 = NaviApolloConfig.briefVoiceFileMd5(this.pkgMd5);
        this.pathProvider = new EngineFactoryV3();
        this.pathProvider.init(null, context.getApplicationContext());
        // With a data directory of "/d" and the default name, briefInfoDir is "/d/briefInfo" and
        // the package path becomes "/d/briefInfo/pkgDat/brief_pkg.dat".
        this.briefInfoDir = this.pathProvider.getDataDir() + File.separator + "briefInfo";
        this.pkgDatDir = this.briefInfoDir + File.separator + "pkgDat";
        briefPkgPath = this.pkgDatDir + File.separator + this.pkgFileName;
    }

    public void checkAndDownloadPkg() {
        File file = new File(briefPkgPath);
        boolean download = false;
        if (file.exists()) {
            // The stream is closed by try-with-resources. An IOException is only printed and
            // leaves download false, so no download starts in that case.
            try (FileInputStream fis = new FileInputStream(file)) {
                if (!Md5Util.computeMd5(fis).equals(this.pkgMd5)) {
                    HWLog.i("BriefVoicePkgProc", "downloadBriefVoicePkg md5 not equal start download");
                    download = true;
                } else {
                    HWLog.i("BriefVoicePkgProc", "briefVoicePkg exist");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            HWLog.i("BriefVoicePkgProc", briefPkgPath + "briefVoicePkg not exist");
            download = true;
        }
        if (download) {
            // Each callback only writes a log line. The isReady and isDownloading fields are not
            // touched here.
            ZipDownloader.DownloadCallback2 callback = new ZipDownloader.DownloadCallback2() {
                @Override
                public void onDecompressFailed(Exception e) {
                    HWLog.i("BriefVoicePkgProc", "briefvocie onDecompress failed" + e);
                }

                @Override
                public void onDecompressSuccess(String path) {
                    HWLog.i("BriefVoicePkgProc", "briefvocie onDecompressSuccess");
                }

                @Override
                public void onDownloadSuccess() {
                    HWLog.i("BriefVoicePkgProc", "briefvocie downLoad success");
                }

                @Override
                public void onDownloadFailed() {
                    HWLog.i("BriefVoicePkgProc", "briefvocie downLoad failed");
                }
            };
            // briefInfoDir and pkgDatDir are passed to ZipDownloader as its two target
            // directories, along with the configured URL.
            new ZipDownloader().download(this.pkgUrl, this.briefInfoDir, this.pkgDatDir, callback);
        }
    }
}
