/*
 * Carries a row count, the ShItem list and a banner image value.
 */
package com.dralabex.shihanbainian.modules.partner.bean

data class Data(val sh_total_rows: String, val sh_items: List<ShItem>, val sh_banner_img: String)
