// Stand-in for the QQ SDK: receives the answer of a login or a user-info request.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);
}
