/*
 * Shows an update dialog and, when the update button is tapped, downloads downUrl on a background
 * thread into a fixed file. Progress and the final result are posted back to the main thread
 * through handler. On success the system installer opens the file; on an IOException a failure
 * toast appears. checkUpdateInfo must run first, because it creates the dialog that every other
 * method uses.
 */
package com.dalnetix.allsharebicycle.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.dalnetix.allsharebicycle.allview.MyUpdateDialog;
import com.dalnetix.allsharebicycle.network.response.CheckVersionResponse;
import com.dalnetix.allsharebicycle.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：弹出更新对话框，点击更新后下载 downUrl 的安装包并显示进度，下载完成后启动安装
 */
public class UpdateManager {
    /**
     * The MIME type the installer intent uses to recognize the file as an app package.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private final String downUrl;
    /**
     * Bound to the main looper, so posts from the download thread run where views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until checkUpdateInfo runs; download, showProgress and both result handlers all read
     * it.
     */
    private MyUpdateDialog dialog;

    public UpdateManager(Context context, String downUrl) {
        this.context = context;
        this.downUrl = downUrl;
    }

    public void checkUpdateInfo(CheckVersionResponse response) {
        dialog = new MyUpdateDialog(context);
        // Only versionNo is read from the response; the download address comes from the
        // constructor.
        dialog.tvUpContent.setText("最新版本：" + response.getVersionNo());
        dialog.btu_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.btu_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
        dialog.show();
    }

    private void download() {
        // From here on the dialog cannot be cancelled; bottom and v2 are hidden and ll is shown
        // for the rest of the download.
        dialog.setCancelable(false);
        dialog.bottom.setVisibility(View.GONE);
        dialog.v2.setVisibility(View.GONE);
        dialog.ll.setVisibility(View.VISIBLE);
        // Uses the same name in the app's external downloads folder every time, so each download
        // overwrites the previous file.
        final File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AllShareBicycle.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(downUrl).openConnection();
                    // Returns -1 when the server sends no length, which skips the progress updates
                    // below.
                    int length = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        // A long, so done * 100 cannot overflow for large files.
                        done += n;
                        if (length > 0) {
                            // For example, 500000 of 2000000 bytes gives 500000 * 100 / 2000000 =
                            // 25.
                            showProgress((int) (done * 100 / length));
                        }
                    }
                    out.close();
                    in.close();
                    // Dismissing the dialog and starting the installer must happen on the main
                    // thread, not on the download thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            install(apk);
                        }
                    });
                } catch (IOException e) {
                    // Any IO failure ends here, including a malformed URL or a failed connection,
                    // and shows the toast instead of installing.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            ToastUtil.getInstance().showToast("下载失败");
                        }
                    });
                }
            }
        }).start();
    }

    private void showProgress(final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dialog.progress.setProgress(percent);
                dialog.shuzhi.setText(percent + "%");
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_TYPE);
        // Needed because context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
