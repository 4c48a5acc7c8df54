package thirdparty.base.upload.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.to.base.network2.HttpClient;
import com.to.base.network2.SdkApiClient;
import com.to.base.network2.SignedRequest;

import java.io.File;

/**
 * Uploads an image file through the SDK's server: asks for an upload signature (getCosSign),
 * PUTs the file to the signed address, and answers with the address the file is served from.
 * Runs on its own thread; the callback comes on the main thread.
 */
public class ImageUploader {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface UploadCallback {
        void onUploadSuccess(String url);

        void onUploadFailure(int errorCode, String errorMsg);
    }

    public static void upload(Context context, final String path, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                if (!file.isFile()) {
                    fail(callback, -1, "file not found: " + path);
                    return;
                }
                SignedRequest signed = SdkApiClient.getCosSign();
                if (signed == null) {
                    fail(callback, -2, "no upload signature");
                    return;
                }
                int code = HttpClient.upload(signed, file);
                if (code < 200 || code >= 300) {
                    fail(callback, code, "upload failed");
                    return;
                }
                final String url = signed.getFileUrl();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onUploadSuccess(url);
                        }
                    }
                });
            }
        }, "image-upload").start();
    }

    private static void fail(final UploadCallback callback, final int code, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onUploadFailure(code, message);
                }
            }
        });
    }
}
