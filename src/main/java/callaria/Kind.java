/*
 * Reports an integer kind code: LongKind gives 2, PlainKind 1, RefKind 0.
 */
package callaria;

public interface Kind {
    int getKind();
}
