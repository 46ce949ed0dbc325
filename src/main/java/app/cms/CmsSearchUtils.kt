/*
 * Returns one ws.h when the other is empty, otherwise ws.l_2 of both, and caps keywords at 100
 * characters.
 */
package app.cms

fun combine(first: ws.h, second: ws.h): ws.h {
    var result = first
    if (first.isEmpty()) {
        result = second
    } else if (!second.isEmpty()) {
        result = ws.l_2(first, second)
    }
    return result
}

fun truncateKeyword(keyword: String): String = keyword.take(100)
