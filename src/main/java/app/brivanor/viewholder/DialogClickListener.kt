/*
 * Handles a click either by opening a photo edit dialog for a ComposeNodeEmitter target or by
 * calling a callback passed as the argument. target and argument are cast at click time to the
 * types that kind expects. A mismatched pairing therefore throws ClassCastException when tapped,
 * not when the listener is built. The dialog's delete, camera and gallery buttons each get their
 * own listener, given the dialog and the target.
 */
package app.brivanor.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.binding.BrivaNorPhotoEditPopupBinding
import app.launch.DrawableIds
import app.util.inflater
import app.view.util.DensityUtils
import com.torlanix.settings.referee.LocationRefereeListFragment
import java.io.Serializable
import res.ColorRes

// kind 0 shows the photo edit popup, any other kind runs the referee list's retry callback.
class DialogClickListener(
    private val kind: Int,
    private val target: Any,
    private val argument: Serializable,
    ): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as ComposeNodeEmitter
                argument as String
                // A non-empty argument string means a photo exists. Only then is delete red and
                // clickable; otherwise it is greyed out and its listener is removed.
                val hasPhoto = argument.isNotEmpty()
                val context = target.context
                val ctx = inflater(context)
                val binding = BrivaNorPhotoEditPopupBinding.inflate(ctx, null, false)
                val dialog = AlertDialog.Builder(context)
                    .setView(binding.root)
                    .create()
                dialog.setCancelable(true)
                dialog.window?.setBackgroundDrawableResource(DrawableIds.bg_round_dialog)
                dialog.show()

                // 280dp is converted to pixels for the current display and used as a fixed dialog
                // width, with the height wrapping the content.
                val screenWidth = context.resources.displayMetrics.let {
                    DensityUtils.dpToPx(280f, it)
                }
                dialog.window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

                if (hasPhoto) {
                    binding.delete.apply {
                        setTextColor(this.context.getColor(ColorRes.cms_color_regularRed))
                        setOnClickListener(MultiActionClickListener(0, dialog, target))
                    }
                } else {
                    binding.delete.apply {
                        setTextColor(this.context.getColor(ColorRes.cms_color_black_20))
                        setOnClickListener(null)
                    }
                }
                binding.camera.setOnClickListener(
                    CameraOptionClickListener(dialog, target)
                )
                binding.gallery.setOnClickListener(
                    GalleryOptionClickListener(0, dialog, target)
                )
            }

            else -> {
                target as LocationRefereeListFragment
                @Suppress("UNCHECKED_CAST")
                argument as () -> Unit

                // Only the callback runs; the fragment cast just checks the target's type.
                argument.invoke()
            }
        }
    }
}
