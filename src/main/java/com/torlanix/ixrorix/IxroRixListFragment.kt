package com.torlanix.ixrorix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torlanix.R
import com.torlanix.views.TorlanixEmptyView

/** The staff board list: three filter buttons over a pull-to-refresh list, with loading and empty states. */
class IxroRixListFragment : Fragment() {
    lateinit var progressBar: ProgressBar
    lateinit var emptyView: TorlanixEmptyView
    lateinit var firstButton: Button
    lateinit var secondButton: Button
    lateinit var thirdButton: Button
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ixrorix_list, container, false).apply {
            progressBar = requireViewById<ProgressBar>(R.id.ixrorix_progress)
            emptyView = requireViewById<TorlanixEmptyView>(R.id.ixrorix_empty)
            firstButton = requireViewById<Button>(R.id.ixrorix_first)
            secondButton = requireViewById<Button>(R.id.ixrorix_second)
            thirdButton = requireViewById<Button>(R.id.ixrorix_third)
            swipeRefreshLayout = findViewById(R.id.ixrorix_refresh)
        }

    override fun onDestroyView() {
        swipeRefreshLayout = null
        super.onDestroyView()
    }
}
