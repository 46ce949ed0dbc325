/*
 * Closes the held ImageProxy once the task completes, whether the task succeeded or failed.
 */
package app.scan.ui

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal class CloseImageListener<TResult>(private val imageProxy: ImageProxy) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        imageProxy.close()
    }
}
