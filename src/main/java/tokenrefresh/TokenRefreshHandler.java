/*
 * Acts as a dynamic-proxy handler that forwards calls to an AuthApi delegate and, for methods
 * marked RetryOnAuth, refreshes the token and repeats the call once when the first result is an
 * ApiResponse with error code 401. The annotation lookup is cached per Method in a concurrent map,
 * so the reflection walk runs about once per method.
 */
package tokenrefresh;

import api.ApiErrorType;
import api.ApiResponse;

import auth.AuthApi;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 處理 Auth Token 刷新的類別
 */
public final class TokenRefreshHandler implements InvocationHandler {

    @NonNull
    public final AuthApi delegate;

    @NonNull
    public final ConcurrentHashMap<Method, Boolean> methodCache;

    public TokenRefreshHandler(DefaultAuthApi api) {
        this.delegate = api;
        methodCache = new ConcurrentHashMap<>(0);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object originResult;
        try {
            // The delegate always runs first, even for unmarked methods; unwrapping
            // InvocationTargetException makes the proxy rethrow the delegate's own exception.
            originResult = method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }

        // 如果尚未 cache 檢查結果，先檢查方法是否有標記 RetryOnAuth
        Boolean needRetry = methodCache.get(method);
        if (needRetry == null) {
            needRetry = checkAnnotation(method);
            // Two threads may both compute and put the same value; the result is identical, so the
            // race only repeats the lookup.
            methodCache.put(method, needRetry);
        }

        // 如果沒有標記 RetryOnAuth，直接返回結果
        if (!needRetry) {
            return originResult;
        }

        // 如果 api 會取得 401 unauthorized 就刷新 auth token。
        boolean isAuthError = originResult instanceof ApiResponse
                && ((ApiResponse) originResult).error.code == 401;
        if (isAuthError) {
            ApiResponse refreshResult = delegate.refreshToken();
            if (refreshResult.isSuccessful()) {
                try {
                    originResult = method.invoke(delegate, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else if (refreshResult.type == ApiErrorType.NETWORK_ERROR) {
                // A network failure of the refresh replaces the 401 result; any other refresh
                // failure keeps the original 401 response.
                originResult = refreshResult;
            }
        }

        return originResult;
    }

    /**
     * Matches by name and parameter types on the delegate's class and each superclass; annotations
     * on interfaces are not consulted.
     */
    private boolean checkAnnotation(Method method) {
        Class<?> delegateClazz = delegate.getClass();
        do {
            try {
                if (delegateClazz
                        .getDeclaredMethod(method.getName(), method.getParameterTypes())
                        .getAnnotation(RetryOnAuth.class) != null) {
                    return true;
                }
            } catch (NoSuchMethodException ignored) {
            }
        } while ((delegateClazz = delegateClazz.getSuperclass()) != null);
        return false;
    }
}
