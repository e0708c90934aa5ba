package com.unity3d.player.vivo;

public final class Constants {

	/**
	 * Interface fields are implicitly public static final. The location strings go through
	 * parseDouble, and an empty or malformed value means no location is passed.
	 */
	public static interface DefaultConfigValue {
		public static final String MEDIA_ID		     = "YOUR_MEDIA_ID";	// 媒体ID
		public static final String GET_LOCATION_LNG  = "";				// 经度
		public static final String GET_LOCATION_LAT  = "";				// 纬度
		public static final String GET_OAID          = "dajdjakdjsadeueu";
		public static final long   INIT_RETRY_MILLIS = 3000;				// 初始化失败后重试的间隔

		public static final String NATIVE_ID         = "YOUR_NATIVE_POSITION_ID";   //原生
		public static final String BANNER_ID         = "YOUR_BANNER_POSITION_ID";   //悬浮条
		public static final String VIDEO_ID          = "YOUR_VIDEO_POSITION_ID";   //视频
	}
}
