package tokenrefresh;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 標記在 api 回傳 401 時需要刷新 auth token 後重試的 api 方法。
 * {@link TokenRefreshHandler} 會在刷新成功後重新呼叫這類方法。
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RetryOnAuth {
}
