package or;

/** Untyped factory of the generated coupon graph; get returns the built value. */
@SuppressWarnings("rawtypes")
public interface b_2 extends tr.a_2 {
}
