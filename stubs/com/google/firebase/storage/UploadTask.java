// Stand-in for Firebase Storage (not served here): stores the bytes as a file on the main
// thread, right after the caller has added its listeners, then reports progress, then success
// or failure. A listener added after the upload has ended is called with its outcome too.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UploadTask {
    private final List<Runnable> progressCalls = new ArrayList<>();
    private final List<Runnable> endCalls = new ArrayList<>();
    private boolean ended;
    private TaskSnapshot snapshot;
    private Exception failure;

    UploadTask(final File file, final byte[] bytes) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    File folder = file.getParentFile();
                    if (!folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("cannot make " + folder);
                    }
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    // The download URL here is a file URI for the written file, unlike Firebase
                    // Storage, whose download URL points to its servers.
                    snapshot = new TaskSnapshot(bytes.length, Uri.fromFile(file));
                } catch (Exception e) {
                    failure = e;
                }
                ended = true;
                // Progress is reported once, after all bytes are written, and not at all on
                // failure, whereas Firebase Storage reports progress as the upload goes on.
                for (Runnable call : progressCalls) {
                    call.run();
                }
                for (Runnable call : endCalls) {
                    call.run();
                }
            }
        });
    }

    public UploadTask addOnProgressListener(final OnProgressListener<? super TaskSnapshot> listener) {
        return when(progressCalls, new Runnable() {
            @Override
            public void run() {
                if (snapshot != null) {
                    listener.onProgress(snapshot);
                }
            }
        });
    }

    public UploadTask addOnSuccessListener(final OnSuccessListener<? super TaskSnapshot> listener) {
        return when(endCalls, new Runnable() {
            @Override
            public void run() {
                if (snapshot != null) {
                    listener.onSuccess(snapshot);
                }
            }
        });
    }

    public UploadTask addOnFailureListener(final OnFailureListener listener) {
        return when(endCalls, new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onFailure(failure);
                }
            }
        });
    }

    /** Runs the call when the upload ends, or soon where it has ended already. */
    private UploadTask when(List<Runnable> calls, Runnable call) {
        if (ended) {
            onMainThread(call);
        } else {
            calls.add(call);
        }
        return this;
    }

    private static void onMainThread(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    public static class TaskSnapshot {
        private final long bytes;
        private final Uri downloadUrl;

        TaskSnapshot(long bytes, Uri downloadUrl) {
            this.bytes = bytes;
            this.downloadUrl = downloadUrl;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }

        public Uri getDownloadUrl() {
            return downloadUrl;
        }
    }
}
