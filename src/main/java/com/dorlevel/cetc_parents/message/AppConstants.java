package com.dorlevel.cetc_parents.message;

/**
 *  App配置
 */

public class AppConstants {

	/**
	 * 是否开启测试模式
	 */
	public static boolean enabled = false;


	/*用户帐号*/
	public static String account = null;

    /*用户token*/
    public static String token = null;

}
