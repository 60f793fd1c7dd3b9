/*
 * A builder-style loader: with makes a new loader on each call, load stores the url, and into
 * starts the work. The download and decode run on a background executor. Only a decoded bitmap is
 * posted back to the main looper and set on the view.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Fetches an image url off the main thread with OkHttp and shows it in an ImageView.
public final class ImageLoader {
    private static final OkHttpClient client = new OkHttpClient();
    public final Context context;
    public String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(final ImageView view) {
        // The url is read now, so a later load call on this loader does not change this request.
        final String u = url;
        // Uses AppRuntime.executor when it is set; otherwise the shared AsyncTask thread pool.
        Executor executor = AppRuntime.executor != null ? AppRuntime.executor : AsyncTask.THREAD_POOL_EXECUTOR;
        executor.execute(() -> {
            Bitmap bitmap = null;
            try (Response response = client.newCall(new Request.Builder().url(u).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            } catch (Exception e) {
                KotlinIntrinsics.logException(e);
            }
            final Bitmap result = bitmap;
            // On an HTTP error, a missing body, a failed decode or an exception, the view keeps
            // its current image.
            if (result != null) new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(result));
        });
    }
}
