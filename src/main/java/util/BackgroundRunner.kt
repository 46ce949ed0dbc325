package util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs tasks off the calling thread, one after another. */
object BackgroundRunner {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic fun run(task: Runnable) {
        executor.execute(task)
    }
}
