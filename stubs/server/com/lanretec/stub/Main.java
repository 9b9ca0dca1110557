// Requests of the main screen, for the backend stand-in.
package com.lanretec.stub;

class Main {
	static void register() {
	}
}
