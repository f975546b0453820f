/*
 * Binds each ShItem to an item_spread_qr row, its image into iv_bg and its title into tv_title,
 * while iv_qr in every row shows the one QR image given to the constructor.
 */
package layout

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dralabex.shihanbainian.App
import com.dralabex.shihanbainian.R
import com.dralabex.shihanbainian.modules.partner.bean.ShItem
import com.dralabex.shihanbainian.widget.CircleBorderTransform

class SpreadQrAdapter(img: String) : BaseQuickAdapter<ShItem, BaseViewHolder>(R.layout.item_spread_qr) {
    lateinit var qrImg: String

    init {
        qrImg = img
    }

    override fun convert(helper: BaseViewHolder?, item: ShItem?) {
        App.picasso.load(item?.sh_image).into(helper?.getView<ImageView>(R.id.iv_bg))
        // Every row loads the same qrImg, passed through CircleBorderTransform with 0 and a
        // transparent colour.
        App.picasso.load(qrImg).transform(
            CircleBorderTransform(0, android.R.color.transparent)
        ).into(helper?.getView<ImageView>(R.id.iv_qr))
        helper?.setText(R.id.tv_title, item?.sh_title)
    }
}
