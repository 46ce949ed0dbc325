package weblog

/**
 * Keeps the last lines of the web view's log (page loads, errors, console messages).
 */
class LogCollector(private val maxLines: Int = 200) {
    private val lines = ArrayDeque<String>()

    @Synchronized
    fun log(line: String) {
        lines.addLast(line)
        if (lines.size > maxLines) lines.removeFirst()
    }

    @Synchronized
    fun currentText(): String = lines.joinToString("\n")
}
