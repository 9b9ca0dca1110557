// Requests of the forum: posts, plates, replies and praise, for the backend stand-in.
package com.lanretec.stub;

class Forum {
	static void register() {
	}
}
