/*
 * start() puts the recommend_app_url string resource into an intent's data and starts the service.
 * IntentService then runs onHandleIntent on its worker thread, one intent at a time. The handler
 * names the file after the URL's last path segment and streams the response into it.
 */
package com.tools.antivirus.recommend;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.tools.freeantivirus.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the file at its intent's URL into the app's external downloads folder, off the main
 * thread, and stops when it is done.
 */
public class AsyncDownloadService extends IntentService {
    private static final String TAG = "AsyncDownloadService";

    public AsyncDownloadService() {
        // TAG also names the worker thread.
        super(TAG);
    }

    /**
     * Starts the download of the recommended app.
     */
    public static void start(Context context) {
        Uri uri = Uri.parse(context.getString(R.string.recommend_app_url));
        context.startService(new Intent(context, AsyncDownloadService.class).setData(uri));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Uri uri = intent.getData();
        // FileOutputStream truncates any file of the same name, so a URL ending in /files/app.apk
        // always replaces app.apk in the downloads folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), uri.getLastPathSegment());
        try (InputStream in = new URL(uri.toString()).openStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 only at end of stream; each pass writes just the count bytes read,
            // which may be fewer than 8192.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            // Failures such as an HTTP 404, which surfaces as an IOException, are logged once
            // under TAG and not rethrown.
            Log.e(TAG, "Download failed: " + uri, e);
        }
    }
}
