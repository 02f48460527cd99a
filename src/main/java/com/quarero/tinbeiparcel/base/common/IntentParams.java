/*
 * Shared string keys for passing values between screens in Intent extras. Fields in an interface
 * are implicitly public static final, so each is a compile-time constant. Sender and receiver must
 * use the same constant, because several keys name similar data with different strings.
 */
package com.quarero.tinbeiparcel.base.common;

/**
 * Intent参数
 */
public interface IntentParams {
	public final String PROGRAM_TYPE = "program_type";        //节目类型
	/**
	 * This value differs from PROGRAMLIST_ID's "program_list_id", so the two cannot stand in for
	 * each other.
	 */
	public final String PROGRAM_LIST_ID =  "ProgramListId";  //节目编号

	public final String RADIO_ID = "radioId";			// 电台ID
	public final String RADIO_NUMBER = "RadioNumber"; 	// 电台的频率号
	public final String EVENT_ID = "eventID";
	public final String PROGRAM_ID = "programId";
	public final String PROGRAM_DATEID = "program_dateId";	  //点播日期
	public final String PROGRAMLIST_ID = "program_list_id";
	public final String PROGRAM_NAME = "program_name";     //节目名称
	public final String CATEGORY_ID = "category_id";       //分类
	public final String CATEGORY_NAME = "category_name";   //分类名
	public final String TITLE = "title";                   //标题
	/**
	 * 专辑相关内容
	 */
	public final String ALBUM_NAME = "album_name";          //专辑名称
	/**
	 * "album_id" here and "albumId" in ALBUM_ID are separate keys, so an extra put under one is
	 * not found under the other.
	 */
	public final String ALBUM_id = "album_id";             //专辑ID
	public final String ALBUM_LOGO = "album_logo";         //专辑封面
	public final String ALBUM_DESCRIBE = "album_describe";  //专辑描述
	public final String ALBUM_TYPE = "album_type";         //专辑类型

	public final String ALBUM_ID = "albumId";               //专辑ID

	public final String AREA_SHORT_NAME = "AreaShortName"; // 城市地区的简写
	public final String CITY_NAME = "cityName";           // 城市名称

}
