package tr;

/** Supplies a value on each get call (a provider in the generated coupon graph). */
public interface a_2<T> {
    T get();
}
