package com.dorlevel.cetc_parents.message;

/**
 *  App配置
 */

public class AppConstants {

	/**
	 * 宝宝是否为女孩
	 */
	public static boolean female = false;


	/*宝宝的SIM卡号*/
	public static String sim = null;

    /*宝宝昵称*/
    public static String nickname = null;

}
