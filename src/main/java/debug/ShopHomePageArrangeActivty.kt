package debug

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.base.config.AppConfig2

/** The debug menu's shop home page config: shows which shop and web host the home page is arranged from. */
class ShopHomePageArrangeActivty : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Shop ${AppConfig2.getShopId()}\n${AppConfig2.hostUrl(AppConfig2.KEY_WEB_HOST)}" })
    }
}
