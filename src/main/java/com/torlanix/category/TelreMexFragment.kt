package com.torlanix.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torlanix.base.config.AppConfig2
import com.torlanix.base.router.args.TelreMexFragmentArgs
import com.torlanix.graphql.api.GraphqlClient
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import com.torlanix.nineyirouter.Router

/**
 * The shop's category list (the bottom navigation's category tab): the top categories, or the
 * children of argument categoryId; a category with children opens its own list.
 */
class TelreMexFragment : Fragment() {
    /** One category with the ids and names of its children. */
    data class Node(val id: Int, val name: String, val children: List<Node>)

    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(requireContext()).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val categoryId = TelreMexFragmentArgs.fromBundle(arguments ?: Bundle()).categoryId
        viewLifecycleOwner.lifecycleScope.launch {
            val nodes = try {
                withContext(Dispatchers.IO) { loadCategories() }
            } catch (e: Exception) {
                ErrorLogger.log(e)
                emptyList()
            }
            show(if (categoryId <= 0) nodes else find(nodes, categoryId)?.children.orEmpty())
        }
    }

    private fun loadCategories(): List<Node> {
        val query = Android_getSidebarQuery(AppConfig2.getShopId(), 0, "", false, false, false, false, false, true, false, false)
        return GraphqlClient.execute(query).data?.shopCategoryListV2.orEmpty().filterNotNull().map { c ->
            Node(c.id ?: 0, c.name.orEmpty(), c.childList.orEmpty().filterNotNull().map { c1 ->
                Node(c1.id ?: 0, c1.name.orEmpty(), c1.childList.orEmpty().filterNotNull().map { c2 ->
                    Node(c2.id ?: 0, c2.name.orEmpty(), c2.childList.orEmpty().filterNotNull().map { c3 ->
                        Node(c3.id ?: 0, c3.name.orEmpty(), c3.childList.orEmpty().filterNotNull().map { Node(it.id ?: 0, it.name.orEmpty(), emptyList()) })
                    })
                })
            })
        }
    }

    private fun find(nodes: List<Node>, id: Int): Node? =
        nodes.firstOrNull { it.id == id } ?: nodes.firstNotNullOfOrNull { find(it.children, id) }

    private fun show(nodes: List<Node>) {
        list.removeAllViews()
        nodes.forEach { node ->
            list.addView(TextView(requireContext()).apply {
                text = node.name
                setPadding(PADDING, PADDING, PADDING, PADDING)
                if (node.children.isNotEmpty()) setOnClickListener {
                    Router.build(KEY, TelreMexFragmentArgs(node.id).toBundle()).navigate(context, null)
                }
            })
        }
    }

    private companion object {
        const val PADDING = 32
        const val KEY = "com.torlanix.base.router.args.TelreMexFragment"
    }
}
