/*
 * Starts a social login through UMShareAPI for WeChat (1), QQ (2) or Sina (3), first checking that
 * the platform's client app is installed and then asking the SDK for the user's platform info
 * through one shared callback. On success the callback copies selected fields into a new map under
 * the keys the rest of the app uses. It posts that map to the caller's Handler as a Message whose
 * what is the constructor value, whose obj is the map and whose arg1 is the platform code. Errors
 * and cancels only log and notify an optional dismiss listener. The context is cast to Activity
 * for every SDK call, and deleteOauth revokes a platform's stored authorization.
 */
package com.briretia.cleaning.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.chuizi.base.control.ToastUtil;
import com.chuizi.base.util.LogUtil;
import com.chuizi.base.util.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.briretia.cleaning.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 功能描述:友盟登录功能类
 * 使用方法: UmengLoginUtil umengLoginUtil = new UmengLoginUtil(this, mShareAPI, what, handler);
 * 		    umengLoginUtil.umengLogin(1 微信 / 2 QQ / 3 新浪);
             友盟登录后：返回值在自己的handler类中手动处理
 *
 */
public class UmengLoginUtil {
	/**
	 * Not final, because setContext can replace it; a context that is not an Activity throws
	 * ClassCastException at the first SDK call.
	 */
	private Context context;
	private final UMShareAPI mShareAPI;
	private final Handler handler;
	/**
	 * Message code stamped on every result message, so one Handler can tell this login result
	 * apart from its other messages.
	 */
	private final int what;

	/**
	 * May stay null; only onError and onCancel read it, and both check for null.
	 */
	public void setDissmissLisner(OnDissmissLisner dissmissLisner) {
		this.dissmissLisner = dissmissLisner;
	}

	public UmengLoginUtil(Context context, UMShareAPI mShareAPI, int what, Handler handler) {
		this.context = context;
		this.mShareAPI = mShareAPI;
		this.handler = handler;
		this.what = what;
	}

	/**
	 * A type outside 1..3 matches no case and does nothing, not even a toast. When the client is
	 * missing, a toast is shown and the method returns before the SDK is called, so no callback
	 * fires and the dismiss listener is not notified.
	 */
	public void umengLogin(int type) {
		switch (type) {
		case 1:
			if (!mShareAPI.isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
				ToastUtil.show("您还没有安装微信,请安装后重试", context);
				return;
			}
			// The result arrives later, asynchronously, in authListener and not in this method.
			mShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
			break;
		case 2:
			if (!mShareAPI.isInstall((Activity) context, SHARE_MEDIA.QQ)) {
				ToastUtil.show("您还没有安装QQ,请安装后重试", context);
				return;
			}
			mShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, authListener);
			break;
		case 3:
			if (!mShareAPI.isInstall((Activity) context, SHARE_MEDIA.SINA)) {
				ToastUtil.show("您还没有安装新浪,请安装后重试", context);
				return;
			}
			mShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.SINA, authListener);
			break;
		}

	}

	/**
	 * Created as a field initializer; the anonymous class reaches context, handler, what and
	 * dissmissLisner through the enclosing instance, so those values are read when the callback
	 * runs, not when the login starts.
	 */
	UMAuthListener authListener = new UMAuthListener() {
		// Set in each success branch just before posting and sent as arg1; because the listener is
		// shared, it keeps the last platform's value between logins.
		public int type;

		/**
		 * @desc 授权开始的回调
		 * @param platform
		 *            平台名称
		 */
		@Override
		public void onStart(SHARE_MEDIA platform) {

			if (platform == SHARE_MEDIA.QQ) {
				LogUtil.showLog("QQ登录", "QQ登录");
			}
			if (platform == SHARE_MEDIA.WEIXIN) {
				LogUtil.showLog("WEIXIN", "WEIXIN");
			}
			if (platform == SHARE_MEDIA.SINA) {
				LogUtil.showLog("SINA", "SINA");
			}
		}

		/**
		 * @desc 授权成功的回调
		 * @param platform
		 *            平台名称
		 * @param action
		 *            行为序号，开发者用不上
		 * @param data
		 *            用户资料返回
		 */
		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

			// Stays empty when data is null or empty or the platform is not one of the three, and
			// the size check further down then suppresses the message.
			Map<String, Object> mMap = new HashMap<String, Object>();

			if (data != null && data.size() > 0) {
				String iconUrl = "";
				String gender = "";
				String openId = "";
				String uid = "";
				String name = "";

				if (platform == SHARE_MEDIA.WEIXIN) {
					type = 1;
					if (data != null) {
						LogUtil.showLog("微信登录", data.keySet().toString());
						StringBuilder sb = new StringBuilder();
						Set<String> keys = data.keySet();
						for (String key : keys) {
							sb.append(key + "=" + data.get(key) + "\r\n");
						}

						// Fallback name from the app-name resource plus "用户", replaced only when
						// the SDK map has a "name" key.
						name = context.getString(R.string.app_name)+"用户";// 用户名
						if (data.containsKey("name")) {
							name = data.get("name");// 用户名
						}
						if (data.containsKey("iconurl")) {
							iconUrl = data.get("iconurl");// 头像
						}
						if (data.containsKey("uid")) {
							uid = data.get("uid");// 唯一标识
						}
						if (data.containsKey("openid")) {
							openId = data.get("openid");// openid
						}
						if (data.containsKey("gender")) {
							gender = data.get("gender");// 性别
						}

						mMap = new HashMap<String, Object>();
						if (!StringUtil.isNullOrEmpty(uid)) {
							// The WeChat "uid" is sent as unionId, while "openid" goes separately
							// under openId.
							mMap.put("unionId", uid);
						}
						if (!StringUtil.isNullOrEmpty(openId)) {
							mMap.put("openId", openId);
						}
						if (!StringUtil.isNullOrEmpty(gender)) {
							// Gender mapping: "2" gives 女, "1" gives 男, "0" gives an empty string,
							// and any other value such as "男" passes through unchanged.
							mMap.put("sex", "2".equals(gender) ? "女" : "1".equals(gender) ? "男" : "0".equals(gender) ? "" : gender);
						}
						if (!StringUtil.isNullOrEmpty(name)) {
							mMap.put("username", name);//微信用户名
							mMap.put("wxName", name);//微信用户名
						}
						if (!StringUtil.isNullOrEmpty(iconUrl)) {
							mMap.put("header", iconUrl);
						}
						mMap.put("type", 1);
					}
				} else if (platform == SHARE_MEDIA.QQ) {

					type = 2;
					LogUtil.showLog("QQ登录", data.keySet().toString());
					StringBuilder sb = new StringBuilder();
					Set<String> keys = data.keySet();
					for (String key : keys) {
						sb.append(key + "=" + data.get(key) + "\r\n");
					}

					// QQ uses a fixed literal fallback name instead of the app-name resource.
					name = "示例应用用户";// 用户名
					if (data.containsKey("name")) {
						name = data.get("name");// 用户名
					}
					if (data.containsKey("iconurl")) {
						iconUrl = data.get("iconurl");// 头像
					}
					if (data.containsKey("uid")) {
						uid = data.get("uid");// 唯一标识
					}
					if (data.containsKey("gender")) {
						gender = data.get("gender");// 性别
					}

					mMap = new HashMap<String, Object>();
					if (!StringUtil.isNullOrEmpty(uid)) {
						mMap.put("qqId", uid);
					}
					if (!StringUtil.isNullOrEmpty(gender)) {
						// Unlike the WeChat branch, "0" has no case here, so it passes through as
						// "0".
						mMap.put("sex", "2".equals(gender) ? "女" : "1".equals(gender) ? "男" : gender);
					}
					if (!StringUtil.isNullOrEmpty(name)) {
						mMap.put("nickName", name);//qq用户名
						mMap.put("qqName", name);//qq用户名
					}
					if (!StringUtil.isNullOrEmpty(iconUrl)) {
						mMap.put("header", iconUrl);
					}
					mMap.put("type", 1);
				} else if (platform == SHARE_MEDIA.SINA) {
					type = 3;
					LogUtil.showLog("新浪", data.keySet().toString());
					StringBuilder sb = new StringBuilder();
					Set<String> keys = data.keySet();
					for (String key : keys) {
						sb.append(key + "=" + data.get(key) + "\r\n");
					}

					// Sina values are read directly with no containsKey check, so a missing key
					// yields null and is stored as null for accessToken, sinaId, sex and header.
					name = data.get("name");// 用户名
					iconUrl = data.get("iconurl");// 头像
					uid = data.get("uid");// 唯一标识
					gender = data.get("gender");// 性别
					String accessToken =  data.get("access_token");//token
                    mMap = new HashMap<String, Object>();
                    // accessToken is put unconditionally, so a non-empty Sina result always
                    // produces a non-empty map and always posts a message.
                    mMap.put("accessToken", accessToken);
					mMap.put("sinaId", uid);
					mMap.put("sex", gender);
					if (!StringUtil.isNullOrEmpty(name)) {
						mMap.put("nickName", name);//新浪用户名
						mMap.put("sinaName", name);//新浪用户名
					}
					mMap.put("header", iconUrl);
				}

				if (mMap.size() > 0) {
					// obtainMessage binds the message to this handler, and sendToTarget delivers
					// it on that handler's looper thread; the receiver casts obj to the map and
					// reads arg1 as 1, 2 or 3.
					Message msg = handler.obtainMessage(what);
					msg.obj = mMap;
					msg.arg1 = type;
					msg.sendToTarget();
				}

			}
		}

		// onComplete never notifies the dismiss listener, so on success the posted message is the
		// caller's only signal.
		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			if (platform == SHARE_MEDIA.QQ) {
				LogUtil.showLog("QQ登录", "QQ登录错误" + t.getMessage());
			}
			if (platform == SHARE_MEDIA.WEIXIN) {
				LogUtil.showLog("WEIXIN", "WEIXIN错误" + t.getMessage());
			}
			if (platform == SHARE_MEDIA.SINA) {
				LogUtil.showLog("SINA", "SINA错误" + t.getMessage());
			}
			if (dissmissLisner != null) {
				dissmissLisner.setOnDissmissLisner();
			}
		}

		// Follows the same path as onError: it logs by platform, then notifies the dismiss
		// listener if one is set.
		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			if (platform == SHARE_MEDIA.QQ) {
				LogUtil.showLog("QQ登录", "QQ登录");
			}
			if (platform == SHARE_MEDIA.WEIXIN) {
				LogUtil.showLog("WEIXIN", "WEIXINCancel");
			}
			if (platform == SHARE_MEDIA.SINA) {
				LogUtil.showLog("SINA", "SINA");
			}
			if (dissmissLisner != null) {
				dissmissLisner.setOnDissmissLisner();
			}
		}
	};

	UMAuthListener authListenerDel = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
		}

		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {

		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {

		}
	};

	private OnDissmissLisner dissmissLisner;

	public interface OnDissmissLisner {
		void setOnDissmissLisner();
	}

	/**
	 * Returns whatever the last setContext call stored, or the constructor's context.
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * Affects later umengLogin and deleteOauth calls and the app-name lookup inside onComplete.
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Uses UMShareAPI.get(context) instead of the injected mShareAPI, makes no install check, and
	 * ignores types outside 1..3.
	 */
	public void deleteOauth(int type) {
		if (type == 1) {
			UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, authListenerDel);
		}
		if (type == 2) {
			UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.QQ, authListenerDel);
		}
		if (type == 3) {
			UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.SINA, authListenerDel);
		}
	}

}
