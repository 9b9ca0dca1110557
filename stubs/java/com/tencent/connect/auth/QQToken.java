// Stand-in for the QQ SDK: the session of the signed-in account.
package com.tencent.connect.auth;

public class QQToken {
	public String accessToken;
	public String openId;
	public long expiresAt;
}
