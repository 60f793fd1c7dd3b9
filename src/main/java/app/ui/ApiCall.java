/*
 * Wraps a prepared OkHttp call with its target type and converter. enqueue and addCallback adapt
 * their two callback interfaces to one send path, which runs the request on OkHttp's threads and
 * posts every result to the main looper. Each ApiCall can be sent only once, because an OkHttp
 * Call allows a single execution.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.function.BiConsumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

// One API request: an OkHttp call whose JSON body is parsed into `type`; callbacks run on the main thread.
public class ApiCall {
    public final Call call;
    public final Type type;
    public final HeaderInterceptor converter;

    public ApiCall(Call call, Type type, HeaderInterceptor converter) {
        this.call = call;
        this.type = type;
        this.converter = converter;
    }

    public void enqueue(RequestCallback cb) {
        send(cb::onResponse, cb::onError);
    }

    public void addCallback(ApiCallback cb) {
        send(cb::onResult, cb::onFailure);
    }

    // A non-2xx answer gives a response with a null body; a network or parse failure goes to the error callback.
    private void send(BiConsumer<ApiCall, ApiResponse> ok, BiConsumer<ApiCall, Throwable> fail) {
        // Results are posted through this handler because OkHttp runs its callback on a worker
        // thread.
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> fail.accept(ApiCall.this, e));
            }

            @Override
            public void onResponse(Call c, Response r) {
                // try-with-resources closes the body even when conversion throws; string() reads
                // the whole body into memory.
                try (ResponseBody b = r.body()) {
                    Object body = r.isSuccessful() && b != null ? converter.convert(b.string(), type) : null;
                    main.post(() -> ok.accept(ApiCall.this, new ApiResponse(body)));
                } catch (Throwable t) {
                    main.post(() -> fail.accept(ApiCall.this, t));
                }
            }
        });
    }
}
