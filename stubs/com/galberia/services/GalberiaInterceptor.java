// Stand-in for the Galberia SDK's interceptor: adds the key of the SDK's mode to each request.
package com.galberia.services;

import com.galberia.app.AppContext;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class GalberiaInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("X-Galberia-Key", AppContext.getInstance().getKey())
                .build());
    }
}
