// Stand-in for the old WeChat SDK: receives the answer that handleIntent reads.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
	void onResp(SendAuth.Resp resp);
}
