package com.dralabex.shihanbainian.modules.partner.bean

/**合伙人推广二维码
 * */
data class Args(val cart_num: String, val is_vip: String, val is_partner: String)
