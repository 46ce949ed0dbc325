/*
 * Lets a Kotlin Function1 serve where RxJava expects a Function. apply passes its argument to the
 * wrapped function and returns that result, and the constructor keeps the kind selector alongside
 * it.
 */
package app.coupon.product;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SingleOrResultMapper implements Function {

	public final int kind;

	public final Function1 function;

	public SingleOrResultMapper(Function1 function1, int kind) {
		this.kind = kind;
		this.function = function1;
	}

	// Every variant forwards the value to the wrapped Kotlin function.
	@Override
	public final Object apply(Object p0) {
		return switch (this.kind) {
			case 0 -> this.function.invoke(p0);
			default -> this.function.invoke(p0);
		};
	}
}
