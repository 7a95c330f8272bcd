/*
 * OkHttp interceptor that writes each call to the log: the request line before sending, then the
 * response URL, a peeked copy of its body and the elapsed time. It returns the response unchanged,
 * so adding it to a client affects only logging.
 */
package com.zalvilix.aizhaopin.retrofit.Interceptor;

import com.zalvilix.aizhaopin.common.utils.LogInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements Interceptor {
    private String TAG = "CustomOkHttpLogTag";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        long t1 = System.nanoTime();

        String method = request.method();
        // Non-GET calls also log the connection and the header block; GET calls log only the URL.
        if (!method.equals("GET")) {
            LogInfo.i(TAG, String.format("发送请求 %s on %s%n%s  body is %s",
                    request.url(), chain.connection(), request.headers(), ""));
        } else {
            LogInfo.i(TAG, String.format("发送请求 url is %s ", request.url()));
        }
        LogInfo.e(TAG, "method is " + method);
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();

        // Copies at most 1024 * 1024 = 1,048,576 bytes of the body without consuming the original,
        // so later readers still get the full stream; longer bodies appear cut off in the log.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        LogInfo.i(TAG, String.format("接收响应: [%s]", response.request().url()));
        // The nanosecond difference divided by 1e6 gives milliseconds, e.g. 2,500,000 ns prints as
        // 2.5ms; the time also includes the request logging above.
        LogInfo.i(TAG, String.format("返回json:【%s】 %n用时:%.1fms", responseBody.string(), (t2 - t1) / 1e6d));
        return response;

    }


    private String getBodyString(Request request) {
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }
}
