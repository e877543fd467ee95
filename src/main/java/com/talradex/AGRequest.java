package com.talradex;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import namedecoding.NameDecoder;

import stringdecoding.StringDecoder;

public class AGRequest {
    private String requestUrl;
    private byte[] requestBody;
    private String requestMethod;
    private Map<String, String> requestHeaders;
    // State used by the arithmetic checks in the accessors below
    public static  int modulo= 2;
    public static int stateValue =66;
    public static  int stateOffset =1;
    public static int controlCounter =0;

    AGRequest(@NonNull final Builder builder) {
        requestUrl = builder.url;
        requestBody = builder.body;
        requestMethod = builder.method;
        requestHeaders = builder.headers;
    }
    public static int constantTwo(){
        return 2;
    }
    public static int constantOne(){
        return 1;
    }
    public static int constantZero(){
        return 0;
    }
    public static int constantEighty(){
        return 80;
    }
    public void addHeader(String key , String value) {
        requestHeaders.put(key, value);
    }

    public byte[] getBody() {
        switch ((stateValue * (stateOffset + stateValue)) % modulo == 0 ? 1 : 0) {
            case 0:
                stateValue = 75;
                controlCounter = 90;
        }
        switch ((stateValue * (stateOffset + stateValue)) % modulo == 0 ? 1 : 0) {
            case 0:
                stateValue = 15;
                controlCounter = constantEighty();
        }
        return requestBody;
    }

    public Map<String, String> getHeaders() {
        flow:
        while (true) {
            branch:
            switch (0) {
                case 0:
                    break;
                case 1:
                    continue;
                default:
                    while (true) {
                        switch ((3 * 3 + 3) % 2 + 1) {
                            case 0:
                                continue flow;
                            case 1:
                                break branch;
                            default:
                                continue;
                        }
                    }
            }
            switch ((stateValue * (stateOffset + stateValue)) % modulo == 0 ? 1 : 0) {
                case 0:
                    switch ((stateValue * (constantOne() + stateValue)) % constantTwo() == 0 ? 1 : 0) {
                        case 0:
                            stateValue = 71;
                            controlCounter = 41;
                    }
                    stateValue = 90;
                    controlCounter = 71;
            }
            return requestHeaders;
        }
    }

    public String getMethod() {
        flow:
        while (true) {
            branch:
            switch (0) {
                case 0:
                    break;
                case 1:
                    continue;
                default:
                    while (true) {
                        switch ((3 * 3 + 3) % 2 + 1) {
                            case 0:
                                continue flow;
                            case 1:
                                break branch;
                            default:
                                continue;
                        }
                    }
            }
            int localCheck = (stateValue * (constantOne() + stateValue)) % modulo;
            switch ((stateValue * (stateOffset + stateValue)) % modulo == controlCounter ? 1 : 0) {
                case 0:
                    stateValue = constantEighty();
                    controlCounter = constantEighty();
            }
            switch (localCheck == 0 ? 1 : 0) {
                case 0:
                    stateValue = 58;
                    stateOffset = 38;
            }
            return requestMethod;
        }
    }

    public String getUrl() {
        int localCounter = stateValue;
        switch ((stateValue * (stateOffset + stateValue)) % modulo == 0 ? 1 : 0) {
            case 0:
                stateValue = constantEighty();
                stateOffset = constantEighty();
        }
        switch ((localCounter * (stateOffset + localCounter)) % modulo == 0 ? 1 : 0) {
            case 0:
                stateValue = 47;
                stateOffset = 60;
        }
        flow:
        while (true) {
            branch:
            switch (0) {
                case 0:
                    break;
                case 1:
                    continue;
                default:
                    while (true) {
                        switch (20 % 2) {
                            case 0:
                                break branch;
                            case 1:
                                continue flow;
                            default:
                                continue;
                        }
                    }
            }
            return requestUrl;
        }
    }

    public Builder newBuilder()
    {
        int eighty = constantEighty();
        switch ((eighty * (stateOffset + eighty)) % modulo == 0 ? 1 : 0) {
            case 0:
                stateValue = 50;
                controlCounter = 72;
            default:
        }
        return new AGRequest.Builder(this);
    }

    public static class Builder {
        private String url;
        private byte[] body;
        private String method;
        private Map<String, String> headers=Collections.synchronizedMap(new LinkedHashMap<String, String>());
        public static int stateCounter= 62;

        public static int defaultOne=1;
        public static int stateCheck =0;
        public static int stateDivisor=2;

        public static int constantTwo(){
            return 2;
        }
        public static int constantFortyEight(){
        return 12 * 4;
        }
        public static int constantOne(){
            return 1;
        }
        public static int constantZero(){
            return 0;
        }
        public Builder() {
        }

        Builder(@NonNull final AGRequest request) {
            url = request.requestUrl;
            body = request.requestBody;
            method = request.requestMethod;
            headers.putAll(request.getHeaders());
        }

        public Builder addHeader(@Nullable final String key, @Nullable final String value) {
            if (key != null && !key.isEmpty()) {
                switch ((Builder.constantFortyEight() + Builder.defaultOne) * Builder.constantFortyEight() % Builder.stateDivisor == Builder.constantZero() ? 1 : 0) {
                    case 0:
                        Builder.stateCounter = 66;
                        Builder.stateCheck = Builder.constantFortyEight();
                }
                if (value != null) {
                    headers.put(key, value);
                }
            }
            return this;
        }

        public AGRequest build() {
            try {
                switch ((Builder.constantFortyEight() + Builder.defaultOne) * Builder.constantFortyEight() % Builder.stateDivisor == Builder.stateCheck ? 1 : 0) {
                    case 0:
                        Builder.stateCounter = Builder.constantFortyEight();
                        Builder.stateCheck = Builder.constantFortyEight();
                }
                if (url != null
                        && !url.isEmpty()
                        && URLUtil.isValidUrl(url)) {
                    AGRequest request = new AGRequest(this);
                    switch ((Builder.stateCounter * (Builder.defaultOne + Builder.stateCounter)) % Builder.stateDivisor == 0 ? 1 : 0) {
                        case 0:
                            Builder.stateCounter = 72;
                            Builder.stateCheck = Builder.constantFortyEight();
                    }
                    return request;
                }
                // The error text comes from a decoder method that is itself looked up by an encoded name
                Method decoder = StringDecoder.class.getMethod(NameDecoder.decodeWithThreeChars("",
                        '\u00ad', '~', '\0'), String.class, char.class, char.class, char.class);
                String message;
                try {
                    message = (String) decoder.invoke(null, "", '\u00ad', '~', '\0');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                throw new Exception(message);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public Builder delete() {
            try {
                Method decoder = StringDecoder.class.getMethod(NameDecoder.decodeWithThreeChars("",
                        '\u00d4', '1', '\u0002'), String.class, char.class, char.class, char.class);
                String method;
                try {
                    method = (String) decoder.invoke(null, "", '\u00d4', '1', '\u0002');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                switch ((Builder.stateCounter + Builder.defaultOne) * Builder.stateCounter % Builder.stateDivisor == Builder.stateCheck ? 1 : 0) {
                    case 0:
                        switch ((Builder.stateCounter * (Builder.defaultOne + Builder.stateCounter)) % Builder.stateDivisor == 0 ? 1 : 0) {
                            case 0:
                                Builder.stateCounter = 12;
                                Builder.stateCheck = 54;
                        }
                        Builder.stateCounter = 56;
                        Builder.stateCheck = 68;
                    default:
                }
                return method(method, null);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public Builder get() throws Throwable {
            switch ((Builder.stateCounter * (Builder.constantOne() + Builder.stateCounter)) % Builder.stateDivisor == 0 ? 1 : 0) {
                case 0:
                    Builder.stateCounter = Builder.constantFortyEight();
                    Builder.stateCheck = Builder.constantFortyEight();
            }
            switch ((Builder.stateCounter * (Builder.defaultOne + Builder.stateCounter)) % Builder.stateDivisor == 0 ? 1 : 0) {
                case 0:
                    Builder.stateCounter = Builder.constantFortyEight();
                    Builder.stateCheck = Builder.constantFortyEight();
            }
            Method decoder = StringDecoder.class.getMethod(NameDecoder.decodeWithThreeChars("",
                    '\u0086', '\f', '\0'), String.class, char.class, char.class, char.class);
            String method;
            try {
                method = (String) decoder.invoke(null, "", '\u0086', '\f', '\0');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return method(method, null);
        }

        public Builder head() {
            try {
                switch ((Builder.stateCounter * (Builder.defaultOne + Builder.stateCounter)) % Builder.stateDivisor == 0 ? 1 : 0) {
                    case 0:
                        Builder.stateCounter = 8;
                        Builder.stateCheck = 5;
                    default:
                }
                Method decoder = StringDecoder.class.getMethod(NameDecoder.decodeWithTwoChars("",
                        'm', '\0'), String.class, char.class, char.class);
                String method;
                try {
                    method = (String) decoder.invoke(null, "", 'm', '\0');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                switch ((Builder.stateCounter * (Builder.defaultOne + Builder.stateCounter)) % Builder.stateDivisor == 0 ? 1 : 0) {
                    case 0:
                        Builder.stateCounter = Builder.constantFortyEight();
                        Builder.stateCheck = 10;
                }
                return method(method, null);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public Builder headers(@Nullable final Map<String, String> headers) {
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    addHeader(entry.getKey(), entry.getValue());
                    switch ((Builder.stateCounter * (Builder.defaultOne + Builder.stateCounter)) % Builder.stateDivisor == 0 ? 1 : 0) {
                        case 0:
                            Builder.stateCounter = Builder.constantFortyEight();
                            Builder.stateCheck = 82;
                            switch ((Builder.defaultOne + Builder.stateCounter) * Builder.stateCounter % Builder.constantTwo() == Builder.stateCheck ? 1 : 0) {
                                case 0:
                                    Builder.stateCounter = Builder.constantFortyEight();
                                    Builder.stateCheck = Builder.constantFortyEight();
                                case 1:
                            }
                        default:
                    }
                }
            }
            return this;
        }

        public Builder headersMultiMap(@Nullable final Map<String, List<String>> headers) {
            try {
                if (headers != null) {
                    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                        String key = entry.getKey();
                        // Separator used to join the values of one header
                        Method decoder = StringDecoder.class.getMethod(NameDecoder.decodeWithTwoChars("",
                                '\u00c0', '\u0001'), String.class, char.class, char.class);
                        String separator;
                        try {
                            separator = (String) decoder.invoke(null, "", '\u00c0', '\u0001');
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        addHeader(key, TextUtils.join(separator, entry.getValue()));
                    }
                }
                switch ((Builder.constantFortyEight() + Builder.constantOne()) * Builder.constantFortyEight() % Builder.stateDivisor == Builder.stateCheck ? 1 : 0) {
                    case 0:
                        Builder.stateCounter = 81;
                        Builder.stateCheck = 79;
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public Builder method(
                @NonNull final String method, @Nullable final byte[] body) {
            int localCheck = (Builder.defaultOne + Builder.stateCounter) * Builder.stateCounter;
            flow:
            while (true) {
                branch:
                switch (0) {
                    case 0:
                        break;
                    case 1:
                        continue;
                    default:
                        while (true) {
                            switch (0) {
                                case 0:
                                    break branch;
                                case 1:
                                    continue flow;
                                default:
                                    continue;
                            }
                        }
                }
                switch (localCheck % Builder.stateDivisor == Builder.stateCheck ? 1 : 0) {
                    case 0:
                        switch ((Builder.stateCounter * (Builder.defaultOne + Builder.stateCounter)) % Builder.stateDivisor == 0 ? 1 : 0) {
                            case 0:
                                Builder.stateCounter = Builder.constantFortyEight();
                                Builder.stateCheck = 94;
                            case 1:
                        }
                        Builder.stateCounter = 24;
                        Builder.stateCheck = Builder.constantFortyEight();
                }
                this.method = method.toUpperCase(Locale.US);
                this.body = body;
                return this;
            }
        }

        public Builder post(final byte[] requestBody) {
            try {
                int localCounter = stateCounter;
                switch ((localCounter * (Builder.defaultOne + localCounter)) % Builder.stateDivisor != 0 ? 0 : 1) {
                    case 0:
                        Builder.stateCounter = constantFortyEight();
                        Builder.stateCheck = 80;
                    default:
                }
                switch ((stateCounter * (defaultOne + stateCounter)) % stateDivisor == 0 ? 1 : 0) {
                    case 0:
                        Builder.stateCounter = constantFortyEight();
                        Builder.stateCheck = constantFortyEight();
                }
                Method decoder = StringDecoder.class.getMethod(NameDecoder.decodeWithTwoChars("",
                        '\u0092', '\u0004'), String.class, char.class, char.class);
                String post;
                try {
                    post = (String) decoder.invoke(null, "", '\u0092', '\u0004');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return method(post, requestBody);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public Builder put(final byte[] requestBody) throws Throwable {
            flow:
            while (true) {
                branch:
                switch (1) {
                    case 0:
                        continue;
                    case 1:
                        break;
                    default:
                        while (true) {
                            switch ((4 + 1) * 4 % 2) {
                                case 0:
                                    break branch;
                                case 1:
                                    continue flow;
                                default:
                                    continue;
                            }
                        }
                }
                Method decoder = StringDecoder.class.getMethod(NameDecoder.decodeWithTwoChars("",
                        '\u00f3', '\u0004'), String.class, char.class, char.class);
                String put;
                try {
                    put = (String) decoder.invoke(null, "", '\u00f3', '\u0004');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                tail:
                while (true) {
                    step:
                    switch (0) {
                        case 0:
                            break;
                        case 1:
                            continue;
                        default:
                            while (true) {
                                switch (0) {
                                    case 0:
                                        break step;
                                    case 1:
                                        continue tail;
                                    default:
                                        continue;
                                }
                            }
                    }
                    Builder builder = method(put, requestBody);
                    switch ((Builder.defaultOne + Builder.stateCounter) * Builder.stateCounter % Builder.constantTwo() == Builder.stateCheck ? 1 : 0) {
                        case 0:
                            Builder.stateCounter = 31;
                            Builder.stateCheck = Builder.constantFortyEight();
                            switch ((Builder.defaultOne + Builder.stateCounter) * Builder.stateCounter % Builder.stateDivisor == Builder.stateCheck ? 1 : 0) {
                                case 0:
                                    Builder.stateCounter = Builder.constantFortyEight();
                                    Builder.stateCheck = 86;
                                default:
                            }
                        default:
                    }
                    return builder;
                }
            }
        }

        public Builder url(final String url) {
            int localCheck = (defaultOne + stateCounter) * stateCounter % stateDivisor;
            int expectedCheck = stateCheck;
            flow:
            while (true) {
                branch:
                switch (1) {
                    case 0:
                        continue;
                    case 1:
                        break;
                    default:
                        while (true) {
                            switch ((4 + 1) * 4 % 2) {
                                case 0:
                                    break branch;
                                case 1:
                                    continue flow;
                                default:
                                    continue;
                            }
                        }
                }
                switch (localCheck != expectedCheck ? 1 : 0) {
                    case 1: {
                        int fortyEight = constantFortyEight();
                        switch ((fortyEight * (defaultOne + fortyEight)) % stateDivisor != 0 ? 1 : 0) {
                            case 1:
                                stateCounter = constantFortyEight();
                                stateCheck = constantFortyEight();
                        }
                        stateCounter = 51;
                        stateCheck = constantFortyEight();
                    }
                    case 0:
                }
                this.url = url;
                tail:
                while (true) {
                    switch (0) {
                        case 0:
                            break;
                        case 1:
                            continue;
                        default:
                            while (true) {
                                switch (1) {
                                    case 0:
                                        continue tail;
                                    case 1:
                                        return this;
                                    default:
                                        continue;
                                }
                            }
                    }
                    return this;
                }
            }
        }

        // Rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
