// Stand-in for the old WeChat SDK: the sign-in request and its answer.
package com.tencent.mm.sdk.openapi;

public class SendAuth {
	public static class Req {
		public String scope;
		public String state;
	}

	public static class Resp {
		public String code;
		public String state;
	}
}
