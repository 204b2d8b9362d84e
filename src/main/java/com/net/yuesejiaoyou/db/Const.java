/*
 * String tags that mark a chat message as a location, text, image or voice message.
 */
package com.net.yuesejiaoyou.db;

public class Const {

	public static final String MSG_TYPE_LOCATION = "chat_location";// 位置
	public static final String MSG_TYPE_TEXT = "chat_text";// 文本信息
	public static final String MSG_TYPE_IMAGE = "chat_image";// 照片
	public static final String MSG_TYPE_VOICE = "chat_voice";
}
