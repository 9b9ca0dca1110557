// Requests of book detail, comments, favourites, downloads, point-reading and listening, for the backend stand-in.
package com.lanretec.stub;

class Books {
	static void register() {
	}
}
