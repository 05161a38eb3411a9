/*
 * Downloads a zip archive over HTTP GET, writes it to disk and extracts it, reporting each stage
 * through DownloadCallback2. download writes the bytes under writeZipDir/zipPkg and hands the file
 * to decompress. decompress clears the target directory, checks every entry path, unzips and then
 * deletes the archive. The two maps mark work in progress per URL and per archive path, so a
 * repeated request is turned away while one is running. They are read and changed only while
 * holding the ZipDownloader class lock.
 */
package com.fenrano.api;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.ZipUtil;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipDownloader {

    public HashMap<String, Boolean> decompressingFiles = new HashMap<>();
    public HashMap<String, Boolean> downloadingFiles = new HashMap<>();
    public final String TAG = "ZipDownLoader";

    public ZipDownloader() {
    }

    public boolean decompress(String zipFilePath, String targetDir, boolean deleteAfterDecompress, DownloadCallback2 callback2) {

        synchronized (ZipDownloader.class) {
            // A path already marked gets an onError and false; a second caller never waits for the
            // first.
            if ((decompressingFiles.get(zipFilePath) != null) && (decompressingFiles.get(zipFilePath))) {
                callback2.onError(new Exception("decompressing"));
                HWLog.i(TAG, "decompress is doing");
                return false;
            } else {
                decompressingFiles.put(zipFilePath, true);
            }
        }

        // The target directory is removed before the archive is checked, so its old contents are
        // gone even when extraction then fails.
        FileUtils2.deleteFile(new File(targetDir));
        File zipFile = new File(zipFilePath);
        if (!zipFile.exists()) {
            callback2.onError(new Exception("zip file doesn't exist !"));
            synchronized (ZipDownloader.class) {
                decompressingFiles.remove(zipFilePath);
            }
            return false;
        }
        // Entry paths are checked before any extraction, so an archive with one escaping entry
        // writes nothing.
        boolean result = entriesStayInside(zipFile, targetDir)
                && ZipUtil.unzipFile(zipFilePath, targetDir + File.separator);
        if (result) {
            callback2.onUnzipSuccess(targetDir);
        } else {
            FileUtils2.deleteFile(new File(zipFilePath));
            callback2.onError(new Exception("decompress zip file failed !"));
        }

        if (deleteAfterDecompress) {
            zipFile.delete();
        }
        synchronized (ZipDownloader.class) {
            decompressingFiles.remove(zipFilePath);
        }
        return result;
    }

    public void download(final String url, final String writeZipDir, String decompressDir, final DownloadCallback2 callback2) {

        synchronized (ZipDownloader.class) {
            // A URL already downloading returns without any callback, so the caller hears only
            // from the first request.
            if ((downloadingFiles.get(url) != null) && (downloadingFiles.get(url))) {
                HWLog.i(TAG, "file is downloading");
                return;
            } else {
                downloadingFiles.put(url, true);
            }
        }

        AsyncNetUtils.doGet(url, new AsyncNetUtils.Callback() {
            @Override
            public void onSuccess(byte[] result) {
                synchronized (ZipDownloader.class) {
                    downloadingFiles.remove(url);
                }

                File zipFile;
                // onDownloadSuccess fires before the bytes are written; a write failure afterwards
                // still reaches onDownloadFailed through onFailed.
                callback2.onDownloadSuccess();
                //写到文件
                zipFile = bytesToFile(url, writeZipDir + File.separator + "zipPkg", result);
                if (zipFile == null) {
                    this.onFailed(0, new Exception("zip file is null !"));
                } else {
                    decompress(zipFile.getAbsolutePath(), decompressDir, true, callback2);
                }
            }

            @Override
            public void onFailed(int code, Exception error) {
                synchronized (ZipDownloader.class) {
                    downloadingFiles.remove(url);
                }

                HWLog.i(TAG, "download onFailed" + url + error);
                callback2.onDownloadFailed();

            }
        });

    }

    private static boolean entriesStayInside(File zipFile, String targetDir) {
        ZipFile zip = null;
        try {
            File baseDir = new File(targetDir + File.separator);
            // A separator is appended to both sides so that a sibling sharing the prefix fails:
            // with targetDir /data/out, entry x gives /data/out/x/ and passes, while ../evil gives
            // /data/evil/ and ../outx gives /data/outx/, and both fail.
            String base = baseDir.getCanonicalPath() + File.separator;
            zip = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String dest = new File(baseDir, entries.nextElement().getName()).getCanonicalPath();
                if (!(dest + File.separator).startsWith(base)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            // Any read error counts as failing the check, so decompress then reports an error.
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /*
        写到文件
    */
    private File bytesToFile(String url, String path, byte[] result) {
        // The zipPkg directory is deleted before writing, so only the latest download is kept
        // there; the file name is a short MD5 hex of the URL.
        File zipFileDir = new File(path);
        //删除 zipPkg 目录
        FileUtils2.deleteFile(zipFileDir);

        String zipFilePath = FileUtils2.joinPath(path, Md5.digestShortHex(url));
        int byteLen = 0;
        File zipFile = new File(zipFilePath);
        try {
            if (result == null) {
                throw new Exception("download result is null");
            }
            if (!zipFileDir.exists()) {
                if (!zipFileDir.mkdirs()) {
                    throw new Exception("create zipFileDir failed");
                }
            }
            // A write of zero or fewer bytes, like a null body or a directory that cannot be
            // created, ends in a log line and a null return.
            byteLen = ByteFileWriter.writeBytes(result, zipFile, false);
            if (byteLen <= 0) {
                throw new Exception("zip file's length = " + byteLen);
            }
            HWLog.i(TAG, "download " + zipFile.getAbsolutePath() + ", length = " + byteLen);
        } catch (Exception e) {
            HWLog.i(TAG, "bytes2File(byte[] result) error = " + e.getMessage());
            return null;
        }
        return zipFile;
    }

    public interface DownloadCallback2 {

        void onDownloadSuccess();

        void onUnzipSuccess(String unzipDir);

        void onDownloadFailed();

        void onError(Exception e);

    }


}
