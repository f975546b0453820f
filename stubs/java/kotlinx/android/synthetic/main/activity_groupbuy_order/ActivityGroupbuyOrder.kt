// Stand-in for the Kotlin Android Extensions synthetic views of activity_groupbuy_order, written for this
// build: each property finds its view by id.
package kotlinx.android.synthetic.main.activity_groupbuy_order

import android.app.Activity
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dralabex.shihanbainian.R

val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.iv_unread: ImageView get() = findViewById(R.id.iv_unread)
val Activity.rl_back: RelativeLayout get() = findViewById(R.id.rl_back)
val Activity.rl_message: RelativeLayout get() = findViewById(R.id.rl_message)
