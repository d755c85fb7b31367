// Stand-in for com.lidroid.xutils.http.HttpHandler (xUtils 2): a running download. It fetches the
// URL with HttpURLConnection on its own thread into the target file and hands start, progress,
// success, failure or cancellation to the callback on the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHandler<T> {

    /** Least time between two progress reports. */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final RequestCallBack<File> callback;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public HttpHandler(final String url, final String target, RequestCallBack<File> callback) {
        this.callback = callback;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    HttpHandler.this.callback.onStart();
                }
            }
        });
        new Thread("download " + url) {
            @Override
            public void run() {
                download(url, new File(target));
            }
        }.start();
    }

    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onCancelled();
            }
        });
    }

    private void download(String url, final File file) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            int code = c.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + c.getResponseMessage());
            }
            final long total = c.getContentLengthLong();
            long current = 0;
            long lastReport = 0;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    long now = SystemClock.uptimeMillis();
                    if (total > 0 && (now - lastReport >= PROGRESS_INTERVAL_MS || current == total)) {
                        lastReport = now;
                        final long done = current;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!cancelled) {
                                    callback.onLoading(total, done, false);
                                }
                            }
                        });
                    }
                }
            } finally {
                c.disconnect();
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        callback.onSuccess(new ResponseInfo<File>(file));
                    }
                }
            });
        } catch (final IOException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        callback.onFailure(new HttpException(e.getMessage(), e), e.getMessage());
                    }
                }
            });
        }
    }
}
