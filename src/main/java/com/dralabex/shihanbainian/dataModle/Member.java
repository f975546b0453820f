/*
 * Profile and account fields as public members with no methods, so other code reads and writes
 * them directly; balance is a string while freeze is a double.
 */
package com.dralabex.shihanbainian.dataModle;

public class Member {

	public String nickname;
	public String memberid;
	public String mobile;
	public String headimage;
	public String email;
	public String birthday;
	public int sex;
	public String name;
	public String realname;
	public String idcard;
	public String profession;
	public String home;
	public String hobby;
	public String ycaptcha;
	public int ycaptchanum;
	public String pwd = "";
	public String issetpaypassword;
	public String balance;
	public double freeze;
	public int renwu1;
	public int renwu2;
}
