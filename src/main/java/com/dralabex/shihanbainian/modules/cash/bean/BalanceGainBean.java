/*
 * Holds a response whose data carries balance info, an introduction text, a mobile-binding flag, a
 * row count and a list of items, on top of whatever BaseBean holds. There are only accessors, with
 * no validation or conversion. Every amount stays a String, and any field left unset stays null,
 * or 0 for the int. BalanceGainAdapter displays the four fields of each item.
 */
package com.dralabex.shihanbainian.modules.cash.bean;

import com.dralabex.shihanbainian.base.BaseBean;

import java.util.List;

public class BalanceGainBean extends BaseBean {

	/**
	 * Null until setData is called, so callers must check it before reading nested values.
	 */
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * sh_total_rows is a String and must be parsed before any numeric use.
	 */
	public static class DataBean {

		private ShBalanceInfoBean sh_balance_info;
		private String sh_balance_introduce;
		/**
		 * Stays 0 when never set, so an unset flag and 0 cannot be told apart.
		 */
		private int sh_is_bind_mobile;
		private String sh_total_rows;
		/**
		 * Null, not an empty list, when nothing has been set.
		 */
		private List<ShItemsBean> sh_items;

		public ShBalanceInfoBean getSh_balance_info() {
			return sh_balance_info;
		}

		public void setSh_balance_info(ShBalanceInfoBean sh_balance_info) {
			this.sh_balance_info = sh_balance_info;
		}

		public String getSh_balance_introduce() {
			return sh_balance_introduce;
		}

		public void setSh_balance_introduce(String sh_balance_introduce) {
			this.sh_balance_introduce = sh_balance_introduce;
		}

		public int getSh_is_bind_mobile() {
			return sh_is_bind_mobile;
		}

		public void setSh_is_bind_mobile(int sh_is_bind_mobile) {
			this.sh_is_bind_mobile = sh_is_bind_mobile;
		}

		public String getSh_total_rows() {
			return sh_total_rows;
		}

		public void setSh_total_rows(String sh_total_rows) {
			this.sh_total_rows = sh_total_rows;
		}

		public List<ShItemsBean> getSh_items() {
			return sh_items;
		}

		public void setSh_items(List<ShItemsBean> sh_items) {
			this.sh_items = sh_items;
		}

		/**
		 * Both balance figures are strings, so any arithmetic on them needs parsing first.
		 */
		public static class ShBalanceInfoBean {

			private String sh_freeze_amount;
			private String sh_user_balance;

			public String getSh_freeze_amount() {
				return sh_freeze_amount;
			}

			public void setSh_freeze_amount(String sh_freeze_amount) {
				this.sh_freeze_amount = sh_freeze_amount;
			}

			public String getSh_user_balance() {
				return sh_user_balance;
			}

			public void setSh_user_balance(String sh_user_balance) {
				this.sh_user_balance = sh_user_balance;
			}
		}

		/**
		 * One list row; these four values reach the screen unformatted through BalanceGainAdapter.
		 */
		public static class ShItemsBean {

			private String sh_amount;
			private String sh_create_at;
			private String sh_detail_no;
			private String sh_type_reason;

			public String getSh_amount() {
				return sh_amount;
			}

			public void setSh_amount(String sh_amount) {
				this.sh_amount = sh_amount;
			}

			public String getSh_create_at() {
				return sh_create_at;
			}

			public void setSh_create_at(String sh_create_at) {
				this.sh_create_at = sh_create_at;
			}

			public String getSh_detail_no() {
				return sh_detail_no;
			}

			public void setSh_detail_no(String sh_detail_no) {
				this.sh_detail_no = sh_detail_no;
			}

			public String getSh_type_reason() {
				return sh_type_reason;
			}

			public void setSh_type_reason(String sh_type_reason) {
				this.sh_type_reason = sh_type_reason;
			}
		}
	}
}
