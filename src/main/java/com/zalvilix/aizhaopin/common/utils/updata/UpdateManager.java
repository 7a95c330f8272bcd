/*
 * Drives the in-app update flow from one shared instance. Callers set the type, URL, messages,
 * file name, download flag and version name through chained setters, then call showDialog. The
 * dialog's left button records a postponement in preferences. The right button installs an already
 * downloaded package, or downloads it on a worker thread and installs it when done. Type 2 makes
 * the dialog uncancellable, keeps it open after the update tap and calls hiddenLeft.
 */
package com.zalvilix.aizhaopin.common.utils.updata;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.utils.LogInfo;
import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.common.utils.ToastUtils;
import com.zalvilix.aizhaopin.common.widget.dialog.UpdateApkDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 版本更新：提示框、下载安装包并打开安装
 */
public class UpdateManager {
    private static final String TAG = "UpdateManager";

    /**
     * Shared across callers, so values set by one caller stay in place for the next showDialog
     * until overwritten.
     */
    private static UpdateManager instance;

    //0：不更新 1：大版本更新 2：强制更新
    private int type;
    private String url;
    private List<String> updateMessage;
    private String fileName;
    /**
     * Marks the package at getApkFile as already fetched. downloadFile sets it after a complete
     * rename, and showDialog installs directly only when it is true and the file exists.
     */
    private boolean isDownload;
    private String versionName;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public UpdateManager setType(int type) {
        this.type = type;
        return this;
    }

    public UpdateManager setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateManager setUpdateMessage(List<String> updateMessage) {
        this.updateMessage = updateMessage;
        return this;
    }

    public UpdateManager setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UpdateManager setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
        return this;
    }

    public UpdateManager setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    /**
     * 安装包保存的位置，与HomeTempFragment中的目录相同
     */
    private File getApkFile() {
        // Built from fileName on every call, so changing fileName changes which file is checked,
        // written and installed.
        return new File(Environment.getExternalStorageDirectory() + "/aijob/cache/download/", fileName);
    }

    /**
     * 更新提示框：“以后再说”记下当前时间，7天内不再提示；“立即更新”下载（已下载则直接安装）；强制更新不能取消
     */
    public void showDialog(final Context context) {
        final boolean isForce = type == 2;
        // A one-slot array lets the click listeners reach the dialog, which is only assigned once
        // the builder finishes.
        final UpdateApkDialog[] dialog = new UpdateApkDialog[1];
        dialog[0] = new UpdateApkDialog.Builder(context)
                .setMessage(updateMessage)
                .setVersionName(versionName)
                .setLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saves the current time in milliseconds under "updateVersion", then
                        // closes the dialog.
                        SharedPrefUtil.getInstance(AzpApp.getInstance()).putLong("updateVersion", System.currentTimeMillis()).commit();
                        dialog[0].dismiss();
                    }
                })
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In forced mode the dialog stays open while the download or install
                        // starts.
                        if (!isForce) {
                            dialog[0].dismiss();
                        }
                        if (isDownload && getApkFile().exists()) {
                            installApk(context, getApkFile());
                        } else {
                            downloadFile(context);
                        }
                    }
                })
                .setCancelable(!isForce)
                .create();
        dialog[0].show();
        if (isForce) {
            dialog[0].hiddenLeft();
        }
    }

    /**
     * 下载安装包，完成后打开安装
     */
    public void downloadFile(final Context context) {
        // The URL and target file are read once here, so setters called during the download do not
        // change where it reads from or writes to.
        final String downloadUrl = url;
        final File apkFile = getApkFile();
        // Toast.makeText runs on the calling thread, which needs a Looper, before the worker
        // starts.
        ToastUtils.showToast(context, "正在下载新版本...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = apkFile.getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The temp file sits in the same directory as the target, so renameTo stays on
                    // one file system.
                    File temp = new File(dir, apkFile.getName() + ".tmp");
                    HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(temp);
                    byte[] buffer = new byte[8192];
                    int len;
                    // read returns -1 at the end of the stream, which ends the loop; data is
                    // copied in 8 KB chunks.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    out.close();
                    in.close();
                    connection.disconnect();
                    //下载完整后才改成正式文件名，避免半个文件被当作已下载
                    if (!temp.renameTo(apkFile)) {
                        throw new IllegalStateException("rename failed: " + apkFile);
                    }
                    // Set before the install is posted, so a later tap on the update button
                    // installs the saved file instead of downloading again.
                    isDownload = true;
                    // The install and the failure toast are handed to AzpApp.post instead of
                    // running on this worker thread.
                    AzpApp.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            installApk(context, apkFile);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including an HTTP error status or a failed rename, is logged
                    // and reported with a toast; a partly written .tmp file is left in place.
                    LogInfo.e(TAG, "downloadFile " + e.toString());
                    AzpApp.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(context, "下载失败，请稍后重试");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 打开安装包
     */
    private void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets startActivity work even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7.0, file URIs may not be passed to other apps. A content URI from the
        // FileProvider with authority packageName + ".fileprovider" is used instead, with read
        // access granted. That provider must be declared in the manifest and cover this directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
