package app.router.generated

import android.os.Bundle
import com.torlanix.base.router.args.ProductSpecChartWebActivityArgs

/** The spec chart page's route arguments as ProductSpecChartWebActivityArgs.fromBundle reads them. */
fun ProductSpecChartWebActivityParams(args: ProductSpecChartWebActivityArgs): Bundle = Bundle().apply {
    putString("url", args.url)
    putString("title", args.title)
}
