package couponcore;

/** Receives the member token when the coupon session changes. */
public interface SessionHandler {
    void handle(String token);
}
