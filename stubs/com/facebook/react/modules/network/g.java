// Stand-in for React Native's network client factory (a class of its build, named g): it keeps the
// interceptors that React Native's OkHttp client adds to each request.
package com.facebook.react.modules.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class g {

    public static final List<Interceptor> interceptors = new ArrayList<>();

    public static void a(Interceptor interceptor) {
        interceptors.add(interceptor);
    }
}
