// Requests of the me tab: account, profile, school, points and sign-in, for the backend stand-in.
package com.lanretec.stub;

class Me {
	static void register() {
	}
}
