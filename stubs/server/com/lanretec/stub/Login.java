// Requests of login and the profile of a new user, for the backend stand-in.
package com.lanretec.stub;

class Login {
	static void register() {
	}
}
