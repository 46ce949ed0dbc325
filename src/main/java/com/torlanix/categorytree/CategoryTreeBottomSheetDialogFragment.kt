/*
 * Bottom sheet that creates its view model lazily, asks it in onCreate to load with the selected
 * category id from the arguments, and draws its content with Compose through SheetSurfaceLambda,
 * which is given this fragment.
 */
package com.torlanix.categorytree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import category.bottomsheet.ui.SheetSurfaceLambda
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanix.categorytree.multilayer.CategoryTreeItem
import r6.CategoryTreeViewModel

/**
 * The category tree sheet: the shop's categories, the one of argument "key.category.tree.selected.id"
 * marked; confirming hands the chosen category to [categorySelectListener].
 */
class CategoryTreeBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * The view model is created on first read of value, here in onCreate, and lives as long as
     * this fragment.
     */
    val viewModel: Lazy<CategoryTreeViewModel> = viewModels()

    var categorySelectListener: ((CategoryTreeItem) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is 0 when there are no arguments or the key is missing, since getInt defaults to
        // 0 too. This runs on every onCreate.
        viewModel.value.load(arguments?.getInt("key.category.tree.selected.id") ?: 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            val content = SheetSurfaceLambda(this@CategoryTreeBottomSheetDialogFragment)
            setContent { content() }
        }
}
